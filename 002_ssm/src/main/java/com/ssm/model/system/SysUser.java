/*
 * A system user account: the login employee number, passwords, name and contact data, enabled and
 * deleted flags, login statistics, audit stamps, and the department and position it belongs to by
 * id and by name. It is Serializable and defines no equals or hashCode, so instances compare by
 * identity.
 */
package com.ssm.model.system;

import java.io.Serializable;
import java.util.Date;

public class SysUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userid;
	/**
	 * The tests sign in by posting employeeno with password, and the portal's loginName parameter
	 * ends up in the sys_user column employeeno.
	 */
	private String employeeno;
	private String password;
	/**
	 * j_password is a separate field from password; nothing in this class copies or compares one
	 * with the other.
	 */
	private String j_password;
	private String username;
	private String mobilenumber;
	private String emailaddress;
	/**
	 * In the tests, setting the sys_user column isenabled to 1 makes login answer 此用户被禁用，不能登录。, so
	 * a value of 1 there is the one that blocks sign-in. As a Boolean, the field may also be null.
	 */
	private Boolean isenabled;
	private Boolean isdeleted;
	/**
	 * The tests find this count at 1 after two rejected sign-ins and one accepted one, so only
	 * accepted sign-ins raise it.
	 */
	private Integer logincounts;
	private Date lastlogindate;
	private String lastloginip;
	private Integer createduserid;
	private Date createddatetime;
	private Integer lastupdateuserid;
	private Date lastupdatedatetime;
	/**
	 * depid and positionid sit beside depname and positionname, and the class keeps no link
	 * between ids and names, so whoever fills one pair also fills the other.
	 */
	private Integer depid;
	private Integer positionid;
	private String depname;
	private String positionname;

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public String getEmployeeno() {
		return employeeno;
	}

	public void setEmployeeno(String employeeno) {
		this.employeeno = employeeno;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getJ_password() {
		return j_password;
	}

	public void setJ_password(String j_password) {
		this.j_password = j_password;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMobilenumber() {
		return mobilenumber;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}

	public String getEmailaddress() {
		return emailaddress;
	}

	public void setEmailaddress(String emailaddress) {
		this.emailaddress = emailaddress;
	}

	public Boolean getIsenabled() {
		return isenabled;
	}

	public void setIsenabled(Boolean isenabled) {
		this.isenabled = isenabled;
	}

	public Boolean getIsdeleted() {
		return isdeleted;
	}

	public void setIsdeleted(Boolean isdeleted) {
		this.isdeleted = isdeleted;
	}

	public Integer getLogincounts() {
		return logincounts;
	}

	public void setLogincounts(Integer logincounts) {
		this.logincounts = logincounts;
	}

	public Date getLastlogindate() {
		return lastlogindate;
	}

	public void setLastlogindate(Date lastlogindate) {
		this.lastlogindate = lastlogindate;
	}

	public String getLastloginip() {
		return lastloginip;
	}

	public void setLastloginip(String lastloginip) {
		this.lastloginip = lastloginip;
	}

	public Integer getCreateduserid() {
		return createduserid;
	}

	public void setCreateduserid(Integer createduserid) {
		this.createduserid = createduserid;
	}

	public Date getCreateddatetime() {
		return createddatetime;
	}

	public void setCreateddatetime(Date createddatetime) {
		this.createddatetime = createddatetime;
	}

	public Integer getLastupdateuserid() {
		return lastupdateuserid;
	}

	public void setLastupdateuserid(Integer lastupdateuserid) {
		this.lastupdateuserid = lastupdateuserid;
	}

	public Date getLastupdatedatetime() {
		return lastupdatedatetime;
	}

	public void setLastupdatedatetime(Date lastupdatedatetime) {
		this.lastupdatedatetime = lastupdatedatetime;
	}

	public Integer getDepid() {
		return depid;
	}

	public void setDepid(Integer depid) {
		this.depid = depid;
	}

	public Integer getPositionid() {
		return positionid;
	}

	public void setPositionid(Integer positionid) {
		this.positionid = positionid;
	}

	public String getDepname() {
		return depname;
	}

	public void setDepname(String depname) {
		this.depname = depname;
	}

	public String getPositionname() {
		return positionname;
	}

	public void setPositionname(String positionname) {
		this.positionname = positionname;
	}
}
