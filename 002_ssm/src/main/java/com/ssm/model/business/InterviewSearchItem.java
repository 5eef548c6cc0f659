/*
 * Groups the filters of an interview search, project, status, user id and user name, each left
 * null when not set.
 */
package com.ssm.model.business;

public class InterviewSearchItem {

	private Integer projectid;
	/**
	 * Kept as a string, so any value passes; no set of statuses is enforced here.
	 */
	private String status;
	private Integer userid;
	private String username;

	public Integer getProjectid() {
		return projectid;
	}

	public void setProjectid(Integer projectid) {
		this.projectid = projectid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
