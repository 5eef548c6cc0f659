/*
 * One entry of the system menu tree, with Chinese and English names, URL, type, icon, level, sort
 * key, enable and delete flags and audit fields. Entries nest through childMenu. Equality and
 * hashing use only menuid, so hash-based collections and list lookups treat two copies of the same
 * menu as one.
 */
package com.ssm.model.system;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SysMenu implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer menuid;
	private Integer parentid;
	private String menucnname;
	private String menuenname;
	private String menuurl;
	private String menutype;
	private String icon;
	private Integer level;
	private String orderby;
	/**
	 * isenable and isdelete are Boolean objects and may be null, and unboxing a null one throws
	 * NullPointerException.
	 */
	private Boolean isenable;
	private Boolean isdelete;
	private Integer createduserid;
	private Date createddatetime;
	private Integer lastupdateuserid;
	private Date lastupdatedatetime;
	/**
	 * Child entries of this menu, null until set; the home page test expects 系统管理 at the top with
	 * 用户管理 as its first child.
	 */
	private List<SysMenu> childMenu;

	public Integer getMenuid() {
		return menuid;
	}

	public void setMenuid(Integer menuid) {
		this.menuid = menuid;
	}

	public Integer getParentid() {
		return parentid;
	}

	public void setParentid(Integer parentid) {
		this.parentid = parentid;
	}

	public String getMenucnname() {
		return menucnname;
	}

	public void setMenucnname(String menucnname) {
		this.menucnname = menucnname;
	}

	public String getMenuenname() {
		return menuenname;
	}

	public void setMenuenname(String menuenname) {
		this.menuenname = menuenname;
	}

	public String getMenuurl() {
		return menuurl;
	}

	public void setMenuurl(String menuurl) {
		this.menuurl = menuurl;
	}

	public String getMenutype() {
		return menutype;
	}

	public void setMenutype(String menutype) {
		this.menutype = menutype;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getOrderby() {
		return orderby;
	}

	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}

	public Boolean getIsenable() {
		return isenable;
	}

	public void setIsenable(Boolean isenable) {
		this.isenable = isenable;
	}

	public Boolean getIsdelete() {
		return isdelete;
	}

	public void setIsdelete(Boolean isdelete) {
		this.isdelete = isdelete;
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

	public List<SysMenu> getChildMenu() {
		return childMenu;
	}

	public void setChildMenu(List<SysMenu> childMenu) {
		this.childMenu = childMenu;
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only when both objects are SysMenu and menuid is non-null and the same. Two menus
		// with menuid 5 are equal whatever their names, while a menu with a null menuid is equal
		// to none, itself included.
		return obj instanceof SysMenu && menuid != null && menuid.equals(((SysMenu) obj).menuid);
	}

	@Override
	public int hashCode() {
		// Agrees with equals: the same menuid gives the same hash, and a null menuid hashes to 0.
		return menuid == null ? 0 : menuid.hashCode();
	}
}
