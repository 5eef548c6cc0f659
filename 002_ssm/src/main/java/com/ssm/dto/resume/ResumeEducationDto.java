/*
 * Holds one education entry of a resume as plain fields, matching ResumeEducation without its
 * resume link, order and dates.
 */
package com.ssm.dto.resume;

public class ResumeEducationDto {

	/**
	 * Boxed, so null when the entry has no id yet.
	 */
	private Integer eduid;
	private String schoolname;
	private String major;
	private String degree;
	private String detail;

	public Integer getEduid() {
		return eduid;
	}

	public void setEduid(Integer eduid) {
		this.eduid = eduid;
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

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
