/*
 * Handles the position pages under sysPosition: a paged list with the department tree, add and
 * edit forms, and delete. The list page builds the tree the way DepartmentController does, taking
 * level-1 departments as roots and passing each with the full list to
 * PackageBeanUtils.packageParentDepartmentlist. The add and edit forms get the flat department
 * list as list instead. PositionValidator, registered in InitBinder, checks the bound sysPosition
 * in the add and update handlers, and each of those reloads the flat list before showing its form
 * again after errors.
 */
package com.ssm.controller.system;

import com.alibaba.fastjson.JSON;
import com.ssm.model.system.SysDepartment;
import com.ssm.model.system.SysPosition;
import com.ssm.model.system.SysUser;
import com.ssm.model.validator.PositionValidator;
import com.ssm.service.system.SysDepartmentService;
import com.ssm.service.system.SysPositionService;
import com.ssm.util.PackageBeanUtils;
import com.ssm.util.Util;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.DataBinder;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 
 * 
 岗位
 *
 */
@RequestMapping("sysPosition")
@Controller
public class PositionController {
	/**
	 * Supplies the department list used by the list page and the forms.
	 */
	@Autowired
	private SysDepartmentService serviceDepartmentService;
	@Autowired
	private SysPositionService sysPositionService;

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("getPositionManagement")
	@ResponseBody
	public ModelAndView getPositionManagement(HttpServletRequest request, SysPosition sysPosition, Integer pageNo,
			Integer pageSize, HttpSession session) {
		ModelAndView view = new ModelAndView("sysposition/positionManagement");
		List<SysDepartment> sysDepartmentlist = serviceDepartmentService.getDepartmentList();
		// 保存父的List数据
		List<SysDepartment> parenpagelist = new ArrayList<SysDepartment>();
		// A null or empty department list leaves no roots, so the view gets an empty
		// sysDepartmentlist.
		if (null != sysDepartmentlist && sysDepartmentlist.size() > 0) {
			for (SysDepartment sysDepartment2 : sysDepartmentlist) {
				// 第一层的 level 是1
				if (sysDepartment2.getLevel() == 1) {
					parenpagelist.add(sysDepartment2);
				}
			}
			if (null != parenpagelist && parenpagelist.size() > 0) {
				for (int i = 0; i < parenpagelist.size(); i++) {
					// 递归组装 数据
					PackageBeanUtils.packageParentDepartmentlist(parenpagelist.get(i), sysDepartmentlist);
				}
			}
		}
		view.addObject("sysDepartmentlist", parenpagelist);

		SysUser operator = Util.getUserSession(request);
		// The filter sent to getPostionFind carries the operator's user id, replacing any userid
		// bound from the request.
		sysPosition.setUserid(operator.getUserid());

		// pageNo and pageSize pass through as bound and are null when absent from the request.
		PagedResult<SysPosition> list1 = sysPositionService.getPostionFind(sysPosition, pageNo, pageSize);
		System.out.println(JSON.toJSONString(list1));
		view.addObject("list", list1);
		return view;
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "getQuerySysDepartment", method = RequestMethod.GET)
	@ResponseBody
	public ModelAndView getQuerySysDepartment() {
		ModelAndView mv = new ModelAndView("sysposition/positionInsert");
		// The form gets the flat list, not the tree, together with an empty SysPosition as its
		// backing object.
		List<SysDepartment> list = serviceDepartmentService.getDepartmentList();
		mv.addObject("list", list);
		mv.addObject("sysPosition", new SysPosition());
		return mv;
	}

	/**
	 * 
	 * 功能描述:表单的验证
	 * 
	 *
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@InitBinder("sysPosition")
	public void InitBinder(DataBinder binder) {
		// Applies only to the model attribute named sysPosition, so the @Validated parameters in
		// getAddSysPosition and getUpdateSysPosition run PositionValidator.
		binder.setValidator(new PositionValidator());
	}

	/**
	 * 
	 * 功能描述:岗位增加
	 * 
	 *
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "getAddSysPosition", method = RequestMethod.POST)
	public String getAddSysPosition(HttpServletRequest request, Model model,
			@Validated @ModelAttribute("sysPosition") SysPosition sysPosition, BindingResult result,
			HttpSession session) {
		if (!result.hasErrors()) {
			// A new position records its creator and creation time and starts out not deleted.
			SysUser operator = Util.getUserSession(request);
			sysPosition.setCreateduserid(operator.getUserid());
			sysPosition.setCreateddatetime(new Date());
			sysPosition.setIsdeleted(false);
			sysPositionService.insertSelective(sysPosition);
			return "redirect:getPositionManagement";
		}
		// On errors the list is reloaded because the insert view needs it. The bound sysPosition
		// and its errors stay in the model.
		List<SysDepartment> list = serviceDepartmentService.getDepartmentList();
		model.addAttribute("list", list);
		return "sysposition/positionInsert";
	}

	/**
	 * 
	 * 功能描述:岗位删除
	 * 
	 *
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("getDeleteSysPosition")
	@ResponseBody
	public Map<String, Object> getDeleteSysPosition(Integer positionid) {
		Map<String, Object> record = new HashMap<String, Object>();
		// The map reports success true whenever deleteSysPostion returns without throwing. No
		// check against other records happens here.
		sysPositionService.deleteSysPostion(positionid);
		record.put("success", true);
		return record;
	}

	/**
	 * 
	 * 功能描述:查询岗位
	 * 
	 *
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("getSelectSysPosition")
	public ModelAndView getSelectSysPosition(Integer positionid) {
		ModelAndView view = new ModelAndView("sysposition/positionUpdate");
		// The edit form gets the flat department list, the stored position as sp and an empty
		// sysPosition backing object, each under its own name.
		List<SysDepartment> list = serviceDepartmentService.getDepartmentList();
		view.addObject("list", list);
		SysPosition sp = sysPositionService.selectByPrimaryKey(positionid);
		view.addObject("sp", sp);
		view.addObject("sysPosition", new SysPosition());
		return view;
	}

	/**
	 * 
	 * 功能描述:修改岗位
	 * 
	 *
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("getUpdateSysPosition")
	public String getUpdateSysPosition(HttpServletRequest request,
			@Validated @ModelAttribute("sysPosition") SysPosition sysPosition, BindingResult result,
			HttpSession session, Model model) {
		if (!result.hasErrors()) {
			SysUser operator = Util.getUserSession(request);
			// Only the last-update fields are added. The selective update writes them with
			// whatever the form bound, keyed by the position's primary key.
			sysPosition.setLastupdatedatetime(new Date());
			sysPosition.setLastupdateuserid(operator.getUserid());
			sysPositionService.updateByPrimaryKeySelective(sysPosition);
			return "redirect:getPositionManagement";
		}
		// On errors nothing is saved, and the department list is reloaded for the update view.
		model.addAttribute("list", serviceDepartmentService.getDepartmentList());
		return "sysposition/positionUpdate";
	}
}
