/*
 * Holds one project entry of a resume as plain fields, matching ResumeProject without its resume
 * link, order and start and end dates. Values pass through the accessors unchanged.
 */
package com.ssm.dto.resume;

public class ResumeProjectDto {

	/**
	 * Boxed, so null until an id is set.
	 */
	private Integer projectid;
	private String projectname;
	private String developenvironment;
	private String developtools;
	/**
	 * Free text; no set of allowed values is enforced here.
	 */
	private String partin;
	private String projectdetail;

	public Integer getProjectid() {
		return projectid;
	}

	public void setProjectid(Integer projectid) {
		this.projectid = projectid;
	}

	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public String getDevelopenvironment() {
		return developenvironment;
	}

	public void setDevelopenvironment(String developenvironment) {
		this.developenvironment = developenvironment;
	}

	public String getDeveloptools() {
		return developtools;
	}

	public void setDeveloptools(String developtools) {
		this.developtools = developtools;
	}

	public String getPartin() {
		return partin;
	}

	public void setPartin(String partin) {
		this.partin = partin;
	}

	public String getProjectdetail() {
		return projectdetail;
	}

	public void setProjectdetail(String projectdetail) {
		this.projectdetail = projectdetail;
	}
}
