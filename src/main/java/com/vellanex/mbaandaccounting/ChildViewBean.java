package com.vellanex.mbaandaccounting;

/**
 * Lowest level of the module list: one task with its label, image name and id
 * (module_chapter_orderno_taskid_content).
 */
public class ChildViewBean {

	private String text;
	private String imagename;
	/**
	 * Stored as given. Nothing here splits the underscore-joined parts or checks them.
	 */
	private String id;

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getImagename() {
		return imagename;
	}
	public void setImagename(String imagename) {
		this.imagename = imagename;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
