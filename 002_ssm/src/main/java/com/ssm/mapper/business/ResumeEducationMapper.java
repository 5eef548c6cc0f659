/*
 * Reads and writes a resume's education entries through MyBatis, and write methods return affected
 * row counts.
 */
package com.ssm.mapper.business;

import com.ssm.model.business.ResumeEducation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ResumeEducationMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(ResumeEducation record);

    int insertSelective(ResumeEducation record);

    ResumeEducation selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ResumeEducation record);

    int updateByPrimaryKey(ResumeEducation record);

    /**
     * Returns every education entry of one resume, or an empty list, not null, when it has none.
     */
    List<ResumeEducation> selectEduListByResumeId(@Param("resumeId") Integer resumeId);
}
