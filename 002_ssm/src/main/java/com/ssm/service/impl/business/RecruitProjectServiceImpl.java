/*
 * Handles recruitment projects: listing and editing projects, binding resumes to projects, reading
 * companies, creating interviews and interview records, and counting resumes per project. Five
 * mappers are injected, and each method calls exactly one of them and returns its result
 * unchanged. The paged queries replace missing page values, call PageHelper.startPage and then the
 * mapper, so no other query may run between those two steps. Creating an interview and its record
 * takes two separate calls, insertInterview and insertInterviewRecord, which this class does not
 * link.
 */
package com.ssm.service.impl.business;

import com.github.pagehelper.PageHelper;
import com.ssm.mapper.business.InterviewMapper;
import com.ssm.mapper.business.InterviewRecordMapper;
import com.ssm.mapper.business.RecruitCompanyMapper;
import com.ssm.mapper.business.RecruitProjectMapper;
import com.ssm.mapper.business.ResumeRecruitProjectMapper;
import com.ssm.model.business.Interview;
import com.ssm.model.business.InterviewRecord;
import com.ssm.model.business.InterviewSearchItem;
import com.ssm.model.business.RecruitCompany;
import com.ssm.model.business.RecruitProject;
import com.ssm.model.business.ResumeRecruitProject;
import com.ssm.service.business.RecruitProjectService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RecruitProjectServiceImpl implements RecruitProjectService {

    @Autowired
    private RecruitProjectMapper recruitProjectMapper;

    @Autowired
    private RecruitCompanyMapper recruitCompanyMapper;
	
    @Autowired
    private ResumeRecruitProjectMapper resumeRecruitProjectMapper;
    
    @Autowired
	private InterviewMapper interviewMapper;
    
    @Autowired
	private InterviewRecordMapper interviewRecordMapper;

    /**
     * Missing page values become page 1 and size 10. PageHelper then limits only the next query on
     * this thread, so pageNo 2 with pageSize 10 returns rows 11 to 20 of the filtered projects.
     */
    @Override
    public PagedResult<RecruitProject> selectAllByCondition(RecruitProject condition, Integer pageNo,Integer pageSize) {
        //设置默认页码
    	pageNo=(pageNo==null)?1:pageNo;
        //设置默认页容量
    	pageSize=(pageSize==null)?10:pageSize;
        //开始分页查询
        PageHelper.startPage(pageNo, pageSize);
        //查询数据
        List<RecruitProject> list =recruitProjectMapper.selectAllByCondition(condition);
        //把list转成分页对象
        PagedResult<RecruitProject> pageresult= BeanUtil.toPagedResult(list);
        return pageresult;
    }

    //根据职位id查询对应企业的所有信息
    @Override
    public RecruitProject findByPrimaryKey(Integer id) {
        return recruitProjectMapper.selectByPrimaryKey(id);
    }

    //修改职位信息
    @Override
    public int updateByRecruitProject(RecruitProject record) {
        // This uses the same mapper method as updateByPrimaryKeySelective further down, so both
        // methods write a RecruitProject the same way.
        return recruitProjectMapper.updateByPrimaryKeySelective(record);
    }

    //绑定简历查询(简历名字查询和简历创建人查询)
    @Override
    public PagedResult<ResumeRecruitProject> selectBindResumesByCondition(
            Integer projectId, Integer pageNo, Integer pageSize, String name, String createrName) {
        //设置默认页码
        pageNo=(pageNo==null)?1:pageNo;
        //设置默认页容量
        pageSize=(pageSize==null)?10:pageSize;
        //开始分页查询
        PageHelper.startPage(pageNo, pageSize);
        //查询数据
        List<ResumeRecruitProject> list = resumeRecruitProjectMapper.selectBindResumes(projectId,name,createrName);
        //把list转成分页对象
        PagedResult<ResumeRecruitProject> pageresult= BeanUtil.toPagedResult(list);
        
        // In the signature the paging arguments sit between projectId and the filters. The mapper
        // receives only projectId, name and createrName, in that order.
        return pageresult;
    }

    //查询企业名称
    @Override
    public List<RecruitCompany> selectByAllRecruitCompany() {
        return recruitCompanyMapper.selectByAllRecruitCompany();
    }
    
    //发布职位
    @Override
    public int insertRecruitProject(RecruitProject recruitProject) {
        return recruitProjectMapper.insertSelective(recruitProject);
    }
    
    //选择招聘项目
    @Override
    public List<RecruitProject> selectAllRecruitmentProject() {
        return recruitProjectMapper.selectAllRecruitmentProject();
    }

    //绑定简历
	@Override
	public int insertResumeRecruitProject(Integer pId, Integer rId, Integer userid) {
		// Arguments are forwarded in the order project id, resume id, user id. All three are
		// Integer, so swapping them at a call site would not be caught by the compiler.
		return resumeRecruitProjectMapper.insertResumeRecruitProject(pId,rId,userid);
	}

	//根据企业ID获得其详细信息
	@Override
	public RecruitProject selectByCompanyId(Integer CompanyId) {
		return recruitProjectMapper.selectByCompanyId(CompanyId);
	}
	
	//点击绑定简历展示简历的所有信息
	@Override
	public ResumeRecruitProject selectBindByPrimaryKey(Integer bindId) {
		// This read and updateBindByResumeRecruitProject both go through
		// resumeRecruitProjectMapper and address one binding record by its key.
		return resumeRecruitProjectMapper.selectByPrimaryKey(bindId);
	}
	
	//编辑绑定简历的  面试推荐
	@Override
	public int updateBindByResumeRecruitProject(ResumeRecruitProject record) {
		return resumeRecruitProjectMapper.updateByPrimaryKeySelective(record);
	}
	
	//根据用户ID获得对某一项目具有该角色的权限
	@Override
	public int selectUserRole(Integer userid, Integer roleid) {
		// The result is whatever int the mapper query yields for this user and role pair; no check
		// is applied here.
		return recruitProjectMapper.selectUserRole(userid,roleid);
	}
	

    /**
     * 新增面试（面试邀请）
     *
     * @param record
     * @return
     */
	@Override
	public int insertInterview(Interview record) {
		return interviewMapper.insertSelective(record);
	}

	@Override
	public int insertInterviewRecord(InterviewRecord record) {
		return interviewRecordMapper.insertSelective(record);
	}

    //根据项目查询面试邀请列表
    @Override
    public PagedResult<Interview> selectInterViewInviteData(InterviewSearchItem item, Integer pageNo, Integer pageSize) {
        //设置默认页码
        pageNo=(pageNo==null)?1:pageNo;
        //设置默认页容量
        pageSize=(pageSize==null)?10:pageSize;
        //开始分页查询
        PageHelper.startPage(pageNo, pageSize);
        //查询数据
        List<Interview> list = interviewMapper.selectInterViewInviteData(item);
        //把List转成分页对象
        PagedResult<Interview> pageresult = BeanUtil.toPagedResult(list);
        // Runs the same mapper query with the same paging steps as
        // InterViewServiceImpl.selectInterViewInviteData. The two services therefore build their
        // pages identically for the same arguments.
        return pageresult;
    }
	
	//根据项目查询在面简历数
	@Override
	public int selectInterviewingResumesByProjectId(Integer projectid) {
		// This count and the employed count below come from two separate queries on the interview
		// mapper, so calling both gives two independent reads.
		return interviewMapper.selectInterviewingResumesByProjectId(projectid);
	}
	
	//查询项目下已录用简历数
	@Override
	public int selectEmployedResumesByProjectId(Integer projectid) {
		return interviewMapper.selectEmployedResumesByProjectId(projectid);
	}
	
	//查询项目前已推荐简历数
	@Override
	public List<ResumeRecruitProject> selectBindsByProjectId(Integer projectid) {
		return resumeRecruitProjectMapper.selectBindsByProjectId(projectid);
	}
	
	//初步确认人选
	@Override
	public int updateByPrimaryKeySelective(RecruitProject rProject) {
		return recruitProjectMapper.updateByPrimaryKeySelective(rProject);
	}
	}
