/*
 * Holds one department row with audit fields, a soft-delete flag and links that let departments
 * form a tree. The parent is stored as parentid, while children and attached positions are carried
 * as lists, and no setter checks that these agree. Three string setters trim their input; the
 * others store values as given. DepartmentValidator checks this type's depname.
 */
package com.ssm.model.system;

import com.ssm.util.page.BaseEntity;

import java.util.Date;
import java.util.List;

//部门
public class SysDepartment extends BaseEntity{
    
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the row; kept apart from departmentid below, and no code here copies one into
	 * the other.
	 */
	private Integer depid;

    private String depcode;
    
    private Integer departmentid;
    

    public Integer getDepartmentid() {
		return departmentid;
	}

	public void setDepartmentid(Integer departmentid) {
		this.departmentid = departmentid;
	}
	/**
	 * Child departments placed on this object by callers; null until set, since nothing here
	 * initializes it.
	 */
	private List<SysDepartment> childSysDepartment;

    private Integer createduserid;

    private Date createddatetime;

    private Integer lastupdateuserid;

    private Date lastupdatedatetime;

    private String depname;

    private Integer languagetype;

    /**
     * Id of the parent department; pairs with childSysDepartment to build the tree, but the two
     * are set independently.
     */
    private Integer parentid;

    private Boolean isdeleted;

    private String deptrolecode;

    private List<SysPosition> positions; //部门所具有的职位
    
    /**
     * Depth value supplied by callers; this class does not compute it from parentid.
     */
    private Integer level;
    
    public List<SysDepartment> getChildSysDepartment() {
		return childSysDepartment;
	}

	public void setChildSysDepartment(List<SysDepartment> childSysDepartment) {
		this.childSysDepartment = childSysDepartment;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}
	
	public Integer getDepid() {
        return depid;
    }

    public void setDepid(Integer depid) {
        this.depid = depid;
    }

    public String getDepcode() {
        return depcode;
    }

    public void setDepcode(String depcode) {
        // Trims surrounding blanks and keeps null as null; for example " HR01 " is stored as
        // "HR01".
        this.depcode = depcode == null ? null : depcode.trim();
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

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        // Because of the trim, a name of only spaces becomes an empty string, which
        // DepartmentValidator's rejectIfEmpty check then rejects.
        this.depname = depname == null ? null : depname.trim();
    }

    public Integer getLanguagetype() {
        return languagetype;
    }

    public void setLanguagetype(Integer languagetype) {
        this.languagetype = languagetype;
    }

    public Integer getParentid() {
        return parentid;
    }

    public void setParentid(Integer parentid) {
        this.parentid = parentid;
    }

    public Boolean getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(Boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getDeptrolecode() {
        return deptrolecode;
    }

    public void setDeptrolecode(String deptrolecode) {
        this.deptrolecode = deptrolecode == null ? null : deptrolecode.trim();
    }

	public List<SysPosition> getPositions() {
		return positions;
	}

	public void setPositions(List<SysPosition> positions) {
		this.positions = positions;
	}
}
