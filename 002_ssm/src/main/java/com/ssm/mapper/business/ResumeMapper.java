package com.ssm.mapper.business;

import com.ssm.model.business.Resume;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Several lookups pass criteria as "resume" and sort options as "orderBy"; the mapping reads those
 * names, not the Java parameter names.
 */
public interface ResumeMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(Resume record);

    int insertSelective(Resume record);

    /**
     * Returns null when the id has no row.
     */
    Resume selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(Resume record);

    int updateByPrimaryKey(Resume record);

    /**
     * 根据手机和姓名查询简历的数量
     *
     * @param username
     * @param mobile
     * @return
     */
    int selectByUsernameAndMobile(@Param("username") String username, @Param("mobile") String mobile);
    /**
     * @description：自定义条件查询、分页查询
     * @param: [resume]
     * @return: java.util.List<com.ssm.model.business.Resume>
     */
    List<Resume> selectByAllCondition(@Param("resume") Resume resume, @Param("orderBy") Map<String, String> orderBy);
    /**
     * 根据用户Id查询我收藏的简历的简历id
     *
     * @param userId 用户id
     * @return 简历
     */
    List<Integer> selectMyStoredResume(@Param("userId") Integer userId);

    /**
     * 收藏简历，向用户-简历关联的表中插入数据
     *
     * @param resumeId 简历id
     * @param userId   用户id
     * @return 插入的行数
     */
    int storeResume(@Param("resumeId") Integer resumeId, @Param("userId") Integer userId);

    /**
     * 根据简历id数组来获取简历附件下载路径
     *
     * @param ids 简历id数组
     * @return 简历附件下载路径
     */
    List<String> selectDownloadUrl(@Param("array") String[] ids);

    /**
     * 获取简历收藏夹内简历
     *
     * @param resume 查询条件
     * @param userId 用户id
     * @return 收藏的简历列表
     */
    List<Resume> selectStoreByAllCondition(@Param("resume") Resume resume, @Param("myselfId") Integer userId,
                                           @Param("orderBy") Map<String, String> orderBy);

    /**
     * 根据简历id和用户id取消收藏
     *
     * @param resumeId 简历id
     * @param userId   用户id
     * @return 是否成功
     */
    int removeStoredResume(@Param("resumeId") Integer resumeId, @Param("userId") Integer userId);

    /**
     * 查询是否已绑定
     *
     * @param resume 传入参数
     * @return 查询结果
     */
    List<Resume> selectIsBindingResume(@Param("resume") Resume resume);

    /**
     * 查询已绑定的简历（此处可以使用limit和offset通过分页来查询简历列表）
     *
     * @param projectId 招聘项目id
     * @return 查询结果
     */
    List<Resume> selectMyBindedResumes(@Param("projectId") Integer projectId, @Param("userName") String userName, @Param("userid") Integer userid);

    /**
     * 查询已绑定的简历的数量（用于算得一共有多少页）
     *
     * @return 总数
     */
    int selectBindCount(@Param("resumeid") Integer resumeid);

    /**
     * Each row comes back as a map keyed by column label. The time bounds are passed through as
     * strings; this method does no date parsing.
     */
    List<Map<String, Object>> resumeReport(@Param("workLocation") String workLocation, @Param("userName") String userName, @Param("startTime") String startTime, @Param("endTime") String endTime);


    /**
     * Returns Resume objects, not strings; only the fields the statement selects are filled.
     */
    List<Resume> selectAllMajor();

    List<Resume> selectAllCreateUser();
}
