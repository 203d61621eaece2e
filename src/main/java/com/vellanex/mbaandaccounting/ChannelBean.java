/*
 * Holds one channel's strings and subject list as plain fields with getters and setters, and
 * checks nothing, so each field stays null until its setter runs.
 */
package com.vellanex.mbaandaccounting;

import java.util.ArrayList;

/**
 * One library channel as parsed from the root library xml: title, key, xml path, image name and
 * its subjects.
 */
public class ChannelBean {

	private String channelTitle;
	private String channelid;
	private String channelxml;
	private String channelimage;
	private ArrayList<SubjectBean> subjectlist;

	public String getChannelTitle() {
		return channelTitle;
	}
	public void setChannelTitle(String channelTitle) {
		this.channelTitle = channelTitle;
	}
	public void setchannelid(String channelid) {
		this.channelid = channelid;
	}
	public String getchannelxml() {
		return channelxml;
	}
	public void setchannelxml(String channelxml) {
		this.channelxml = channelxml;
	}
	public String getChannelimage() {
		return channelimage;
	}
	public void setChannelimage(String channelimage) {
		this.channelimage = channelimage;
	}
	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getSubjectlist.
	 */
	public void setSubjectlist(ArrayList<SubjectBean> subjectlist) {
		this.subjectlist = subjectlist;
	}
}
