/*
 * Maps job positions through MyBatis, either by primary key or through a SysPositionExample
 * criteria object. The example-based updates bind the filter as example and the new values as
 * record.
 */
package com.ssm.mapper.system;

import com.ssm.model.system.SysPosition;
import com.ssm.model.system.SysPositionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysPositionMapper {
    /**
     * Counts the positions that match the example's criteria.
     */
    int countByExample(SysPositionExample example);

    int deleteByExample(SysPositionExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SysPosition record);

    int insertSelective(SysPosition record);

    List<SysPosition> selectByExample(SysPositionExample example);

    SysPosition selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SysPosition record, @Param("example") SysPositionExample example);

    int updateByExample(@Param("record") SysPosition record, @Param("example") SysPositionExample example);

    int updateByPrimaryKeySelective(SysPosition record);

    int updateByPrimaryKey(SysPosition record);

    List<SysPosition> getPostionFind(SysPosition sysPosition);

    /**
     * Returns void, so the caller gets no affected-row count and cannot tell whether a row
     * matched.
     */
    void deleteSysPostion(Integer id);

    /**
     * Boxed Integer result; null when no value comes back.
     */
    Integer QuerySysPostionId(Integer id);

    List<SysPosition> selectAllPostion();

}
