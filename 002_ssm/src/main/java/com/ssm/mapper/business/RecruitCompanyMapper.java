/*
 * Maps recruiting-company rows to RecruitCompany objects through MyBatis, and write methods return
 * affected row counts.
 */
package com.ssm.mapper.business;

import com.ssm.model.business.RecruitCompany;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface RecruitCompanyMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(RecruitCompany record);

    int insertSelective(RecruitCompany record);

    RecruitCompany selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(RecruitCompany record);

    int updateByPrimaryKey(RecruitCompany record);

    /**
     * The filter object is bound as RecruitCompany, with a capital R, so the SQL reads its fields
     * through that prefix. The string map is passed alongside it as orderBy.
     */
    List<RecruitCompany> selectByAllProjectRelease(@Param("RecruitCompany") RecruitCompany recruitCompany, @Param("orderBy") Map<String, String> orderBy);

    RecruitCompany selectByCompanyid(@Param("RecruitCompany") RecruitCompany recruitCompany);

    List<RecruitCompany> selectByCompanyName(@Param("companyName") String companyName);

    /**
     * The company id is bound as companyid, and the int result is the number of rows the statement
     * changed.
     */
    int delateRecruitCompany(@Param("companyid") Integer companyId);

    List<RecruitCompany> selectByAllRecruitCompany();
}
