/*
 * Describes a recruitment project: the position sought, the company it belongs to, how many people
 * are wanted, keywords and a description, with creator and update details. Every field is a
 * nullable object and the accessors pass values through unchanged.
 */
package com.ssm.model.business;

import java.util.Date;

public class RecruitProject {

	private Integer projectid;
	private String projectname;
	private String positionname;
	private Integer companyid;
	/**
	 * Held alongside companyid, and nothing in this class keeps the two in step.
	 */
	private String companyname;
	/**
	 * Boxed, so null is possible, and no lower bound such as zero is enforced.
	 */
	private Integer recruitnumber;
	private String keywords;
	private String projectdesc;
	/**
	 * A Boolean, so it has three states: true, false, and null when never set.
	 */
	private Boolean status;
	private Integer userid;
	/**
	 * The creator's name is carried next to userid, and no check here ties the two together.
	 */
	private String createusername;
	private Date createdate;
	/**
	 * Date objects are stored and returned by reference, so a caller changing one changes this
	 * project.
	 */
	private Date updatedate;
	private Integer updateuserid;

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

	public String getPositionname() {
		return positionname;
	}

	public void setPositionname(String positionname) {
		this.positionname = positionname;
	}

	public Integer getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Integer companyid) {
		this.companyid = companyid;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public Integer getRecruitnumber() {
		return recruitnumber;
	}

	public void setRecruitnumber(Integer recruitnumber) {
		this.recruitnumber = recruitnumber;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getProjectdesc() {
		return projectdesc;
	}

	public void setProjectdesc(String projectdesc) {
		this.projectdesc = projectdesc;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public String getCreateusername() {
		return createusername;
	}

	public void setCreateusername(String createusername) {
		this.createusername = createusername;
	}

	public Date getCreatedate() {
		return createdate;
	}

	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}

	public Date getUpdatedate() {
		return updatedate;
	}

	public void setUpdatedate(Date updatedate) {
		this.updatedate = updatedate;
	}

	public Integer getUpdateuserid() {
		return updateuserid;
	}

	public void setUpdateuserid(Integer updateuserid) {
		this.updateuserid = updateuserid;
	}
}
