/*
 * Holds a resume's work-history entries through MyBatis.
 */
package com.ssm.mapper.business;

import com.ssm.model.business.ResumeWork;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ResumeWorkMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(ResumeWork record);

    int insertSelective(ResumeWork record);

    ResumeWork selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ResumeWork record);

    int updateByPrimaryKey(ResumeWork record);

    /**
     * Lists all work entries of one resume, or an empty list when there are none.
     */
    List<ResumeWork> selectWorkListByResumeId(@Param("resumeId") Integer resumeId);
}
