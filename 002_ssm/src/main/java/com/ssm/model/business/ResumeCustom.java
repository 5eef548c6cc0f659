package com.ssm.model.business;

import java.util.Date;

/**
 * Records a resume kept as an uploaded file: the candidate's name and mobile, the file's name and
 * URL, a delete marker, and who created and last updated it. Field names use camel case, unlike
 * the lower-case names in Resume, and the accessors pass values through unchanged.
 */
public class ResumeCustom {

	/**
	 * Boxed, so null until the record has an id.
	 */
	private Integer resumeId;
	private String userName;
	private String mobile;
	private String fileUrl;
	private String fileName;
	/**
	 * The delete marker is an Integer, not a Boolean, so any number or null can be stored; no
	 * mapping to true or false is made here.
	 */
	private Integer isDelete;
	private Integer createUserId;
	/**
	 * The creator's name travels next to the id, with no check tying the two together.
	 */
	private String createUserName;
	/**
	 * Dates are stored and returned by reference, so changing a returned Date changes this record.
	 */
	private Date createTime;
	private Integer lastUpdateUserId;
	private Date lastUpdateTime;

	public Integer getResumeId() {
		return resumeId;
	}

	public void setResumeId(Integer resumeId) {
		this.resumeId = resumeId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public Integer getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(Integer createUserId) {
		this.createUserId = createUserId;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getLastUpdateUserId() {
		return lastUpdateUserId;
	}

	public void setLastUpdateUserId(Integer lastUpdateUserId) {
		this.lastUpdateUserId = lastUpdateUserId;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
