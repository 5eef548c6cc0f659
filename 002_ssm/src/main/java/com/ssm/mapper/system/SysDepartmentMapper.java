/*
 * Maps department rows through MyBatis in two ways: by primary key, or by a SysDepartmentExample
 * criteria object that the count, delete, select and update-by-example methods share. The
 * update-by-example methods bind the new values as record and the filter as example.
 */
package com.ssm.mapper.system;

import com.ssm.model.system.SysDepartment;
import com.ssm.model.system.SysDepartmentExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDepartmentMapper {
    /**
     * Counts the rows that match the example's criteria.
     */
    int countByExample(SysDepartmentExample example);

    int deleteByExample(SysDepartmentExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SysDepartment record);

    int insertSelective(SysDepartment record);

    List<SysDepartment> selectByExampleWithBLOBs(SysDepartmentExample example);

    List<SysDepartment> selectByExample(SysDepartmentExample example);
    
    /*选择所有组织*/
    List<SysDepartment> selectAll();

    SysDepartment selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SysDepartment record, @Param("example") SysDepartmentExample example);

    int updateByExampleWithBLOBs(@Param("record") SysDepartment record, @Param("example") SysDepartmentExample example);

    int updateByExample(@Param("record") SysDepartment record, @Param("example") SysDepartmentExample example);

    int updateByPrimaryKeySelective(SysDepartment record);

    int updateByPrimaryKeyWithBLOBs(SysDepartment record);

    int updateByPrimaryKey(SysDepartment record);

    List<SysDepartment> sysDepartmentList();

    List<SysDepartment> sysDepartmentQuery(SysDepartment sysDepartment);

    /**
     * Returns one department for the given parentid. MyBatis fails if the query yields more than
     * one row.
     */
    SysDepartment sysDepartmentParentid(@Param("parentid") Integer parentid);

    /**
     * This method and the next return a boxed Integer, so a missing value arrives as null and must
     * be checked before unboxing.
     */
    Integer selectParentid(Integer id);

    Integer selectMaxParentid(Integer parentId);
}
