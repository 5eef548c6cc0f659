/*
 * Describes a hiring company with its address and contact details, plus who created and last
 * updated the record and when. Every field is a nullable object whose accessors store and return
 * values unchanged, so this class checks nothing about the contents.
 */
package com.ssm.model.business;

import java.util.Date;

public class RecruitCompany {

	/**
	 * Boxed, so null until the record has an id.
	 */
	private Integer companyid;
	private String companyname;
	private String companyaddress;
	private String contactname;
	private String contactmobile;
	private String contactemail;
	/**
	 * The getters return the stored Date objects themselves, and Date is mutable, so a caller that
	 * changes one changes this record too.
	 */
	private Date createdate;
	/**
	 * Only the user id is kept for the creator; no name travels with it here.
	 */
	private Integer createuserid;
	/**
	 * Nothing here updates this pair when other fields change; whatever code changes the record
	 * must set them.
	 */
	private Date updatedate;
	private Integer updateuserid;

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

	public String getCompanyaddress() {
		return companyaddress;
	}

	public void setCompanyaddress(String companyaddress) {
		this.companyaddress = companyaddress;
	}

	public String getContactname() {
		return contactname;
	}

	public void setContactname(String contactname) {
		this.contactname = contactname;
	}

	public String getContactmobile() {
		return contactmobile;
	}

	public void setContactmobile(String contactmobile) {
		this.contactmobile = contactmobile;
	}

	public String getContactemail() {
		return contactemail;
	}

	public void setContactemail(String contactemail) {
		this.contactemail = contactemail;
	}

	public Date getCreatedate() {
		return createdate;
	}

	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}

	public Integer getCreateuserid() {
		return createuserid;
	}

	public void setCreateuserid(Integer createuserid) {
		this.createuserid = createuserid;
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
