/*
 * Handles the department pages under sysDepartment: a paged list, add and edit forms, and a soft
 * delete. The list, add-form and edit-form handlers each load the flat department list and pick
 * the entries whose level is 1 as roots. They pass each root with the full list to
 * PackageBeanUtils.packageParentDepartmentlist, then hand only the roots to the view as
 * sysDepartmentlist. Adding derives the new department's level and departmentid from its parent,
 * and a failed add reuses getVerification to rebuild the tree. DepartmentValidator, registered in
 * InitBinder, checks the bound sysDepartment.
 */
package com.ssm.controller.system;

import com.alibaba.fastjson.JSON;
import com.ssm.model.system.SysDepartment;
import com.ssm.model.system.SysUser;
import com.ssm.model.validator.DepartmentValidator;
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
 * 部门
 *
 */
@RequestMapping("sysDepartment")
@Controller
public class DepartmentController {

	@Autowired
	private SysDepartmentService sysDepartmentService;
	/**
	 * Used only to count the positions under a department before it may be deleted.
	 */
	@Autowired
	private SysPositionService sysPositionService;

	/**
	 * Department---部门列表与部门树形数据
	 *
	 */
	@RequestMapping("getDepartmentList")
	@ResponseBody
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	public ModelAndView getDepartmentList(SysDepartment sysDepartment, Integer pageNo, Integer pageSize) {
		// Paged rows come from sysDepartmentQuery with the bound filter and page numbers. The tree
		// below is built separately from the full list, so paging does not limit it.
		ModelAndView view = new ModelAndView("sysdepartment/departmentList");
		PagedResult<SysDepartment> pagedResult = sysDepartmentService.sysDepartmentQuery(sysDepartment, pageNo, pageSize);
		view.addObject("list", pagedResult);
		List<SysDepartment> sysDepartmentlist = sysDepartmentService.getDepartmentList();
		// 保存父的List数据
		List<SysDepartment> parenpagelist = new ArrayList<SysDepartment>();
		// With a null or empty list no roots are collected, and the view receives an empty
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
					System.out.println("***************" + i);
					// 递归组装 数据
					PackageBeanUtils.packageParentDepartmentlist(parenpagelist.get(i), sysDepartmentlist);
				}
			}
		}
		System.out.println(JSON.toJSON(parenpagelist));
		// Only the level-1 roots go to the view, so any nesting the page shows must come from what
		// the helper set on them.
		view.addObject("sysDepartmentlist", parenpagelist);
		return view;
	}

	/**
	 * 
	 * 功能描述:判断删除
	 * 
	 *
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "getDeleteDepartment", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> getDeleteDepartment(HttpServletRequest request, HttpSession session) {
		// 校验,在删除时候判断该部门下是否有岗位
		SysDepartment department = new SysDepartment();
		Map<String, Object> record = new HashMap<String, Object>();
		// Both return paths report success true. pm false is added only when the delete is
		// refused.
		record.put("success", true);
		// depid is read raw from the request, so a missing or non-numeric value makes
		// Integer.parseInt throw before any check runs.
		String depid = request.getParameter("depid");
		int count = sysPositionService.QuerySysPostionId(Integer.parseInt(depid));
		// Any position still attached blocks the delete: the map returns with pm false and no row
		// is changed.
		if (count > 0) {
			record.put("pm", false);
			return record;
		}
		SysUser operator = Util.getUserSession(request);
		// 设置它的修改时间
		department.setLastupdatedatetime(new Date());
		department.setLastupdateuserid(operator.getUserid());
		// This is a soft delete: the row is only flagged, along with its update time and user. The
		// flag goes through a fresh object that carries no other fields.
		department.setIsdeleted(true);
		department.setDepid(Integer.parseInt(depid));
		sysDepartmentService.updateByPrimaryKeySelective(department);
		record.put("success", true);
		return record;
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@InitBinder("sysDepartment")
	public void InitBinder(DataBinder binder) {
		// Applies only to the model attribute named sysDepartment. The @Validated parameters in
		// the add and update handlers therefore run DepartmentValidator and report into their
		// BindingResult.
		binder.setValidator(new DepartmentValidator());
	}

	/**
	 * 
	 * 功能描述: 一级目录与二级目录---新增部门
	 * 
	 *
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("getVerification")
	@ResponseBody
	public ModelAndView getVerification() {
		ModelAndView view = new ModelAndView("sysdepartment/departmentAdd");
		// An empty SysDepartment backs the add form, and the tree built next goes to the page as
		// sysDepartmentlist, as on the list page.
		view.addObject("sysDepartment", new SysDepartment());
		// 递归之前需要做判断是否为第一层,组装集合
		List<SysDepartment> sysDepartmentlist = sysDepartmentService.getDepartmentList();
		// 保存父的List数据
		List<SysDepartment> parenpagelist = new ArrayList<SysDepartment>();
		if (null != sysDepartmentlist && sysDepartmentlist.size() > 0) {
			for (SysDepartment sysDepartment2 : sysDepartmentlist) {
				// 第一层的 level 是1
				if (sysDepartment2.getLevel() == 1) {
					parenpagelist.add(sysDepartment2);
				}
			}
			if (null != parenpagelist && parenpagelist.size() > 0) {
				for (int i = 0; i < parenpagelist.size(); i++) {
					System.out.println("***************" + i);
					// 递归组装 数据
					PackageBeanUtils.packageParentDepartmentlist(parenpagelist.get(i), sysDepartmentlist);
				}
			}
		}
		System.out.println(JSON.toJSON(parenpagelist));
		view.addObject("sysDepartmentlist", parenpagelist);
		return view;
	}

	/**
	 * 
	 * 功能描述: ----增加部门
	 * 
	 *
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("getAddSysdepartment")
	public String getAddSysdepartment(HttpServletRequest request,
			@Validated @ModelAttribute("sysDepartment") SysDepartment sysDepartment, BindingResult result,
			HttpSession session, Model model) {
		if (!result.hasErrors()) {
			// deptrolecode 设置为部门数量加1
			int count = sysDepartmentService.countByExample();
			SysUser operator = Util.getUserSession(request);
			sysDepartment.setCreateduserid(operator.getUserid());
			sysDepartment.setCreateddatetime(new Date());
			// For example, if countByExample returns 5, deptrolecode becomes "6".
			sysDepartment.setDeptrolecode(String.valueOf(count + 1));
			sysDepartment.setIsdeleted(false);
			Integer parentid = sysDepartment.getParentid();
			// 如果父id为空，则 parentid = -1;
			if (null == parentid) {
				sysDepartment.setParentid(-1);
				// parentid is also set locally, so the parent lookup, child count and max query
				// below all use -1 for a top-level department.
				parentid = -1;
			}
			// Level is one more than the parent's, so a parent at level 2 yields level 3. When no
			// department is found for parentid, as with -1, the new one is level 1.
			SysDepartment sp = sysDepartmentService.sysDepartmentParentid(parentid);
			if (null == sp) {
				sysDepartment.setLevel(1);
			} else {
				sysDepartment.setLevel(sp.getLevel() + 1);
			}

			// departmentid nests under the parent. The first child of a parent gets the parent's
			// departmentid times 1000 plus 1, so parent 3 gives 3001, and the first top-level
			// department gets 1. Later siblings take the value selectMaxParentid returns for the
			// parent plus one, so 3001 gives 3002.
			Integer count2 = sysDepartmentService.selectParentid(parentid);
			// count2==0 父内没有子节点
			if (0 == count2) {
				// 判断父是否为null
				if (null == sp) {
					sysDepartment.setDepartmentid(1);
				} else {
					sysDepartment.setDepartmentid(sp.getDepartmentid() * 1000 + 1);
				}
			} else {
				Integer maxMenuid = sysDepartmentService.selectMaxParentid(parentid);
				sysDepartment.setDepartmentid(maxMenuid + 1);
			}
			sysDepartmentService.insertSelective(sysDepartment);
			// Redirecting after the insert sends the browser to the list page, so a reload does
			// not resubmit the form.
			return "redirect:getDepartmentList";
		}
		// On validation errors the bound sysDepartment and its errors stay in the model. Only the
		// tree is borrowed from getVerification, so the add page renders as before.
		model.addAttribute("sysDepartmentlist", getVerification().getModel().get("sysDepartmentlist"));
		return "sysdepartment/departmentAdd";
	}

	/**
	 * 
	 * 功能描述: 查询部门
	 * 
	 *
	 */

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("getSelectdepartment")
	@ResponseBody
	public ModelAndView getSelectdepartment(Integer depid) {
		ModelAndView view = new ModelAndView("sysdepartment/departmentUpdate");
		// 根据id 查询
		SysDepartment sd = sysDepartmentService.selectByPrimaryKey(depid);
		// sd carries the stored values, while sysDepartment is a separate empty backing object
		// under its own model name.
		view.addObject("sd", sd);
		view.addObject("sysDepartment", new SysDepartment());
		// 递归之前需要做判断是否为第一层,组装集合
		List<SysDepartment> sysDepartmentlist = sysDepartmentService.getDepartmentList();
		// 保存父的List数据
		List<SysDepartment> parenpagelist = new ArrayList<SysDepartment>();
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
		return view;
	}

	/**
	 * 
	 * 功能描述: 修改部门
	 * 
	 *
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "getUpdateSysdepartment", method = RequestMethod.POST)
	public String getUpdateSysdepartment(HttpServletRequest request, HttpSession session,
			@Validated @ModelAttribute("sysDepartment") SysDepartment sysDepartment, BindingResult result) {
		if (!result.hasErrors()) {
			SysUser operator = Util.getUserSession(request);
			// Only the last-update fields are set here. The selective update writes them with
			// whatever the form bound onto sysDepartment, keyed by its primary key.
			sysDepartment.setLastupdateuserid(operator.getUserid());
			sysDepartment.setLastupdatedatetime(new Date());
			sysDepartmentService.updateByPrimaryKeySelective(sysDepartment);
			return "redirect:getDepartmentList";
		}
		// On validation errors nothing is saved, and the update view is shown again with the bound
		// object and its errors.
		return "sysdepartment/departmentUpdate";
	}
}
