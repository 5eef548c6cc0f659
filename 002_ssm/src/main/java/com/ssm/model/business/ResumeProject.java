/*
 * Holds one project entry of a resume: its name, dates, environment, tools, the role played and
 * details, with the owning resume id and a sort position. Values pass through the accessors
 * unchanged.
 */
package com.ssm.model.business;

import java.util.Date;

public class ResumeProject {

	/**
	 * This entry's own id, separate from resumeid, which links the entry to its resume.
	 */
	private Integer projectid;
	private Integer resumeid;
	/**
	 * Orders the entries within one resume; nothing here prevents gaps or repeats.
	 */
	private Integer orderby;
	private String projectname;
	/**
	 * The two dates are set independently, so an end before the start, or a null date, is
	 * accepted.
	 */
	private Date projectstartdate;
	private Date projectenddate;
	private String developenvironment;
	private String developtools;
	/**
	 * Free text; no list of roles is enforced here.
	 */
	private String partin;
	private String projectdetail;

	public Integer getProjectid() {
		return projectid;
	}

	public void setProjectid(Integer projectid) {
		this.projectid = projectid;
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

	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public Date getProjectstartdate() {
		return projectstartdate;
	}

	public void setProjectstartdate(Date projectstartdate) {
		this.projectstartdate = projectstartdate;
	}

	public Date getProjectenddate() {
		return projectenddate;
	}

	public void setProjectenddate(Date projectenddate) {
		this.projectenddate = projectenddate;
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
