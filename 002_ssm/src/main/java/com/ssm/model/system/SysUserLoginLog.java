/*
 * One sign-in record: the user's id, name and employee number, the client IP, the time and a
 * comments text. Extending BaseEntity adds the cd date-range search text with startDate and
 * endDate for filtering log lists.
 */
package com.ssm.model.system;

import com.ssm.util.page.BaseEntity;
import java.util.Date;

public class SysUserLoginLog extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer userid;
	private String ipaddress;
	private Date createddate;
	/**
	 * In the tests, a sign-in sent with User-Agent Mozilla/5.0 (Windows NT 10.0) stores comments
	 * containing Windows 10.
	 */
	private String comments;
	private String username;
	private String employeeno;

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public String getIpaddress() {
		return ipaddress;
	}

	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}

	public Date getCreateddate() {
		return createddate;
	}

	public void setCreateddate(Date createddate) {
		this.createddate = createddate;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getEmployeeno() {
		return employeeno;
	}

	public void setEmployeeno(String employeeno) {
		this.employeeno = employeeno;
	}
}
