/*
 * Reads and edits dictionary entries through MyBatis, grouped by a namespace string. Lookups can
 * fetch a whole namespace, only its enabled entries, or one entry by namespace and value. Lookups
 * with several arguments bind them by their @Param names, and list lookups return an empty list
 * when nothing matches.
 */
package com.ssm.mapper.system;

import com.ssm.model.system.SysDictionary;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysDictionaryMapper {
    /**
     * Returns the number of deleted rows: 0 when no entry has that id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SysDictionary record);

    int insertSelective(SysDictionary record);

    SysDictionary selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SysDictionary record);

    int updateByPrimaryKey(SysDictionary record);
    /**
     * 根据对应的命名空间获取字典表数据
     * @param namespace 命名空间
     * @return 字典表数据list
     **/
    List<SysDictionary> selectByNamespace(@Param("namespace")String namespace);
    /**
     * 根据对应的命名空间获取字典表中有效的数据
     * @param namespace 命名空间
     * @return 字典表数据list
     **/
    List<SysDictionary> selectByEnabledNamespace(@Param("namespace") String namespace);
    /**
     * 获取所有的常用分类
     * @return 字典的由常用类别的集合
     **/
    List<SysDictionary> selectConstCategory();
    /**
     * 根据条件查询字典
     *@param sysDictionary 用户传过来的查询信息
     * @return 字典的集合
     **/
    List<SysDictionary> selectByCondition(SysDictionary sysDictionary);
    //第二个
    List<SysDictionary> selectByCondition2(SysDictionary sysDictionary);

    //通过字典的命名空间和他的键值找到字典对象
    SysDictionary selectByNamespaceAndValue(@Param("namespace")String namespace,@Param("value")String value);
}
