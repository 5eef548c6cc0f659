package com.ssm.mapper.business;

import com.ssm.model.business.ResumeCustom;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Writes here return void, so callers get no affected-row count and cannot tell whether an update
 * or soft delete matched anything. Ids for updateIsDelete arrive as strings.
 */
public interface ResumeCustomMapper {
    /**
     * @description：条件查询、分页查询
     * @param: [resume]
     * @return: java.util.List<com.ssm.model.business.ResumeCustom>
     */
    List<ResumeCustom> selectByAllCondition(@Param("resume") ResumeCustom resume, @Param("orderBy") Map<String, String> orderBy);

    /**
     * @description：自定义简历插入
     * @param: [resumeCustom]
     * @return: void
     */
    void insert(ResumeCustom resumeCustom);

    /**
     * @description：根据自定义简历id查询单个简历信息
     * @param: [resumeId]
     * @return: com.ssm.model.business.ResumeCustom
     */
    ResumeCustom getByResumeId(@Param("resumeId") Integer resumeId);

    /**
     * @description：根据自定义简历id更改是否删除状态进而实现伪删除
     * @param: [resumeIds, isDelete]
     * @return: void
     */
    void updateIsDelete(@Param("resumeIds") String[] resumeIds, @Param("isDelete") Integer isDelete);

    /**
     * @description：根据自定义简历id更新简历信息
     * @param: [record]
     * @return: void
     */
    void update(ResumeCustom record);

    /**
     * @description：根据手机号查询自定义简历
     * @param: [mobile]
     * @return: java.util.List<com.ssm.model.business.ResumeCustom>
     */
    List<ResumeCustom> listByMobile(@Param("mobile") String mobile);

    /**
     * Takes no parameters; the statement alone decides which rows come back.
     */
    List<ResumeCustom> selectAllCreateUser();
}
