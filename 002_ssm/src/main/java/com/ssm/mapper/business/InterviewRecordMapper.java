/*
 * Reads and writes interview records through MyBatis. The lookups by interview bind the id as
 * interviewId even where the Java parameter is spelled InterviewId or interviewid, so the SQL
 * always uses that one name. Single-record lookups return null when nothing matches, and MyBatis
 * throws if such a query returns more than one row.
 */
package com.ssm.mapper.business;

import com.ssm.model.business.InterviewRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface InterviewRecordMapper {

    /**
     * Returns the deleted row count: 0 when no record has that id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(InterviewRecord record);

    int insertSelective(InterviewRecord record);

    InterviewRecord selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(InterviewRecord record);

    int updateByPrimaryKey(InterviewRecord record);

    /**
     * 根据招聘id,查询对这份招聘的面试记录
     * @param InterviewId
     * @return
     */
    InterviewRecord selectByInterviewId(@Param("interviewId") Integer InterviewId,@Param("userId") Integer userId);
    /**
     * 根据面试记录id,查询这条面试记录
     * @param recordid 面试记录id
     * @return
     */
    InterviewRecord selectByInterviewId2(@Param("recordid")Integer recordid);

    /**
     * 根据面试流程id,查询整个面试流程的面试记录
     * @param interviewId 流程id
     * @return
     */
    List<InterviewRecord> selectinterviewSchedule(@Param("interviewId") Integer interviewId);

    /**
     * 根据招聘id，查询面试记录根据时间降序
     * @param interviewid
     * @return
     */
    List<InterviewRecord> selectByInterviewId3(@Param("interviewId") Integer interviewid);
}
