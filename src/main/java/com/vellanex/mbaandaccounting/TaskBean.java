/*
 * Holds one task's data as filled in by callers: identifiers for the task, its container, type,
 * status, milestone, sub-milestone, system task and parent, plus name, category, status text,
 * dates and a preview image. Every setter stores its value as given with no parsing or checks, so
 * dates stay text and unset fields are null.
 */
package com.vellanex.mbaandaccounting;

import android.graphics.Bitmap;

public class TaskBean {

	private String task_container_id;

	public String getTask_container_id() {
		return task_container_id;
	}

	public void setTask_container_id(String task_container_id) {
		this.task_container_id = task_container_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTask_name() {
		return task_name;
	}

	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}

	public String getTask_id() {
		return task_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	/**
	 * The preview is held as a decoded Bitmap rather than a link string, so each bean keeps the
	 * image itself in memory.
	 */
	public Bitmap getImage_link() {
		return image_link;
	}

	public void setImage_link(Bitmap image_link) {
		this.image_link = image_link;
	}

	public String getMilestoneId() {
		return milestoneId;
	}

	public void setMilestoneId(String milestoneId) {
		this.milestoneId = milestoneId;
	}

	/**
	 * Start and end dates are plain strings; any comparison or sorting by date needs the caller to
	 * parse them.
	 */
	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getTask_type_id() {
		return task_type_id;
	}

	public void setTask_type_id(String task_type_id) {
		this.task_type_id = task_type_id;
	}

	public String getTask_status_id() {
		return task_status_id;
	}

	public void setTask_status_id(String task_status_id) {
		this.task_status_id = task_status_id;
	}

	public String getSubMilestoneId() {
		return SubMilestoneId;
	}

	/**
	 * The field name is capitalised, so it differs from the parameter and the assignment reaches
	 * it without this.
	 */
	public void setSubMilestoneId(String subMilestoneId) {
		SubMilestoneId = subMilestoneId;
	}

	public String getTask_category() {
		return task_category;
	}

	public void setTask_category(String task_category) {
		this.task_category = task_category;
	}

	public String getSystem_task_id() {
		return system_task_id;
	}

	public void setSystem_task_id(String system_task_id) {
		this.system_task_id = system_task_id;
	}

	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public String getTaskStatusCategory() {
		return TaskStatusCategory;
	}

	public void setTaskStatusCategory(String taskStatusCategory) {
		TaskStatusCategory = taskStatusCategory;
	}

	private String task_id;
	private String task_name;
	private Bitmap image_link;
	private String status;
	private String milestoneId;
	private String end_date;

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	private String start_date;
	private String task_type_id;
	private String task_status_id;

	private String SubMilestoneId;

	private String task_category;

	private String system_task_id;
	private String parent_id;
	private String TaskStatusCategory;
}
