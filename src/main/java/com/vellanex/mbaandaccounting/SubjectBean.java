/*
 * Plain holder for one subject's details: name, key, image name, subject XML, founder and trainer
 * name. Each field is a String with a matching getter and setter that store and return values
 * unchanged, so unset fields read as null.
 */
package com.vellanex.mbaandaccounting;

public class SubjectBean {

	private String founder;
	
	public String getTrainername() {
		return trainername;
	}
	public void setTrainername(String trainername) {
		this.trainername = trainername;
	}
	private String trainername;
	public String getFounder() {
		return founder;
	}
	public void setFounder(String founder) {
		this.founder = founder;
	}
	private String subjectxml;
	public String getSubjectxml() {
		return subjectxml;
	}
	public void setSubjectxml(String subjectxml) {
		this.subjectxml = subjectxml;
	}
	private String subjectname;
	private String imagename;
	private String subjectkey; 
	public String getSubjectname() {
		return subjectname;
	}
	public void setSubjectname(String subjectname) {
		this.subjectname = subjectname;
	}
	public String getImagename() {
		return imagename;
	}
	public void setImagename(String imagename) {
		this.imagename = imagename;
	}
	public String getSubjectkey() {
		return subjectkey;
	}
	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}
}
