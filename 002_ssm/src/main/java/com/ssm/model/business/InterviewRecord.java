/*
 * Holds one record of an interview meeting as a mutable bean extending BaseEntity. It keeps
 * identifiers, a copy of the candidate's contact and project details, and three numbered groups of
 * free-text fields (eight base, seven advance, six final). A process record and advice follow,
 * plus who last changed the record and when. Every String setter for a commented column trims its
 * input and passes null through, while the two display-name fields updatename and interviewername
 * are stored as given. There is no validation or cross-field logic, so ids marked not null can
 * still be null here until a caller sets them.
 */
package com.ssm.model.business;

import com.ssm.util.page.BaseEntity;

import java.util.Date;

public class InterviewRecord extends BaseEntity {

    /**
     * Fixed version number that Java serialization checks for this class; changing it makes
     * previously serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    private Integer recordid;///  not null comment '记录Id',
    private Integer interviewid;///  not null comment '面试Id',
    private String projectname;// comment '项目名称',
    private String username;// comment '姓名',
    private String gender;// comment '性别',
    private String mobilephone;// comment '电话',
    private String position;// comment '岗位',
    private Date meetingdate;// comment '面见日期',
    /**
     * The interviewer is held as an id; the readable name is the separate interviewername field,
     * and setting one does not fill the other.
     */
    private Integer interviewer;///  not null comment '面见人id',
    private String baseinfo1;// comment '基本信息1',
    private String baseinfo2;// comment '基本信息2',
    private String baseinfo3;// comment '基本信息3',
    private String baseinfo4;// comment '基本信息4',
    private String baseinfo5;// comment '基本信息5',
    private String baseinfo6;// comment '基本信息6',
    private String baseinfo7;// comment '基本信息7',
    private String baseinfo8;// comment '基本信息8',
    private String advanceinfo1;// comment '进阶信息1',
    private String advanceinfo2;// comment '进阶信息2',
    private String advanceinfo3;// comment '进阶信息3',
    private String advanceinfo4;// comment '进阶信息4',
    private String advanceinfo5;// comment '进阶信息5',
    private String advanceinfo6;// comment '进阶信息6',
    private String advanceinfo7;// comment '进阶信息7',
    private String finalinfo1;// comment '终局信息1',
    private String finalinfo2;// comment '终局信息2',
    private String finalinfo3;// comment '终局信息3',
    private String finalinfo4;// comment '终局信息4',
    private String finalinfo5;// comment '终局信息5',
    private String finalinfo6;// comment '终局信息6',
    private String record;// comment '过程记录',
    private String advice;// comment '参考意见',
    private Integer userid;///  not null comment '最后修改人',
    private Date updatedate;// comment '最后修改时间',

    /**
     * Display-name counterparts of userid and interviewer; they are not trimmed, unlike the
     * column-backed strings above.
     */
    private String updatename;//修改人
    private String interviewername;//面见姓名


    public String getInterviewername() {
        return interviewername;
    }

    public void setInterviewername(String interviewername) {
        this.interviewername = interviewername;
    }

    public String getUpdatename() {
        return updatename;
    }

    public void setUpdatename(String updatename) {
        this.updatename = updatename;
    }


    /**
     * Nothing in this class assigns or generates the id; it stays null until set.
     */
    public Integer getRecordid() {
        return recordid;
    }

    public void setRecordid(Integer recordid) {
        this.recordid = recordid;
    }

    public Integer getInterviewid() {
        return interviewid;
    }

    /**
     * Links the record to an interview by id only; no Interview object is held, unlike Interview,
     * which holds its resume and project.
     */
    public void setInterviewid(Integer interviewid) {
        this.interviewid = interviewid;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname == null ? null : projectname.trim();
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        // Trims like the other column setters; null passes through unchanged.
        this.username = username == null ? null : username.trim();
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender == null ? null : gender.trim();
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        // Only trims; format and length are not checked, so any string, including an empty one, is
        // kept.
        this.mobilephone = mobilephone == null ? null : mobilephone.trim();
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        // For example, "  developer  " becomes "developer".
        this.position = position == null ? null : position.trim();
    }

    public Date getMeetingdate() {
        return meetingdate;
    }

    /**
     * Stores the caller's Date reference, not a copy, so mutating the passed object later changes
     * this record's meeting date.
     */
    public void setMeetingdate(Date meetingdate) {
        this.meetingdate = meetingdate;
    }

    public Integer getInterviewer() {
        return interviewer;
    }

    public void setInterviewer(Integer interviewer) {
        this.interviewer = interviewer;
    }

    public String getBaseinfo1() {
        return baseinfo1;
    }

    public void setBaseinfo1(String baseinfo1) {
        // The eight baseinfo, seven advanceinfo and six finalinfo setters all share this shape. A
        // whitespace-only answer such as "   " becomes "" rather than null, so a check for an
        // empty answer must test both null and "".
        this.baseinfo1 = baseinfo1 == null ? null : baseinfo1.trim();
    }

    public String getBaseinfo2() {
        return baseinfo2;
    }

    public void setBaseinfo2(String baseinfo2) {
        this.baseinfo2 = baseinfo2 == null ? null : baseinfo2.trim();
    }

