/*
 * Holds one interview of a resume for a recruiting project as a mutable bean of plain fields with
 * getter/setter pairs, with no logic beyond trimming some strings. Foreign keys (resumeid,
 * projectid, userid) sit beside the optional loaded objects resume and project. The setters keep
 * the two sides independent, so callers must fill or update both when they need them to agree.
 */
package com.ssm.model.business;

import java.util.Date;

/**
 * Unlike InterviewRecord and ResumeRecruitProject, it does not extend BaseEntity and declares no
 * serialVersionUID.
 */
public class Interview {
    private Integer interviewid;///  not null comment '面试id',
    private Integer resumeid;///  not null comment '简历id',
    private Integer projectid;///  not null comment '项目id',
    private String status;// comment '状态',
    private String unemplyeereson;// comment '淘汰原因',
    private String unjoinereson;// comment '未入职原因',
    private Date joindate;// comment '入职时间',
    private String salary;// comment '薪资待遇',
    private Integer userid;///  not null comment '用户id',
    private Date interviewdate;// comment '面试时间',
    private Boolean isdeleted;// comment '是否删除',
    private String advice;//评估
    private String interviewername;//面试官姓名
    private Date meetingdate;//面见日期
    /**
     * Carries a user's display name alongside userid; nothing here derives one from the other.
     */
    private String createusername;
    /**
     * Optional loaded project, which may be null even when projectid is set; setting it does not
     * update projectid, and the same holds for resume and resumeid.
     */
    private RecruitProject project;
    private Resume resume;

    public String getCreateusername() {
        return createusername;
    }

    /**
     * Stored as given, without the trimming that status, salary and the reason fields get.
     */
    public void setCreateusername(String createusername) {
        this.createusername = createusername;
    }

    public RecruitProject getProject() {
        return project;
    }

    public void setProject(RecruitProject project) {
        this.project = project;
    }

    public Resume getResume() {
        return resume;
    }

    public void setResume(Resume resume) {
        this.resume = resume;
    }


    public Integer getInterviewid() {
        return interviewid;
    }

    public void setInterviewid(Integer interviewid) {
        this.interviewid = interviewid;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Trims surrounding whitespace, so "  passed " becomes "passed"; null stays null, and a
        // whitespace-only string becomes "" rather than null. The reason and salary setters follow
        // the same pattern.
        this.status = status == null ? null : status.trim();
    }

    public String getUnemplyeereson() {
        return unemplyeereson;
    }

    public void setUnemplyeereson(String unemplyeereson) {
        this.unemplyeereson = unemplyeereson == null ? null : unemplyeereson.trim();
    }

    public String getUnjoinereson() {
        return unjoinereson;
    }

    public void setUnjoinereson(String unjoinereson) {
        this.unjoinereson = unjoinereson == null ? null : unjoinereson.trim();
    }

    public Date getJoindate() {
        return joindate;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object show up in this
     * field too; the same applies to interviewdate and meetingdate.
     */
    public void setJoindate(Date joindate) {
        this.joindate = joindate;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary == null ? null : salary.trim();
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Date getInterviewdate() {
        return interviewdate;
    }

    public void setInterviewdate(Date interviewdate) {
        this.interviewdate = interviewdate;
    }

    public Boolean getIsdeleted() {
        return isdeleted;
    }

    /**
     * Boxed Boolean, so null is a third state distinct from false; unboxing it into a boolean
     * throws NullPointerException when it is null.
     */
    public void setIsdeleted(Boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getAdvice() {
        return advice;
    }

    /**
     * Stored untrimmed, as is interviewername, whereas InterviewRecord.setAdvice trims its advice.
     */
    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getInterviewername() {
        return interviewername;
    }

    public void setInterviewername(String interviewername) {
        this.interviewername = interviewername;
    }

    public Date getMeetingdate() {
        return meetingdate;
    }

    public void setMeetingdate(Date meetingdate) {
        this.meetingdate = meetingdate;
    }
}
