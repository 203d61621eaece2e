package com.vellanex.mbaandaccounting;

/**
 * One global-search entry: title, image name (or content type for tasks), id path and the
 * intent action that opens it.
 */
public class SearchBean {

	private String title;
	/**
	 * For task entries this holds the content type instead of an image name.
	 */
	private String image;
	private String id;
	/**
	 * The intent action that opens the entry; stored as given, with no check here.
	 */
	private String targetIntent;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTargetIntent() {
		return targetIntent;
	}
	public void setTargetIntent(String targetIntent) {
		this.targetIntent = targetIntent;
	}
}
