/*
 * Holds one education entry of a resume: school, major, degree, dates and details, with the id of
 * the resume it belongs to and a position used for ordering. The accessors pass values through
 * unchanged.
 */
package com.ssm.model.business;

import java.util.Date;

public class ResumeEducation {

	private Integer eduid;
	/**
	 * Points back to the owning resume; nothing here checks that the resume exists.
	 */
	private Integer resumeid;
	/**
	 * A sort position among the resume's entries; it is not checked for gaps or duplicates.
	 */
	private Integer orderby;
	private String schoolname;
	private String major;
	private String degree;
	/**
	 * Start and end are stored independently, so an end before the start, or null for either, is
	 * accepted.
	 */
	private Date edustartdate;
	private Date eduenddate;
	private String detail;

	public Integer getEduid() {
		return eduid;
	}

	public void setEduid(Integer eduid) {
		this.eduid = eduid;
	}

	public Integer getResumeid() {
		return resumeid;
	}

	public void setResumeid(Integer resumeid) {
		this.resumeid = resumeid;
	}

	public Integer getOrderby() {
		return orderby;
	}

	public void setOrderby(Integer orderby) {
		this.orderby = orderby;
	}

	public String getSchoolname() {
		return schoolname;
	}

	public void setSchoolname(String schoolname) {
		this.schoolname = schoolname;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public Date getEdustartdate() {
		return edustartdate;
	}

	public void setEdustartdate(Date edustartdate) {
		this.edustartdate = edustartdate;
	}

	public Date getEduenddate() {
		return eduenddate;
	}

	public void setEduenddate(Date eduenddate) {
		this.eduenddate = eduenddate;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
