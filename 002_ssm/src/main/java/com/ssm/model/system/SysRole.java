/*
 * A role with a name, a description, enabled and deleted flags, a creation time and the menus it
 * grants. It is Serializable and defines no equals, so two role objects compare by identity.
 */
package com.ssm.model.system;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SysRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer roleId;
	private String roleName;
	private String roleDesc;
	private Boolean isEnabled;
	private Boolean isDeleted;
	private Date createdDateTime;
	/**
	 * Menus of this role, null until set. Because SysMenu equality uses menuid, contains or remove
	 * on this list matches any entry with the same menuid.
	 */
	private List<SysMenu> menuList;

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDesc() {
		return roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}

	public Boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public Boolean getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public Date getCreatedDateTime() {
		return createdDateTime;
	}

	public void setCreatedDateTime(Date createdDateTime) {
		this.createdDateTime = createdDateTime;
	}

	public List<SysMenu> getMenuList() {
		return menuList;
	}

	public void setMenuList(List<SysMenu> menuList) {
		this.menuList = menuList;
	}
}
