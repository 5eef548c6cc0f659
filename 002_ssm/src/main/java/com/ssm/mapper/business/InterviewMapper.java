/*
 * Declares the MyBatis mapper for interview rows. Each method is bound by name to a mapped SQL
 * statement, and each @Param name is the key that statement uses to read its argument. Write
 * methods return the affected row count, so zero means no row matched.
 */
package com.ssm.mapper.business;

import com.ssm.model.business.Interview;
import com.ssm.model.business.InterviewSearchItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface InterviewMapper {

    /**
     * Returns 0 when no interview has that id and nothing was deleted.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(Interview record);

    int insertSelective(Interview record);

    Interview selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(Interview record);

    int updateByPrimaryKey(Interview record);

    /**
     * 分页查询面试名单
     * @param item
     * @return
     */
    List<Interview> selectInterViewInviteData(@Param("item") InterviewSearchItem item);

    /**
     * 根据简历的id，查询该简历的面试记录
     * @param resumeid
     * @return
     */
    List<Interview> selectInterviewsByResumeid(@Param("resumeid")Integer resumeid);

    /**
     * 根据招聘项目的id，查询正在面试的简历的个数
     * @param projectid
     * @return
     */
    int selectInterviewingResumesByProjectId(@Param("projectid")Integer projectid);

    /**
     * 根据招聘项目的id，查询已被录用的简历的个数
     * @param projectid 招聘项目id
     * @return
     */
    int selectEmployedResumesByProjectId(@Param("projectid")Integer projectid);

    /**
     * Binds its InterviewSearchItem under the same name item as selectInterViewInviteData, so one
     * search object can be passed to either query.
     */
    List<Interview> selectInterViewByInterviewer(@Param("item") InterviewSearchItem item);
}
