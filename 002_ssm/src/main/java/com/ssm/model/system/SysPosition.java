/*
 * A position record: its name and code, the department it belongs to by id and by name, a user id,
 * a deleted flag, and audit stamps of who created and last changed it and when. Extending
 * BaseEntity adds the cd date-range search text with startDate and endDate, so the object can also
 * act as a list filter.
 */
package com.ssm.model.system;

import com.ssm.util.page.BaseEntity;
import java.util.Date;

public class SysPosition extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Integer positionid;
	private String positionname;
	private String positioncode;
	/**
	 * depid and depname are stored side by side and neither is derived from the other, so callers
	 * set both.
	 */
	private Integer depid;
	private String depname;
	private Integer userid;
	private Integer createduserid;
	private Date createddatetime;
	/**
	 * isdeleted is a Boolean and can be null besides true and false, so check for null before
	 * unboxing it.
	 */
	private Boolean isdeleted;
	private Integer lastupdateuserid;
	private Date lastupdatedatetime;

	public Integer getPositionid() {
		return positionid;
	}

	public void setPositionid(Integer positionid) {
		this.positionid = positionid;
	}

	public String getPositionname() {
		return positionname;
	}

	public void setPositionname(String positionname) {
		this.positionname = positionname;
	}

	public String getPositioncode() {
		return positioncode;
	}

	public void setPositioncode(String positioncode) {
		this.positioncode = positioncode;
	}

	public Integer getDepid() {
		return depid;
	}

	public void setDepid(Integer depid) {
		this.depid = depid;
	}

	public String getDepname() {
		return depname;
	}

	public void setDepname(String depname) {
		this.depname = depname;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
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

	public Boolean getIsdeleted() {
		return isdeleted;
	}

	public void setIsdeleted(Boolean isdeleted) {
		this.isdeleted = isdeleted;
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
}
