/*
 * Handles resumes using seven mappers: resume rows and their work, project and education entries,
 * per-user stored resumes, companies, resume-to-project bindings, interviews, and a resume report.
 * Each sub-entry is saved or updated by its own method, so a full resume takes several calls that
 * this class does not group. The paged searches turn missing paging values into page 1 and size
 * 10, call PageHelper.startPage and then exactly one mapper query, which is the only query the
 * page limit applies to. Every other method returns one mapper call's result unchanged.
 */
package com.ssm.service.impl.business;

import com.github.pagehelper.PageHelper;
import com.ssm.mapper.business.InterviewMapper;
import com.ssm.mapper.business.RecruitCompanyMapper;
import com.ssm.mapper.business.ResumeEducationMapper;
import com.ssm.mapper.business.ResumeMapper;
import com.ssm.mapper.business.ResumeProjectMapper;
import com.ssm.mapper.business.ResumeRecruitProjectMapper;
import com.ssm.mapper.business.ResumeWorkMapper;
import com.ssm.model.business.Interview;
import com.ssm.model.business.RecruitCompany;
import com.ssm.model.business.Resume;
import com.ssm.model.business.ResumeEducation;
import com.ssm.model.business.ResumeProject;
import com.ssm.model.business.ResumeRecruitProject;
import com.ssm.model.business.ResumeWork;
import com.ssm.service.business.ResumeService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResumeServiceImpl implements ResumeService {

	/**
	 * Company reads and writes go through this mapper even though the class serves resumes. The
	 * company methods further down use only this mapper.
	 */
	@Autowired
	private RecruitCompanyMapper recruitcompanyMapper;

	@Autowired
	private ResumeMapper resumeMapper;

	@Autowired
	private ResumeWorkMapper resumeWorkMapper;

	@Autowired
	private ResumeProjectMapper resumeProjectMapper;

	@Autowired
	private ResumeEducationMapper resumeEducationMapper;
	
	@Autowired
	private ResumeRecruitProjectMapper resumeRecruitProjectMapper;
	
	@Autowired
	private InterviewMapper interviewMapper;
	

	@Override
	public int saveResume(Resume resume) {
		return resumeMapper.insertSelective(resume);
	}

	@Override
	public int saveWorkCompany(ResumeWork work) {
		return resumeWorkMapper.insertSelective(work);
	}

	@Override
	public Resume selectByResumeId(Integer resumeId) {
		return resumeMapper.selectByPrimaryKey(resumeId);
	}

	@Override
	public List<ResumeWork> selectWorkListByResumeId(Integer resumeId) {
		return resumeWorkMapper.selectWorkListByResumeId(resumeId);
	}

	@Override
	public int saveProject(ResumeProject project) {
		return resumeProjectMapper.insertSelective(project);
	}

	@Override
	public List<ResumeProject> selectProjectListByResumeId(Integer resumeId) {
		return resumeProjectMapper.selectProjectListByResumeId(resumeId);
	}

	@Override
	public int saveEducation(ResumeEducation edu) {
		return resumeEducationMapper.insertSelective(edu);
	}

	@Override
	public List<ResumeEducation> selectEduListByResumeId(Integer resumeId) {
		return resumeEducationMapper.selectEduListByResumeId(resumeId);
	}

	@Override
	public int selectByUsernameAndMobile(String username, String mobile) {
		// The int comes straight from the mapper query for this username and mobile pair, with no
		// interpretation applied here.
		return resumeMapper.selectByUsernameAndMobile(username, mobile);
	}

	/**
	 * The filter record and the orderBy map go to the mapper together. PageHelper must be called
	 * right before the query, so pageNo 2 with pageSize 10 returns rows 11 to 20.
	 */
	@Override
	public PagedResult<Resume> selectByAllCondition(Resume record, Map<String, String> orderBy, Integer pageNo,
			Integer pageSize) {
		// 设置默认页码
		pageNo = (pageNo == null) ? 1 : pageNo;
		// 设置默认页容量
		pageSize = (pageSize == null) ? 10 : pageSize;
		// 开始分页查询
		PageHelper.startPage(pageNo, pageSize);
		// 查询数据
		List<Resume> list = resumeMapper.selectByAllCondition(record, orderBy);
		// 把List转成分页对象
		PagedResult<Resume> pageResult = BeanUtil.toPagedResult(list);		
		return pageResult;
	}

	/**
	 * Returns a list of Integer values from the mapper, not Resume objects.
	 */
	@Override
	public List<Integer> selectMyStoredResume(Integer userId) {
		return resumeMapper.selectMyStoredResume(userId);
	}

	/**
	 * storeResume and removeStoredResume take the same pair in the same order, resume id first and
	 * user id second.
	 */
	@Override
	public int storeResume(Integer resumeId, Integer userId) {
		return resumeMapper.storeResume(resumeId,userId);
	}

	@Override
	public int updateResume(Resume resume) {
		return resumeMapper.updateByPrimaryKeySelective(resume);
	}

	/**
	 * The ids arrive as strings, and a list of String comes back from the mapper. The list is not
	 * checked here against the ids for length or order.
	 */
	@Override
	public List<String> selectDownloadUrl(String[] ids) {
		return resumeMapper.selectDownloadUrl(ids);
	}

	//从所有简历中查询出当前用户已存储的简历
	@Override
	public PagedResult<Resume> selectStoreByAllCondition(Resume item, Integer myselfId,
			Map<String, String> orderBy,Integer pageNo, Integer pageSize) {
		// 设置默认页码
		pageNo = (pageNo == null) ? 1 : pageNo;
		// 设置默认页容量
		pageSize = (pageSize == null) ? 10 : pageSize;
		// 开始分页查询
		PageHelper.startPage(pageNo, pageSize);
		// 查询数据
		List<Resume> list = resumeMapper.selectStoreByAllCondition(item, myselfId, orderBy);
		// 把List转成分页对象
		PagedResult<Resume> pageResult = BeanUtil.toPagedResult(list);		
		// myselfId is passed between the filter and orderBy, matching the mapper's parameter
		// order. Paging follows the same steps as selectByAllCondition.
		return pageResult;
	}

	@Override
	public int removeStoredResume(Integer resumeId, Integer userid) {
		return resumeMapper.removeStoredResume(resumeId,userid);
	}

	/**
	 * Takes no orderBy, so the row order is whatever the mapper query yields.
	 */
	@Override
	public PagedResult<Resume> selectIsBindingResume(Resume item, Integer pageNo, Integer pageSize) {
		// 设置默认页码
		pageNo = (pageNo == null) ? 1 : pageNo;
		// 设置默认页容量
		pageSize = (pageSize == null) ? 10 : pageSize;
		// 开始分页查询
		PageHelper.startPage(pageNo, pageSize);
		// 查询数据
		List<Resume> list = resumeMapper.selectIsBindingResume(item);
		// 把List转成分页对象
		PagedResult<Resume> pageResult = BeanUtil.toPagedResult(list);	
		return pageResult;
	}

	/**
	 * Pages companies rather than resumes, using recruitcompanyMapper with the same default of
	 * page 1 and size 10.
	 */
	@Override
	public PagedResult<RecruitCompany> selectByAllProjectRelease(RecruitCompany record, Map<String, String> orderBy,Integer pageNo, Integer pageSize) {
		// 设置默认页码
		pageNo = (pageNo == null) ? 1 : pageNo;
		// 设置默认页容量
		pageSize = (pageSize == null) ? 10 : pageSize;
		// 开始分页查询
		PageHelper.startPage(pageNo, pageSize);
		// 查询数据
		List<RecruitCompany> list = recruitcompanyMapper.selectByAllProjectRelease(record,orderBy);
		// 把List转成分页对象
		PagedResult<RecruitCompany> pageResult = BeanUtil.toPagedResult(list);
		return pageResult;
	}

	@Override
	public RecruitCompany selectByCompanyid(Integer companyid) {
		return recruitcompanyMapper.selectByPrimaryKey(companyid);
	}

	@Override
	public int insertSelectLocation(RecruitCompany recruitcompany) {
		return recruitcompanyMapper.insertSelective(recruitcompany);
	}

	@Override
	public int updateLocation(RecruitCompany company) {
		return recruitcompanyMapper.updateByPrimaryKeySelective(company);
	}
	
	//根据ID删除公司
	@Override
	public int delateRecruitCompany(Integer companyid) {
		return recruitcompanyMapper.delateRecruitCompany(companyid);
	}

	@Override
	public List<RecruitCompany> selectByCompanyname(String companyName) {
		return recruitcompanyMapper.selectByCompanyName(companyName);
	}

	/**
	 * All three filters are passed in signature order, and the page limit applies to this single
	 * query.
	 */
	@Override
	public PagedResult<Resume> selectMyBindedResumes(Integer projectId, String userName, Integer createby, Integer pageNo, Integer pageSize) {
		// 设置默认页码
		pageNo = (pageNo == null) ? 1 : pageNo;
		// 设置默认页容量
		pageSize = (pageSize == null) ? 10 : pageSize;
		// 开始分页查询
		PageHelper.startPage(pageNo, pageSize);
		// 查询数据
		List<Resume> list = resumeMapper.selectMyBindedResumes(projectId,userName,createby);
		// 把List转成分页对象
		PagedResult<Resume> pageResult = BeanUtil.toPagedResult(list);		
		// The creator is given by id here, whereas
		// RecruitProjectServiceImpl.selectBindResumesByCondition takes the creator's name.
		return pageResult;
	}

	/**
	 * The bind count comes from resumeMapper, while the bindings themselves are read through
	 * resumeRecruitProjectMapper in selectBindsByResumeId.
	 */
	@Override
	public int selectBindCount(Integer resumeid) {
		return resumeMapper.selectBindCount(resumeid);
	}

	@Override
	public List<ResumeRecruitProject> selectBindsByResumeId(Integer resumeId) {
		return resumeRecruitProjectMapper.selectBindsByResumeId(resumeId);
	}

	@Override
	public List<Interview> selectInterviewsByResumeid(Integer resumeId) {
		return interviewMapper.selectInterviewsByResumeid(resumeId);
	}
	
	@Override
	public int updateResumeEducation(ResumeEducation resumeEducation) {
		return resumeEducationMapper.updateByPrimaryKeySelective(resumeEducation);
	}
	
	@Override
	public int updateResumeWork(ResumeWork resumeWork) {
		return resumeWorkMapper.updateByPrimaryKeySelective(resumeWork);
	}
	
	@Override
	public int updateResumeProject(ResumeProject resumeProject) {
		return resumeProjectMapper.updateByPrimaryKeySelective(resumeProject);
	}

	/**
	 * The four filter strings, including the start and end times, reach the mapper as text; no
	 * date parsing is done here.
	 */
	@Override
	public PagedResult<Map<String, Object>> resumeReport(String workLocation, String userName, String startTime,
			String endTime, Integer pageNo, Integer pageSize) {
		// 设置默认页码
		pageNo = (pageNo == null) ? 1 : pageNo;
		// 设置默认页容量
		pageSize = (pageSize == null) ? 10 : pageSize;
		// 开始分页查询
		PageHelper.startPage(pageNo, pageSize);
		// 查询数据
		List<Map<String,Object>> list = resumeMapper.resumeReport(workLocation,userName,startTime,endTime);
		// 把List转成分页对象
		PagedResult<Map<String,Object>> pageResult = BeanUtil.toPagedResult(list);		
		return pageResult;
	}
	
	/**
     * 查询点击导出报表的数据
     * @param workLocation
     * @param userName
     * @param startTime
     * @param endTime
     * @return
     */
	@Override
	public List<Map<String, Object>> exportResumeReport(String workLocation, String userName, String startTime,
			String endTime) {
		// Unlike resumeReport, no PageHelper.startPage call comes before this query, so the same
		// report rows come back as one full list for export.
		List<Map<String,Object>> list=resumeMapper.resumeReport(workLocation, userName, startTime, endTime);
		return list;
	}
	
	//查询专业信息	
	@Override
	public List<Resume> selectAllMajor() {
		// The lists from selectAllMajor and selectAllCreateUser are returned as the mapper gives
		// them, with no filtering.
		List<Resume> selectAllMajor =resumeMapper.selectAllMajor();
		return selectAllMajor;
	}

	//查询用户信息
	@Override
	public List<Resume> selectAllCreateUser() {
		List<Resume> selectAllCreateUser = resumeMapper.selectAllCreateUser();
		return selectAllCreateUser;
	}
}
