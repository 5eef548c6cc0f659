/*
 * Stores records that link a resume to a recruiting project through MyBatis, and queries those
 * links by project or by resume.
 */
package com.ssm.mapper.business;

import com.ssm.model.business.ResumeRecruitProject;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ResumeRecruitProjectMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(ResumeRecruitProject record);

    int insertSelective(ResumeRecruitProject record);

    ResumeRecruitProject selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ResumeRecruitProject record);

    int updateByPrimaryKey(ResumeRecruitProject record);

    /**
     * Narrows one project's links by two user-name strings, bound as re_username and su_username.
     */
    List<ResumeRecruitProject> selectBindResumes(@Param("projectId")Integer projectId, @Param("re_username") String re_username, @Param("su_username") String su_username);

    /**
     * The Java id is bound as projectId and resumeid as resumeId, so the order of the arguments
     * matters. The result is the number of rows inserted.
     */
    int insertResumeRecruitProject(@Param("projectId") Integer id, @Param("resumeId") Integer resumeid, @Param("userId") Integer userId);

    List<ResumeRecruitProject> selectBindsByResumeId(@Param("resumeid")Integer resumeid);

    List<ResumeRecruitProject> selectBindsByProjectId(@Param("projectid") Integer projectid);
}
