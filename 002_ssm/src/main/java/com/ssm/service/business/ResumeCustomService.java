/*
 * Declares the service for ResumeCustom records. It offers a paged search that combines an example
 * object with a string map of extra filters, plus add, lookup by id, batch delete by string ids,
 * update, and lookups by mobile number and of creators.
 */
package com.ssm.service.business;

import com.ssm.model.business.ResumeCustom;
import com.ssm.util.page.PagedResult;

import java.util.List;
import java.util.Map;

public interface ResumeCustomService{
	/**
	 * 查询部分简历（多条件查询）
	 */ 
	PagedResult<ResumeCustom> selectByAllCondition(
			ResumeCustom search,Map<String,String> ParamMap,Integer pageNum,Integer pageSize);
	
	/**
	 * 添加部分简历
	 */
	Integer add(ResumeCustom resumeCustom);
	
	/**
	 * Takes an Integer id, while delete receives its ids as strings.
	 */
	ResumeCustom getByResumeId(Integer resumeId);
	
	/**
	 * 删除部分简历
	 * @param resumeid
	 */
	public void delete(String[] resumeid);//删除
	
	/**
	 * 修改部分简历
	 * @param resumeCustom
	 */
	void update(ResumeCustom resumeCustom);
	
	/**
	 * 验证手机号是否已被注册
	 * @param mobileNumber
	 */
	List<ResumeCustom> listByMobile(String mobileNumber);
	/**
	 * 初始化创建人
	 * @return
	 */
	public List<ResumeCustom> selectAllCreateUser();

}
