/*
 * Declares department operations: full lists, a paged query filtered by an example record,
 * selective insert and update, lookup by id, a count, and lookups of a parent id and of the
 * largest parent id under a parent.
 */
package com.ssm.service.system;

import com.ssm.model.system.SysDepartment;
import com.ssm.util.page.PagedResult;

import java.util.List;

public interface SysDepartmentService {

    List<SysDepartment> findAll();

    List<SysDepartment> getDepartmentList();

    PagedResult<SysDepartment> sysDepartmentQuery(SysDepartment record, Integer pageNo, Integer pageSize);

    void updateByPrimaryKeySelective(SysDepartment record);

    void insertSelective(SysDepartment record);

    SysDepartment selectByPrimaryKey(Integer id);

    int countByExample();

    SysDepartment sysDepartmentParentid(Integer parentid);

    Integer selectParentid(Integer id);

    Integer selectMaxParentid(Integer parentid);
}
