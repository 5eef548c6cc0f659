/*
 * Declares the resume service: saving and updating a resume and its work, project and education
 * entries, reading them back, searching, a per-user stored-resume list, job-release company
 * records, bindings to recruitment projects, and reports. A full resume is read with four calls
 * keyed by the same resume id: selectByResumeId plus the three list lookups. Paged searches take
 * pageNum and pageSize and return PagedResult; selectByAllCondition and selectStoreByAllCondition
 * also take a string map of extra filters. resumeReport and exportResumeReport take the same four
 * string filters, and the export returns an unpaged list.
 */
package com.ssm.service.business;

import com.ssm.model.business.Interview;
import com.ssm.model.business.RecruitCompany;
import com.ssm.model.business.Resume;
import com.ssm.model.business.ResumeEducation;
import com.ssm.model.business.ResumeProject;
import com.ssm.model.business.ResumeRecruitProject;
import com.ssm.model.business.ResumeWork;
import com.ssm.util.page.PagedResult;

import java.util.List;
import java.util.Map;

/**
 * storeResume and removeStoredResume both take resumeId and then userId, all Integer, so swapped
 * arguments still compile. selectMyStoredResume returns only the ids for one user, and
 * selectStoreByAllCondition pages the stored resumes with userId as its second argument.
 * selectDownloadUrl takes ids as a String array, while the other lookups use Integer.
 * selectMyBindedResumes orders its arguments projectId, userName, createby, then paging.
 * selectBindCount, selectBindsByResumeId and selectInterviewsByResumeid all key by resume id,
 * giving a count, the binding rows and the interviews for one resume.
 */
public interface ResumeService{

//=======================增加简历========================
	/**
	 * 保存简历
	 */
	public int saveResume(Resume Resume);
	/**
	 * 保存简历表 工作公司表
	 */
	public int saveWorkCompany(ResumeWork resumeWork);
	/**
	 * 保存简历表 项目经历表
	 */
	public int saveProject(ResumeProject resumeProject);
	/**
	 * 保存简历表 教育经历表
	 */
	public int saveEducation(ResumeEducation resumeEducation);
//=======================增加简历，获取完整信息========================
	/**
	 * 根据简历id获取基本信息
	 */
	public Resume selectByResumeId(Integer resumeId);
	/**
	 * 根据简历id获取工作经历
	 */
	public List<ResumeWork> selectWorkListByResumeId(Integer resumeId);
	/**
	 * 根据简历id获取项目经历
	 */
	public List<ResumeProject> selectProjectListByResumeId(Integer resumeId);
	/**
	 * 根据简历id获取教育经历
	 */
	public List<ResumeEducation> selectEduListByResumeId(Integer resumeId);

	
//=======================验证手机号是否注册========================
	/**
	 * 验证手机号是否注册
	 * @param mobilePhone
	 */
	public int selectByUsernameAndMobile(String chineseName,String mobilePhone);
	
	
//=======================查询所有简历========================
	/**
	 * 查询部分简历（多条件查询）
	 */ 
	PagedResult<Resume> selectByAllCondition(Resume search,Map<String,String> ParamMap,Integer pageNum,Integer pageSize);
	
//=======================个人简历库========================
	/**
	 * 查询个人简历库中的简历id
	 * @param userId
	 * @return
	 */
	public List<Integer> selectMyStoredResume(Integer userId);
	/**
	 * 储存到个人简历库
	 */
	public int storeResume(Integer resumeId, Integer userId);
	
//=======================修改简历========================
	/**
	 * 更新简历
	 */
	public int updateResume(Resume Resume);

//=======================简历下载========================
	/**
	 * 根据简历id获取简历下载地址
	 */
	public List<String> selectDownloadUrl(String[] resumeId);
//=======================个人简历（已收藏的简历）========================
	/**个人简历
	 * 
	 * **/
	PagedResult<Resume> selectStoreByAllCondition(Resume resumeSearchItem,Integer userId,
			Map<String, String> param, Integer pageNum, Integer pageSize);
	
//=======================删除已收藏简历【个人简历库】========================
	/**
	 * 删除已收藏简历
	 */
	public int removeStoredResume(Integer resumeId, Integer userId);
	
//=======================查询职位发布表========================
	/**
	 * 条件查询总发布表
	 */ 
	public PagedResult<RecruitCompany> selectByAllProjectRelease(RecruitCompany releaseSearchItem,
			Map<String, String> param, Integer pageNum, Integer pageSize);
	/**
	 * 新增公司发布职位数量
	 */
	public int insertSelectLocation(RecruitCompany recruitCompany);
	/**
	 * 通过公司id查询
	 */
	public RecruitCompany selectByCompanyid(Integer companyid);
	/**
	 * 更新公司职位信息
	 */
	public int updateLocation(RecruitCompany recruitCompany);
	/**
	 * 删除关联公司
	 */
	public int delateRecruitCompany(Integer companyid);
	/**
	 * 根据公司名称查询关联公司
	 */
	public List<RecruitCompany> selectByCompanyname(String companyname);
	
//=======================职位绑定简历========================
	/**
	 * 查询所有未绑定简历的简历（多条件查询）
	 */
	public PagedResult<Resume> selectIsBindingResume(
			Resume resume, Integer pageNum, Integer pageSize);
//=======================我的绑定简历========================
	/**我的绑定简历
	 * @return 
	 * 
	 */
	public PagedResult<Resume> selectMyBindedResumes(Integer projectId,
			String userName, Integer createby, Integer pageNum, Integer pageSize);
	

//=======================我的绑定简历========================
	/**绑定数量
	 * 
	 * @param resumeid
	 * @return
	 */
	public int selectBindCount(Integer resumeid);
//=======================查询当前简历的绑定信息==============================
	/**根据简历id获取已绑定信息
	 * @param resumeid
	 * @return
	 */
	public List<ResumeRecruitProject> selectBindsByResumeId(Integer resumeid);
	/**根据简历id获取面试信息
	 * @param resumeid
	 * @return
	 */
	public List<Interview> selectInterviewsByResumeid(Integer resumeid);
	
//=======================跟新简历==============================
	/**
	 * 跟新简历教育经历
	 */
	public int updateResumeEducation(ResumeEducation resumeEducation);
	
	/**
	 * 跟新简历工作经历
	 */
	public int updateResumeWork(ResumeWork resumeWork);
	/**
	 * 跟新简历项目经历
	 */
	public int updateResumeProject(ResumeProject resumeProject); 
	/**
	 * 简历统计报表
	 */
	public PagedResult<Map<String, Object>> resumeReport(
			String workLocation, String userName, String startTime, String endTime,
			Integer pageNum, Integer pageSize);
	/**
	 * 简历统计报表导出数据
	 */
	public List<Map<String, Object>> exportResumeReport(String workLocation,
			String userName, String startTime, String endTime);
	/**
	 * 初始化专业
	 * @return
	 */
	public List<Resume> selectAllMajor();
	/**
	 * 初始化创建人
	 * @return
	 */
	public List<Resume> selectAllCreateUser();
	}
