/*
 * Holds one dictionary constant: its value, names in two fields, a memo, a namespace, an active
 * flag and audit fields. Unlike SysDepartment, every setter stores its argument unchanged, with no
 * trimming. SysDictionaryValidator requires dictname and dictvalue to be non-empty.
 */
package com.ssm.model.system;

import com.ssm.util.page.BaseEntity;

import java.util.Date;

public class SysDictionary extends BaseEntity {
	private static final long serialVersionUID = 1L;
    private Integer dictid;

    /**
     * Boolean object, so null is possible alongside true and false when the flag was never set.
     */
    private Boolean isactive;

    private Integer createduserid;

    private Date createddatetime;

    private Integer lastupdateuserid;

    private Date lastupdatedatetime;

    /**
     * Stored as given; this class does not derive it from any other field.
     */
    private Integer subitems;

    private String dictvalue;

    private String dictname;

    private String dictnameen;

    private String dictmemo;
    
    

    /**
     * Plain string with no checks in this class; callers decide its format.
     */
    private String namespace;


	public Integer getDictid() {
        return dictid;
    }

    public void setDictid(Integer dictid) {
        this.dictid = dictid;
    }

    public Boolean getIsactive() {
        return isactive;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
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

    public Integer getSubitems() {
        return subitems;
    }

    public void setSubitems(Integer subitems) {
        this.subitems = subitems;
    }

    public String getDictvalue() {
        return dictvalue;
    }

    public void setDictvalue(String dictvalue) {
        // Stored untrimmed, so "  " is not empty and passes the validator's rejectIfEmpty check,
        // while "" or null fails it.
        this.dictvalue = dictvalue;
    }

    public String getDictname() {
        return dictname;
    }

    public void setDictname(String dictname) {
        this.dictname = dictname;
    }

    public String getDictnameen() {
        return dictnameen;
    }

    public void setDictnameen(String dictnameen) {
        this.dictnameen = dictnameen;
    }

    public String getDictmemo() {
        return dictmemo;
    }

    public void setDictmemo(String dictmemo) {
        this.dictmemo = dictmemo;
    }

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
}
