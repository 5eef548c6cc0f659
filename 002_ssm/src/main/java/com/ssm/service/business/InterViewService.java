package com.ssm.service.business;

import com.ssm.model.business.Interview;
import com.ssm.model.business.InterviewRecord;
import com.ssm.model.business.InterviewSearchItem;
import com.ssm.util.page.PagedResult;

import java.util.List;

/**
 * Interview lookups and updates. selectByInterviewId takes the interview id first and the user id
 * second; both are Integer, so swapped arguments compile silently. RecruitProjectService
 * declares selectInterViewInviteData with the same signature.
 */
public interface InterViewService{
	/**
	 * 查询邀请列表
	 * 
	 */
	PagedResult<Interview> selectInterViewInviteData(InterviewSearchItem interviewSearchItem, Integer pageNumber,
			Integer pageSize);

	/**
	 * 修改 Interview信息
	 * 
	 */
	int updateByPrimaryKeySelective(Interview record);

	/**
	 * 查询InterView by id
	 * 
	 */
	Interview selectByPrimaryKey(Integer interviewId);

	/**
	 * 根据被面试人id，面试岗位id查询面试记录
	 * 
	 */
	InterviewRecord selectByInterviewId(Integer interviewid, Integer userid);

	/**
	 * 根据recordid 查询 InterviewRecord
	 * 
	 */
	InterviewRecord selectByInterviewId2(Integer recordid);

	/**
	 * 根据 interviewid 修改
	 * 
	 */
	int updateByPrimaryKeySelectIRecordive(InterviewRecord record);

	/**
	 * 显示可面试时间
	 * 
	 */
	List<InterviewRecord> selectinterviewSchedule(Integer interviewid);

	/**
	 * 根据 interviewid 查询 面试评价
	 * 
	 */
	List<InterviewRecord> selectByInterviewId3(Integer interviewId);

	/**
	 * 根据面试官查询收到的面试邀请
	 * 
	 */
	public PagedResult<Interview> selectInterViewByInterviewer(InterviewSearchItem searchItem, Integer pageNumber,
			Integer pageSize);

}
