/*
 * Plain holder for a chapter's label, image name and task list, each null until set. The list is
 * stored and returned as the same reference, never copied.
 */
package com.vellanex.mbaandaccounting;

import java.util.ArrayList;

/**
 * Middle level of the module list: a chapter with its tasks.
 */
public class SubChildListViewBean {

	private String text;
	private String imagename;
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
	public ArrayList<ChildViewBean> getChildviewlist() {
		return childviewlist;
	}
	public void setChildviewlist(ArrayList<ChildViewBean> childviewlist) {
		this.childviewlist = childviewlist;
	}
}
