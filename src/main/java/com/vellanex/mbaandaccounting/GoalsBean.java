/*
 * Plain holder of a goal's strings, each null until set; of the three, only goalId has a getter.
 */
package com.vellanex.mbaandaccounting;

/**
 * One mentee goal: name, image link and id.
 */
public class GoalsBean {

	private String goalName;
	private String imageUrl;
	private String goalId;

	public void setGoalName(String goalName) {
		this.goalName = goalName;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getGoalId() {
		return goalId;
	}
	public void setGoalId(String goalId) {
		this.goalId = goalId;
	}
}
