package com.ssm.service.business;

import com.ssm.model.business.Interview;
import com.ssm.model.business.InterviewRecord;
import com.ssm.model.business.InterviewSearchItem;
import com.ssm.model.business.RecruitCompany;
import com.ssm.model.business.RecruitProject;
import com.ssm.model.business.ResumeRecruitProject;
import com.ssm.util.page.PagedResult;

import java.util.List;

/**
 * Recruitment projects, resume bindings and interview creation. findByPrimaryKey takes a project
 * id and selectByCompanyId a company id. selectInterviewingResumesByProjectId
 * and selectEmployedResumesByProjectId return counts that decide whether a project may be ended
 * and whether its headcount may change. insertResumeRecruitProject takes project id, resume id,
 * then user id, all Integer, so argument order matters.
 */
public interface RecruitProjectService{
	/**
	 * 查询部分招聘项目（多条件查询）
	 */
	PagedResult<RecruitProject> selectAllByCondition(RecruitProject searchItem,Integer pageNum,Integer pageSize);
	/**
	 *根据id查询招聘项目信息
	 */
	RecruitProject findByPrimaryKey(Integer id);
	/**
	 * 更新招聘项目信息
	 */
	public int updateByRecruitProject(RecruitProject rProject);
	/**
	 * 查询已绑定的简历（多条件查询）
	 */
	public PagedResult<ResumeRecruitProject> selectBindResumesByCondition(
			Integer projectid,Integer pageNum,Integer pageSize,String chineseName,String createrName);
	/**
	 * 查询所有招聘公司
	 * @return
	 */
	public List<RecruitCompany> selectByAllRecruitCompany();
	/**
	 * 添加招聘项目
	 */
	int insertRecruitProject(RecruitProject Rproject);
	/**
	 * 查询所有招聘项目
	 * @return
	 */
	public List<RecruitProject> selectAllRecruitmentProject();
	/**
	 * 绑定简历
	 * @param projectid
	 * @param resumeid
	 * @param userId
	 * @return
	 */
	public int insertResumeRecruitProject(Integer projectid, Integer resumeid, Integer userId);
	/**
	 * 根据id查询招聘项目
	 */
	RecruitProject selectByCompanyId(Integer companyId);
	/**根据绑定id 查询绑定信息
	 * 
	 */
	ResumeRecruitProject selectBindByPrimaryKey(Integer bindId);
	/**
	 * 更新绑定信息
	 */
	public int updateBindByResumeRecruitProject(ResumeRecruitProject rProject);
	/**
	 * 判断该角色是否有邀请面试权限
	 * @return
	 */
	public int selectUserRole(Integer userid, Integer roleid);
	/**
	 * 添加 interview
	 * @param interview
	 * @return
	 */
	public int insertInterview(Interview interview);
	/**
	 * 添加interviewRecord 
	 * @param interviewRecord
	 * @return
	 */
	public int insertInterviewRecord(InterviewRecord interviewRecord);
	
	/**
	 * 查询邀请列表
	 * 
	 */
	PagedResult<Interview> selectInterViewInviteData(InterviewSearchItem interviewSearchItem, Integer pageNumber,
			Integer pageSize);
	/**决定人事模块招聘列表是否可以结束，判断该职位是否有等待面试或正在面试的人
	 */
	int selectInterviewingResumesByProjectId(Integer projectId);
	/**决定是否可以修改该项目人数，判断是否有已被录取的人员
	 * 
	 */
	public int selectEmployedResumesByProjectId(Integer projectId);
	/**
	 * 根据岗位id 查询关联简历信息
	 * 
	 */
	List<ResumeRecruitProject> selectBindsByProjectId(Integer recruitProjectId);
	/**
	 * 更改投递状态
	 */
	int updateByPrimaryKeySelective(RecruitProject record);
}
