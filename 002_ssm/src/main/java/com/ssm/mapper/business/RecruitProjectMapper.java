/*
 * Maps recruiting projects through MyBatis. Single-object methods need at most one matching row,
 * because MyBatis raises an error when such a query returns several.
 */
package com.ssm.mapper.business;

import com.ssm.model.business.RecruitCompany;
import com.ssm.model.business.RecruitProject;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RecruitProjectMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(RecruitProject record);

    int insertSelective(RecruitProject record);

    RecruitProject selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(RecruitProject record);

    int updateByPrimaryKey(RecruitProject record);
    //条件查询
    List<RecruitProject> selectAllByCondition(RecruitProject recruitProject);
    //所有的招聘公司名称
    List<RecruitCompany> selectBuAllRecruitCompany();

    //查询所有在招的项目
    List<RecruitProject> selectAllRecruitmentProject();

    /**
     * Bound as CompanyId with a capital C. Returns one project, or null when no row matches.
     */
    RecruitProject selectByCompanyId(@Param("CompanyId") Integer companyId);

    int selectUserRole(@Param("userid") Integer userid, @Param(("roleid")) Integer roleid);
}
