/*
 * Holds one work-experience entry of a resume as plain properties with matching getters and
 * setters: company name, company position, post name, work detail and a reason string, plus an
 * Integer id. Extending BaseEntity adds whatever shared fields that base class declares. There is
 * no logic, validation or default value.
 */
package com.ssm.dto.resume;

import com.ssm.util.page.BaseEntity;

/**
 * 用户简历-工作经历 Dto
 * 
 *
 */
public class ResumeWorkDto extends BaseEntity {

	private Integer workid;
	/**
	 * 公司名称
	 */
	private String companyname;
	/**
	 * 公司职位
	 */
	private String companyposition;
	/**
	 * 岗位名称
	 */
	private String postionname;
	/**
	 * 工作详情
	 */
	private String workdetail;
	private String reason;

	public Integer getWorkid() {
		return workid;
	}

	public void setWorkid(Integer workid) {
		this.workid = workid;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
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
