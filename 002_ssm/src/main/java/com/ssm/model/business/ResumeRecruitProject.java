/*
 * Holds one binding of a resume to a recruiting project as a mutable bean extending BaseEntity. It
 * records the bind time, soft-delete details (flag, who, why, when) and optional loaded Resume,
 * SysUser and RecruitProject objects. The id fields and the loaded objects are set separately, so
 * nothing here keeps them consistent; deletereson is the only String field and the only one
 * trimmed.
 */
package com.ssm.model.business;

import com.ssm.model.system.SysUser;
import com.ssm.util.page.BaseEntity;

import java.util.Date;

public class ResumeRecruitProject extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private Integer resumeprojectid;///  not null comment '绑定id',
    private Integer resumeid;///  not null comment '简历id',
    private Integer projectid;///  not null comment '项目id',
    /**
     * Held apart from the user object below; setting one does not set the other.
     */
    private Integer userid;
    private Date binddate;// comment '绑定时间',
    /**
     * Boxed, so null is possible besides true and false; deleteuserid, deletereson and deletedate
     * are separate fields that are neither filled nor cleared when this flag changes.
     */
    private Boolean isdelete;// comment '是否删除',
    private Integer deleteuserid;// comment '删除人',
    private String deletereson;// comment '删除原因',
    private Date deletedate;// comment '删除时间',
    private Resume resume;
    private SysUser user;
    private RecruitProject project;

    /**
     * Explicit no-argument constructor that leaves every field null.
     */
    public ResumeRecruitProject() {
    }

    public Integer getResumeprojectid() {
        return resumeprojectid;
    }

    public void setResumeprojectid(Integer resumeprojectid) {
        this.resumeprojectid = resumeprojectid;
    }

    public Integer getResumeid() {
        return resumeid;
    }

    public void setResumeid(Integer resumeid) {
        this.resumeid = resumeid;
    }

    public Integer getProjectid() {
        return projectid;
    }

    public void setProjectid(Integer projectid) {
        this.projectid = projectid;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Date getBinddate() {
        return binddate;
    }

    public void setBinddate(Date binddate) {
        this.binddate = binddate;
    }

    public Boolean getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(Boolean isdelete) {
        this.isdelete = isdelete;
    }

    public Integer getDeleteuserid() {
        return deleteuserid;
    }

    public void setDeleteuserid(Integer deleteuserid) {
        this.deleteuserid = deleteuserid;
    }

    public String getDeletereson() {
        return deletereson;
    }

    public void setDeletereson(String deletereson) {
        // Trims as in the other model classes, so "  duplicate  " becomes "duplicate", while null
        // stays null and a whitespace-only reason becomes "".
        this.deletereson = deletereson == null ? null : deletereson.trim();
    }

    public Date getDeletedate() {
        return deletedate;
    }

    public void setDeletedate(Date deletedate) {
        this.deletedate = deletedate;
    }

    public Resume getResume() {
        return resume;
    }

    /**
     * Loaded object only; resumeid is not updated from it, and the same goes for user with userid
     * and project with projectid.
     */
    public void setResume(Resume resume) {
        this.resume = resume;
    }

    public SysUser getUser() {
        return user;
    }

    public void setUser(SysUser user) {
        this.user = user;
    }

    public RecruitProject getProject() {
        return project;
    }

    public void setProject(RecruitProject project) {
        this.project = project;
    }
}
