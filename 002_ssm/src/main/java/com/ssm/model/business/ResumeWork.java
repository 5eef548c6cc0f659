/*
 * Holds one work history entry of a resume: company, start and end dates, position, job title,
 * details and a reason, with the owning resume id and a sort position. Values pass through the
 * accessors unchanged.
 */
package com.ssm.model.business;

import java.util.Date;

public class ResumeWork {

	private Integer workid;
	private Integer resumeid;
	/**
	 * Orders the entries within one resume; no range or uniqueness is checked.
	 */
	private Integer orderby;
	private String companyname;
	/**
	 * Start and end dates are stored independently, so their order is not checked and either may
	 * be null.
	 */
	private Date iinductionstartdate;
	private Date iinductionenddate;
	private String companyposition;
	/**
	 * The name is spelled this way throughout its getter and setter, so any mapping must use it as
	 * written.
	 */
	private String postionname;
	private String workdetail;
	/**
	 * Free text with no length or content checks here.
	 */
	private String reason;

	public Integer getWorkid() {
		return workid;
	}

	public void setWorkid(Integer workid) {
		this.workid = workid;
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

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public Date getIinductionstartdate() {
		return iinductionstartdate;
	}

	public void setIinductionstartdate(Date iinductionstartdate) {
		this.iinductionstartdate = iinductionstartdate;
	}

	public Date getIinductionenddate() {
		return iinductionenddate;
	}

	public void setIinductionenddate(Date iinductionenddate) {
		this.iinductionenddate = iinductionenddate;
	}

	public String getCompanyposition() {
		return companyposition;
	}

	public void setCompanyposition(String companyposition) {
		this.companyposition = companyposition;
	}

	public String getPostionname() {
		return postionname;
	}

	public void setPostionname(String postionname) {
		this.postionname = postionname;
	}

	public String getWorkdetail() {
		return workdetail;
	}

	public void setWorkdetail(String workdetail) {
		this.workdetail = workdetail;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
