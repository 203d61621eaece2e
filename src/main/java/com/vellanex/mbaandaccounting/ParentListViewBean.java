package com.vellanex.mbaandaccounting;

import java.util.ArrayList;

/**
 * Top level of the module list: a module with its chapters, or with its tasks directly when it
 * has no chapters.
 */
public class ParentListViewBean {

	private String text;
	private String imagename;
	/**
	 * Neither list is created here, so both stay null until set. Readers must check for null
	 * before iterating. The getters return the stored lists themselves.
	 */
	private ArrayList<SubChildListViewBean> subchildlistview;
	private ArrayList<ChildViewBean> childviewlist;

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setImagename(String imagename) {
		this.imagename = imagename;
	}
	public ArrayList<SubChildListViewBean> getSubchildlistview() {
		return subchildlistview;
	}
	public void setSubchildlistview(ArrayList<SubChildListViewBean> subchildlistview) {
		this.subchildlistview = subchildlistview;
	}
	public ArrayList<ChildViewBean> getChildviewlist() {
		return childviewlist;
	}
	public void setChildviewlist(ArrayList<ChildViewBean> childviewlist) {
		this.childviewlist = childviewlist;
	}
}