    public String getBaseinfo3() {
        return baseinfo3;
    }

    public void setBaseinfo3(String baseinfo3) {
        this.baseinfo3 = baseinfo3 == null ? null : baseinfo3.trim();
    }

    public String getBaseinfo4() {
        return baseinfo4;
    }

    public void setBaseinfo4(String baseinfo4) {
        this.baseinfo4 = baseinfo4 == null ? null : baseinfo4.trim();
    }

    public String getBaseinfo5() {
        return baseinfo5;
    }

    public void setBaseinfo5(String baseinfo5) {
        this.baseinfo5 = baseinfo5 == null ? null : baseinfo5.trim();
    }

    public String getBaseinfo6() {
        return baseinfo6;
    }

    public void setBaseinfo6(String baseinfo6) {
        this.baseinfo6 = baseinfo6 == null ? null : baseinfo6.trim();
    }

    public String getBaseinfo7() {
        return baseinfo7;
    }

    public void setBaseinfo7(String baseinfo7) {
        this.baseinfo7 = baseinfo7 == null ? null : baseinfo7.trim();
    }

    public String getBaseinfo8() {
        return baseinfo8;
    }

    public void setBaseinfo8(String baseinfo8) {
        this.baseinfo8 = baseinfo8 == null ? null : baseinfo8.trim();
    }

    public String getAdvanceinfo1() {
        return advanceinfo1;
    }

    public void setAdvanceinfo1(String advanceinfo1) {
        // First of the seven advance fields, with the same trim rule; nothing here limits the
        // length.
        this.advanceinfo1 = advanceinfo1 == null ? null : advanceinfo1.trim();
    }

    public String getAdvanceinfo2() {
        return advanceinfo2;
    }

    public void setAdvanceinfo2(String advanceinfo2) {
        this.advanceinfo2 = advanceinfo2 == null ? null : advanceinfo2.trim();
    }

    public String getAdvanceinfo3() {
        return advanceinfo3;
    }

    public void setAdvanceinfo3(String advanceinfo3) {
        this.advanceinfo3 = advanceinfo3 == null ? null : advanceinfo3.trim();
    }

    public String getAdvanceinfo4() {
        return advanceinfo4;
    }

    public void setAdvanceinfo4(String advanceinfo4) {
        this.advanceinfo4 = advanceinfo4 == null ? null : advanceinfo4.trim();
    }

    public String getAdvanceinfo5() {
        return advanceinfo5;
    }

    public void setAdvanceinfo5(String advanceinfo5) {
        this.advanceinfo5 = advanceinfo5 == null ? null : advanceinfo5.trim();
    }

    public String getAdvanceinfo6() {
        return advanceinfo6;
    }

    public void setAdvanceinfo6(String advanceinfo6) {
        this.advanceinfo6 = advanceinfo6 == null ? null : advanceinfo6.trim();
    }

    public String getAdvanceinfo7() {
        return advanceinfo7;
    }

    public void setAdvanceinfo7(String advanceinfo7) {
        this.advanceinfo7 = advanceinfo7 == null ? null : advanceinfo7.trim();
    }

    public String getFinalinfo1() {
        return finalinfo1;
    }

    public void setFinalinfo1(String finalinfo1) {
        // First of the six final fields; it is trimmed and null-safe like the base and advance
        // groups.
        this.finalinfo1 = finalinfo1 == null ? null : finalinfo1.trim();
    }

    public String getFinalinfo2() {
        return finalinfo2;
    }

    public void setFinalinfo2(String finalinfo2) {
        this.finalinfo2 = finalinfo2 == null ? null : finalinfo2.trim();
    }

    public String getFinalinfo3() {
        return finalinfo3;
    }

    public void setFinalinfo3(String finalinfo3) {
        this.finalinfo3 = finalinfo3 == null ? null : finalinfo3.trim();
    }

    public String getFinalinfo4() {
        return finalinfo4;
    }

    public void setFinalinfo4(String finalinfo4) {
        this.finalinfo4 = finalinfo4 == null ? null : finalinfo4.trim();
    }

    public String getFinalinfo5() {
        return finalinfo5;
    }

    public void setFinalinfo5(String finalinfo5) {
        this.finalinfo5 = finalinfo5 == null ? null : finalinfo5.trim();
    }

    public String getFinalinfo6() {
        return finalinfo6;
    }

    public void setFinalinfo6(String finalinfo6) {
        this.finalinfo6 = finalinfo6 == null ? null : finalinfo6.trim();
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        // Trim removes only leading and trailing whitespace; line breaks inside a multi-line
        // process record are kept.
        this.record = record == null ? null : record.trim();
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        // Trimmed here, whereas Interview.setAdvice stores its advice untrimmed.
        this.advice = advice == null ? null : advice.trim();
    }

    public Integer getUserid() {
        return userid;
    }

    /**
     * Plain setter; updatedate and updatename are not touched, so callers changing the last
     * modifier must set those themselves.
     */
    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Date getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(Date updatedate) {
        // Stores the given Date reference as is; no current time is filled in when it is null.
        this.updatedate = updatedate;
    }
}
