package com.obvalor.sso.model;

/**
 * The user that SSO apps exchange: stored as JSON under the token in Redis, published on
 * SMS_QUEUE_SIGN_IN, and bound from the portal's calls. The field names are that JSON.
 */
public class UserModel {
	private String loginName;
	private String password;
	private String mobile;
	private String emali;
	private boolean admin;
	private String orgCode;
	private String orgName;
	private String realName;
	private String position;
	private String remark;

	public UserModel() {
	}

	public UserModel(String loginName, String password, String mobile, String emali, boolean admin, String orgCode,
			String orgName, String realName, String position, String remark) {
		this.loginName = loginName;
		this.password = password;
		this.mobile = mobile;
		this.emali = emali;
		this.admin = admin;
		this.orgCode = orgCode;
		this.orgName = orgName;
		this.realName = realName;
		this.position = position;
		this.remark = remark;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmali() {
		return emali;
	}

	public void setEmali(String emali) {
		this.emali = emali;
	}

	public boolean isAdmin() {
		return admin;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

}
