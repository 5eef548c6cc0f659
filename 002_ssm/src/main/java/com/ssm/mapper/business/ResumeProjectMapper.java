/*
 * Persists the project-experience entries attached to a resume through MyBatis, and lists them by
 * resume id, giving an empty list when none exist.
 */
package com.ssm.mapper.business;

import com.ssm.model.business.ResumeProject;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ResumeProjectMapper {

    /**
     * Returns 0 when no entry has that id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(ResumeProject record);

    int insertSelective(ResumeProject record);

    ResumeProject selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ResumeProject record);

    int updateByPrimaryKey(ResumeProject record);

    /**
     * 通过简历id获取所有项目经历
     * @param resumeId
     * @return
     */
    List<ResumeProject> selectProjectListByResumeId(@Param("resumeId") Integer resumeId);
}
