/*
 * Models a full resume: personal and contact details, education and job goals, a stored file name
 * and download link, status and privacy flags, creator and update details, and a binding to a
 * recruitment project. It also holds the resume's work, project and education entries as three
 * lists. All fields are nullable objects, and every accessor stores or returns a value unchanged,
 * so no rule between fields is kept here.
 */
package com.ssm.model.business;

import java.util.Date;
import java.util.List;

public class Resume {

	/**
	 * Boxed, so null until the resume has an id.
	 */
	private Integer resumeid;
	private String username;
	private String gender;
	/**
	 * Age is text and sits next to birthday; nothing here derives one from the other, so they can
	 * disagree.
	 */
	private String age;
	private Date birthday;
	private String mobile;
	private String email;
	private String degree;
	private String major;
	private String graduatecollege;
	private String residence;
	private String currentcompany;
	private String industry;
	private String jobobjective;
	private String selfintroduce;
	private String experience;
	private String keywords;
	private String resumename;
	private String resumedownloadurl;
	/**
	 * A free string, unlike the Boolean status on RecruitProject, so any value is accepted.
	 */
	private String status;
	private Integer userid;
	private Date createdate;
	private Integer updateuserid;
	private Date updatedate;
	/**
	 * Boolean flags, so each can be true, false or null; callers testing them must allow for null
	 * before unboxing.
	 */
	private Boolean isprivate;
	private Boolean isdeleted;
	private String createusername;
	/**
	 * These four fields hold the link to a project, with its ids, name and bind date; nothing here
	 * checks that they belong together.
	 */
	private Integer resumeprojectid;
	private Integer projectid;
	private String projectname;
	/**
	 * Dates are kept by reference, so changing a returned Date changes this resume.
	 */
	private Date binddate;
	/**
	 * The three lists start as null, not empty, so callers must check for null before iterating.
	 */
	private List<ResumeWork> workList;
	private List<ResumeProject> projectList;
	/**
	 * Each entry has its own resumeid, and nothing here checks that it matches this resume's id.
	 */
	private List<ResumeEducation> eduList;

	public Integer getResumeid() {
		return resumeid;
	}

	public void setResumeid(Integer resumeid) {
		this.resumeid = resumeid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getGraduatecollege() {
		return graduatecollege;
	}

	public void setGraduatecollege(String graduatecollege) {
		this.graduatecollege = graduatecollege;
	}

	public String getResidence() {
		return residence;
	}

	public void setResidence(String residence) {
		this.residence = residence;
	}

	public String getCurrentcompany() {
		return currentcompany;
	}

	public void setCurrentcompany(String currentcompany) {
		this.currentcompany = currentcompany;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getJobobjective() {
		return jobobjective;
	}

	public void setJobobjective(String jobobjective) {
		this.jobobjective = jobobjective;
	}

	public String getSelfintroduce() {
		return selfintroduce;
	}

	public void setSelfintroduce(String selfintroduce) {
		this.selfintroduce = selfintroduce;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getResumename() {
		return resumename;
	}

	public void setResumename(String resumename) {
		this.resumename = resumename;
	}

	public String getResumedownloadurl() {
		return resumedownloadurl;
	}

	public void setResumedownloadurl(String resumedownloadurl) {
		this.resumedownloadurl = resumedownloadurl;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public Date getCreatedate() {
		return createdate;
	}

	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}

	public Integer getUpdateuserid() {
		return updateuserid;
	}

	public void setUpdateuserid(Integer updateuserid) {
		this.updateuserid = updateuserid;
	}

	public Date getUpdatedate() {
		return updatedate;
	}

	public void setUpdatedate(Date updatedate) {
		this.updatedate = updatedate;
	}

	public Boolean getIsprivate() {
		return isprivate;
	}

	public void setIsprivate(Boolean isprivate) {
		this.isprivate = isprivate;
	}

	public Boolean getIsdeleted() {
		return isdeleted;
	}

	public void setIsdeleted(Boolean isdeleted) {
		this.isdeleted = isdeleted;
	}

	public String getCreateusername() {
		return createusername;
	}

	public void setCreateusername(String createusername) {
		this.createusername = createusername;
	}

	public Integer getResumeprojectid() {
		return resumeprojectid;
	}

	public void setResumeprojectid(Integer resumeprojectid) {
		this.resumeprojectid = resumeprojectid;
	}

	public Integer getProjectid() {
		return projectid;
	}

	public void setProjectid(Integer projectid) {
		this.projectid = projectid;
	}

	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public Date getBinddate() {
		return binddate;
	}

	public void setBinddate(Date binddate) {
		this.binddate = binddate;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this resume.
	 */
	public List<ResumeWork> getWorkList() {
		return workList;
	}

	/**
	 * Keeps the caller's list with no copy, so later changes by the caller show through here.
	 */
	public void setWorkList(List<ResumeWork> workList) {
		this.workList = workList;
	}

	public List<ResumeProject> getProjectList() {
		return projectList;
	}

	public void setProjectList(List<ResumeProject> projectList) {
		this.projectList = projectList;
	}

	public List<ResumeEducation> getEduList() {
		return eduList;
	}

	public void setEduList(List<ResumeEducation> eduList) {
		this.eduList = eduList;
	}
}
