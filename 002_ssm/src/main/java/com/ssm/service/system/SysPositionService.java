/*
 * Declares job position operations: paged search by an example record, delete, insert and
 * selective update, lookup by id, a full list, and a check by department id that returns an
 * Integer for that department's positions.
 */
package com.ssm.service.system;

import com.ssm.model.system.SysPosition;
import com.ssm.util.page.PagedResult;

import java.util.List;

public interface SysPositionService {

    /**
     * 功能描述：系统岗位查询
     */

    PagedResult<SysPosition> getPostionFind(SysPosition record, Integer pageNo, Integer pageSize);


    void deleteSysPostion(Integer id);

    /**
     * 功能描述：根据部门id查询是否有岗位
     */
    Integer QuerySysPostionId(Integer depid);

    /**
     * 功能描述：添加岗位
     */
    void insertSelective(SysPosition record);


    SysPosition selectByPrimaryKey(Integer id);

    void updateByPrimaryKeySelective(SysPosition record);

    List<SysPosition> selectAllPostion();
}
