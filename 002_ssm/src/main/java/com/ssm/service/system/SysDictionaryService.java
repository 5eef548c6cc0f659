/*
 * Declares dictionary entry operations: lists by namespace, optionally only enabled entries,
 * lookup of one entry by namespace and value or by id, keyword search, two paged queries taking an
 * example record, and save and update calls that return an int.
 */
package com.ssm.service.system;

import com.ssm.model.system.SysDictionary;
import com.ssm.util.page.PagedResult;

import java.util.List;

public interface SysDictionaryService {

    List<SysDictionary> selectByNamespace(String namespace);

    List<SysDictionary> selectByEnabledNamespace(String namespace);

    /**
     * 查询所有参数信息
     */
    List<SysDictionary> selectConstCategory();

    PagedResult<SysDictionary> findByCondition(SysDictionary record, Integer pageNo, Integer pageSize);

    PagedResult<SysDictionary> selectByCondition(SysDictionary record, Integer pageNo, Integer pageSize);

    SysDictionary selectByNamespaceAndValue(String namespace, String value);

    int saveSysDictionary(SysDictionary record);

    SysDictionary selectById(Integer id);

    int updateSysDictionary(SysDictionary item);

    List<SysDictionary> selectByAllKeyword(String keyword);

}
