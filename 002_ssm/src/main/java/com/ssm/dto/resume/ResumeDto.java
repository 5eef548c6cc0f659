/*
 * Carries the basic details of a resume as plain fields, under the same names as the matching
 * fields of Resume but without its status, ownership, dates, flags and the work, project and
 * education lists. Every field is a nullable object, and the accessors store and return values
 * with no checks or conversion.
 */
package com.ssm.dto.resume;

public class ResumeDto {

	/**
	 * A boxed Integer, so it stays null until set, unlike an int that would default to zero.
	 */
	private Integer resumeid;
	private String username;
	private String gender;
	/**
	 * Held as text rather than a number, so no range or format is checked here.
	 */
	private String age;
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
	/**
	 * Stored as one string; nothing in this class splits or checks it.
	 */
	private String keywords;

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
}
