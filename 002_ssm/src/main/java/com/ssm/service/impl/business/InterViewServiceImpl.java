/*
 * Serves interview and interview-record data by passing each call to one of two MyBatis mappers,
 * one for interviews and one for records. The two list queries are paged: they replace missing
 * paging values, arm PageHelper for the current thread, run the mapper query and wrap the rows in
 * a PagedResult. The other methods make a single mapper call and return its result unchanged.
 */
package com.ssm.service.impl.business;

import com.github.pagehelper.PageHelper;
import com.ssm.mapper.business.InterviewMapper;
import com.ssm.mapper.business.InterviewRecordMapper;
import com.ssm.model.business.Interview;
import com.ssm.model.business.InterviewRecord;
import com.ssm.model.business.InterviewSearchItem;
import com.ssm.service.business.InterViewService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InterViewServiceImpl implements InterViewService {

    @Autowired
    private InterviewMapper interviewMapper;

    @Autowired
    private InterviewRecordMapper interviewRecordMapper;

    /**
     * PageHelper.startPage applies only to the next MyBatis query on this thread, so it must stay
     * directly before the mapper call. With pageNo and pageSize both null, the query returns page
     * 1 of 10 rows; pageNo 3 with pageSize 10 returns rows 21 to 30.
     */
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
        return pageresult;
    }

    @Override
    public int updateByPrimaryKeySelective(Interview interview) {
        return interviewMapper.updateByPrimaryKeySelective(interview);
    }

    @Override
    public Interview selectByPrimaryKey(Integer id) {
        return interviewMapper.selectByPrimaryKey(id);
    }

    //查询面试官参与的面试项目
    @Override
    public PagedResult<Interview> selectInterViewByInterviewer(InterviewSearchItem item, Integer pageNo, Integer pageSize) {
        //设置默认页码
        pageNo=(pageNo==null)?1:pageNo;
        //设置默认页容量
        pageSize=(pageSize==null)?10:pageSize;
        //开始分页查询
        PageHelper.startPage(pageNo, pageSize);
        //查询数据
        List<Interview> list = interviewMapper.selectInterViewByInterviewer(item);
        //把List转成分页对象
        PagedResult<Interview> pageresult = BeanUtil.toPagedResult(list);
        // The page is built the same way as in selectInterViewInviteData. Only the mapper query
        // differs, and it filters by interviewer.
        return pageresult;
    }

    //根据面试记录查询信息
    @Override
    public InterviewRecord selectByInterviewId(Integer interviewid, Integer userid) {
        // Both ids go to the mapper in the order interview id, then user id. The record is
        // returned exactly as the mapper gives it.
        return interviewRecordMapper.selectByInterviewId(interviewid, userid);
    }

  //面试官填写面试评价和结果
    @Override
    public int updateByPrimaryKeySelectIRecordive(InterviewRecord interviewRecord) {
        // The int returned is the mapper's update result, passed on without any check.
        return interviewRecordMapper.updateByPrimaryKeySelective(interviewRecord);
    }

    //点击某某某，则有面试官评价这一条信息
	@Override
	public InterviewRecord selectByInterviewId2(Integer recordid) {
		return interviewRecordMapper.selectByInterviewId2(recordid);
	}
	//查询面试进程
	@Override
	public List<InterviewRecord> selectinterviewSchedule(Integer interviewid) {
		return interviewRecordMapper.selectinterviewSchedule(interviewid);
	}

	@Override
	public List<InterviewRecord> selectByInterviewId3(Integer interviewid) {
		return interviewRecordMapper.selectByInterviewId3(interviewid);
	}

}
