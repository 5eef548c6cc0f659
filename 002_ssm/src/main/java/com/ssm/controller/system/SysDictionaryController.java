/*
 * Serves the admin pages for a two-level dictionary: rows whose namespace is CONST_CATEGORY are
 * categories, and every other row is a constant whose namespace must equal some category's
 * dictvalue. Before inserts and before renames, the handlers look up the (namespace, dictvalue)
 * pair so that it stays unique. List and form handlers fill the Model and return view names. The
 * exe handlers bind a validated dictionary, check it against the service, and then either redirect
 * to the list or call the matching form handler again so the bound object and its errors are
 * redisplayed. The session attribute currentTab links these steps: dictionaryAdd and
 * dictionaryEdit store it, and the add handlers read it back to choose which form to reopen on
 * failure.
 */
package com.ssm.controller.system;

import com.ssm.model.system.SysDictionary;
import com.ssm.model.system.SysUser;
import com.ssm.model.validator.SysDictionaryValidator;
import com.ssm.service.system.SysDictionaryService;
import com.ssm.util.Util;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.DataBinder;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("sysDictionary")
@Controller
public class SysDictionaryController {
    @Autowired
    private SysDictionaryService sysDictionaryService;
	
	@RoleLimit(pid="sysDictionary", mid="dictionaryList")
    @RequestMapping("dictionaryList")
    public String dictionaryList(HttpSession session, Model model) {
    	String currentTab =  (String)session.getAttribute("currentTab");
    	// Before any add or edit has stored a tab in the session, the page opens on tab1, the
    	// constants tab.
    	currentTab = currentTab == null ? "tab1" : currentTab;
    	
        // Category rows feed the list page's category choices.
        List<SysDictionary> categroy = sysDictionaryService.selectConstCategory();
        model.addAttribute("categroyList", categroy);
        model.addAttribute("currentTab", currentTab);
        return "sysdictionary/dictionaryList";
    }
    
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping("initDataList")
    public String initDataList(Model model, SysDictionary condition, Integer pageNo, Integer pageSize) {
    	// Blank filter strings are normalised to null so the service gets either a real value or
    	// nothing.
    	condition.setNamespace(StringUtils.isNotBlank(condition.getNamespace()) ? condition.getNamespace() : null);
    	condition.setDictvalue(StringUtils.isNotBlank(condition.getDictvalue()) ?
    			condition.getDictvalue() : null);
    	// The namespace is overwritten here whatever the request sent, so this list only ever
    	// shows category rows, filtered by dictvalue.
    	condition.setNamespace("CONST_CATEGORY");
    	PagedResult<SysDictionary> pageResult = sysDictionaryService.findByCondition(condition, pageNo, pageSize);
    	model.addAttribute("list", pageResult);
    	model.addAttribute("condition", condition);
    	return "sysdictionary/dataList";
    }
    
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping("initDicitionaryDataList")
    public String initDicitionaryDataList(Model model, SysDictionary condition, Integer pageNo, Integer pageSize) {
    	// Namespace and dictname filters are normalised to null when blank, so a search field left
    	// empty or holding only spaces is not passed on as a value.
    	condition.setNamespace(StringUtils.isNotBlank(condition.getNamespace()) ? condition.getNamespace() : null);
    	condition.setDictname(StringUtils.isNotBlank(condition.getDictname()) ?
    			condition.getDictname() : null);
    	// Maps each category's dictvalue (which is a constant's namespace) to its dictname, so the
    	// view can show a readable category name per constant; if two categories share a
    	// dictvalue, the later one wins.
    	Map<String, String> namespaceMap = new HashMap<>();
    	List<SysDictionary> categroy = sysDictionaryService.selectConstCategory();
    	if(!categroy.isEmpty()) {
    		for(SysDictionary sd : categroy) {
    			namespaceMap.put(sd.getDictvalue(), sd.getDictname());
    		}
    	}
    	PagedResult<SysDictionary> pageResult = sysDictionaryService.selectByCondition(condition, pageNo, pageSize);
    	model.addAttribute("list", pageResult);
    	model.addAttribute("condition", condition);
    	model.addAttribute("namespaceMap", namespaceMap);
    	return "sysdictionary/constDataList";
    }
    
    @RoleLimit(pid="sysDictionary", mid="dictionaryAdd")
    @RequestMapping("dictionaryAdd")
    public String dictionaryAdd(HttpSession session, Model model, @RequestParam("currentTab") String currentTab) {
    	// Stored so that addDictionaryexe or addDictionaryCategoryexe can reopen this same form
    	// after a failed submit.
    	session.setAttribute("currentTab", currentTab);
    	// When called again from an exe handler, the model already holds the submitted dictionary,
    	// so it is kept and the form shows the user's input with its errors instead of an empty
    	// object.
    	if(!model.containsAttribute("dictionary")) {
        	model.addAttribute("dictionary", new SysDictionary());
        }
	    // Only "tab1", in any letter case, gives the constant form with category choices; any
	    // other value, including null, gives the category form.
	    if("tab1".equalsIgnoreCase(currentTab)) {
	    	List<SysDictionary> categroy = sysDictionaryService.selectConstCategory();
	        model.addAttribute("categroyList", categroy);
	        return "sysdictionary/addDictionary";
	    } else {
	    	return "sysdictionary/addDictionaryCategory"; 
	    }
    }
    
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @InitBinder("dictionary")
    public void InitBinder(DataBinder binder){
        // Applies only to the model attribute named "dictionary", so SysDictionaryValidator's
        // findings reach the BindingResult of the exe handlers below.
        binder.setValidator(new SysDictionaryValidator());
    }
    
    @Transactional("txManager")
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping("addDictionaryexe")
    public String addDictionaryexe(HttpServletRequest request, HttpSession session, Model model, 
			@Validated @ModelAttribute("dictionary") SysDictionary dictionary,
			BindingResult result) {
    	// If the session has lost currentTab this is null, and a failed submit then reopens the
    	// category form.
    	String currentTab = (String)session.getAttribute("currentTab");
    	if(result.hasErrors()) {
    		return dictionaryAdd(session, model, currentTab);
    	}
	    String namespace = dictionary.getNamespace();
	    String value = dictionary.getDictvalue();
	    // The constant's namespace must be the dictvalue of an existing category row.
	    SysDictionary sd = sysDictionaryService.selectByNamespaceAndValue("CONST_CATEGORY", namespace);
	    if(sd == null) {
	    	result.addError(new FieldError("dictionary", "dictname", 
	    			"分组 " + namespace + " 不存在"));
	    	return dictionaryAdd(session, model, currentTab);
	    }
	    // Rejects a second constant with the same value inside the same category.
	    SysDictionary sdn = sysDictionaryService.selectByNamespaceAndValue(namespace, value);
	    if(sdn != null) {
	    	result.addError(new FieldError("dictionary", "dictname", 
	    		"分组" + namespace + "里已经存在常量 " + value));
	    	return dictionaryAdd(session, model, currentTab);
	    }
    	// New constants start active with subitems set to 0, and the creating user is taken from
    	// the logged-in session.
    	dictionary.setIsactive(true);
    	dictionary.setSubitems(0);
    	SysUser user = Util.getUserSession(request);
    	dictionary.setCreateduserid(user.getUserid());
    	dictionary.setCreateddatetime(new Date());
    	sysDictionaryService.saveSysDictionary(dictionary);
    	// Redirects to the list page after saving.
    	return "redirect:/sysDictionary/dictionaryList";
    }
    
    @Transactional("txManager")
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping("addDictionaryCategoryexe")
    public String addDictionaryCategoryexe(HttpServletRequest request, HttpSession session, Model model, 
			@Validated @ModelAttribute("dictionary") SysDictionary dictionary,
			BindingResult result) {
    	String currentTab = (String)session.getAttribute("currentTab");
    	if(result.hasErrors()) {
    		return dictionaryAdd(session, model, currentTab);
    	}
	    String value = dictionary.getDictvalue();
	    // A category's dictvalue becomes a namespace, so it must not match any existing category's
	    // value.
	    SysDictionary sd = sysDictionaryService.selectByNamespaceAndValue("CONST_CATEGORY", value);
	    if(sd != null) {
	    	result.addError(new FieldError("dictionary", "dictname", 
	    			"分组" + value + "已存在"));
	    	return dictionaryAdd(session, model, currentTab);
	    }
	    // Set by the server so a category row always lands in CONST_CATEGORY, whatever the form
	    // posted.
	    dictionary.setNamespace("CONST_CATEGORY");
    	dictionary.setIsactive(true);
    	dictionary.setSubitems(0);
    	SysUser user = Util.getUserSession(request);
    	dictionary.setCreateduserid(user.getUserid());
    	dictionary.setCreateddatetime(new Date());
    	sysDictionaryService.saveSysDictionary(dictionary);
    	return "redirect:/sysDictionary/dictionaryList";
    }
    
    @RoleLimit(pid="sysDictionary", mid="dictionaryEdit")
    @RequestMapping("dictionaryEdit")
    public String dictionaryEdit(HttpSession session, Model model, @RequestParam("dictid") Integer dictid) {
    	// May return null for an unknown id; the constant edit view is then shown with an empty
    	// dictionary.
    	SysDictionary dictionary = sysDictionaryService.selectById(dictid);
    	if(!model.containsAttribute("dictionary")) {
        	model.addAttribute("dictionary", (dictionary != null) ? dictionary : new SysDictionary());
        }
	    // Category rows switch the session to tab2 and use the category form; all other rows use
	    // the constant form with category choices on tab1.
	    if(dictionary != null && "CONST_CATEGORY".equalsIgnoreCase(dictionary.getNamespace())) {
	    	session.setAttribute("currentTab", "tab2");
	    	return "sysdictionary/dictionaryCategoryEdit"; 
	    } else {
	    	List<SysDictionary> categroy = sysDictionaryService.selectConstCategory();
	        model.addAttribute("categroyList", categroy);
	        session.setAttribute("currentTab", "tab1");
	        return "sysdictionary/dictionaryEdit";
	    }
    }
    
    @Transactional("txManager")
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping("editDictionaryexe")
    public String editDictionaryexe(HttpServletRequest request, HttpSession session, Model model, 
			@Validated @ModelAttribute("dictionary") SysDictionary dictionary,
			BindingResult result) {
    	if(result.hasErrors()) {
    		// The edit form is reloaded by the submitted dictid, while the bound dictionary
    		// already in the model keeps the user's input.
    		return dictionaryEdit(session, model, dictionary.getDictid());
    	}
	    String namespace = dictionary.getNamespace();
	    String value = dictionary.getDictvalue();
	    // The stored row is loaded so the handler can tell whether namespace or value changed.
	    SysDictionary old = sysDictionaryService.selectById(dictionary.getDictid());
	    // Even an unchanged constant must still point at an existing category.
	    SysDictionary sd = sysDictionaryService.selectByNamespaceAndValue("CONST_CATEGORY", namespace);
	    if(sd == null) {
	    	result.addError(new FieldError("dictionary", "dictname", 
	    			"分组 " + namespace + " 不存在"));
	    	return dictionaryEdit(session, model, dictionary.getDictid());
	    }
	    // 如果namespace和value都没有修改，那么直接就更新
	    if(old.getNamespace().equals(namespace) && old.getDictvalue().equalsIgnoreCase(value)) {
	    	SysUser user = Util.getUserSession(request);
	    	dictionary.setLastupdateuserid(user.getUserid());
	    	dictionary.setLastupdatedatetime(new Date());
	    	sysDictionaryService.updateSysDictionary(dictionary);
	    } else {
	    	// 修改了namespace或者value
	    	SysDictionary sdn = sysDictionaryService.selectByNamespaceAndValue(namespace, value);
		    if(sdn != null) {
		    	result.addError(new FieldError("dictionary", "dictname", 
		    		"分组" + namespace + "里已经存在常量 " + value));
		    	return dictionaryEdit(session, model, dictionary.getDictid());
		    }
		    SysUser user = (SysUser)session.getAttribute("USER_SESSION_KEY");
	    	dictionary.setLastupdateuserid(user.getUserid());
	    	dictionary.setLastupdatedatetime(new Date());
	    	sysDictionaryService.updateSysDictionary(dictionary);
	    }
    	return "redirect:/sysDictionary/dictionaryList";
    }
    
    @Transactional("txManager")
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping("editDictionaryCategoryexe")
    public String editDictionaryCategoryexe(HttpServletRequest request, HttpSession session, Model model, 
    		@Validated @ModelAttribute("dictionary") SysDictionary dictionary,
			BindingResult result) {
    	// The current stored row is read before the error check; its old dictvalue is needed to
    	// find the constants to move.
    	SysDictionary oldDictionary = sysDictionaryService.selectById(dictionary.getDictid());
    	
    	if(result.hasErrors()) {
    		return dictionaryEdit(session, model, dictionary.getDictid());
    	}
	    // 常量分组的值没有修改
	    if(oldDictionary.getDictvalue().equalsIgnoreCase(dictionary.getDictvalue())) {
	    	// 直接更新
	    	SysUser user = Util.getUserSession(request);
	    	dictionary.setLastupdateuserid(user.getUserid());
	    	dictionary.setLastupdatedatetime(new Date());
	    	sysDictionaryService.updateSysDictionary(dictionary);
	    } else {
	    	// The new value differs from the old one, ignoring case, so it must not clash with
	    	// another category.
	    	String value = dictionary.getDictvalue();
	    	SysDictionary sd = sysDictionaryService.selectByNamespaceAndValue("CONST_CATEGORY", value);
	    	// 分组 value 已经存在
	    	if(sd != null) {
	    		result.addError(new FieldError("dictionary", "dictname", 
	    			"分组 " + value + " " + "已存在"));
	    		return dictionaryEdit(session, model, dictionary.getDictid());
	    	}
	    	SysUser user = (SysUser)session.getAttribute("USER_SESSION_KEY");
	    	// 更新常量分组
	    	dictionary.setLastupdateuserid(user.getUserid());
	    	dictionary.setLastupdatedatetime(new Date());
	    	sysDictionaryService.updateSysDictionary(dictionary);
	    	// 查询出改namespace下的所有常量，然后更新namespace
	    	List<SysDictionary> list = sysDictionaryService.selectByNamespace(oldDictionary.getDictvalue());
	    	if(!list.isEmpty()) {
	    		for(SysDictionary dict : list) {
	    			dict.setLastupdateuserid(user.getUserid());
	    			dict.setLastupdatedatetime(new Date());
	    			dict.setNamespace(dictionary.getDictvalue());
	    			sysDictionaryService.updateSysDictionary(dict);
	    		}
	    		
	    	}
	    }
    	return "redirect:/sysDictionary/dictionaryList";
    }
    
    @RoleLimit(pid="sysDictionary", mid="updateDictionaryEnable")
    @Transactional("txManager")
    @RequestMapping(value="updateDictionaryEnable",method = RequestMethod.POST)
    @ResponseBody
    public Map<String, Object> updateDictionaryEnable(@RequestParam("dictid") Integer dictid) {
        // Answers an AJAX POST with JSON; success starts true and is cleared on a missing row or a
        // failed update.
        Map<String,Object> record = new HashMap<String,Object>();
        record.put("success", true);
        SysDictionary dictionary = sysDictionaryService.selectById(dictid);
        if(dictionary != null) {
        	// Flips isactive; userStatus reports the state before the flip, so an active row
        	// becomes inactive and returns userStatus true.
        	if(dictionary.getIsactive()) {
        		dictionary.setIsactive(false);
        		record.put("userStatus", true);
        	} else {
        		dictionary.setIsactive(true);
        		record.put("userStatus", false);
        	}
        	int count = sysDictionaryService.updateSysDictionary(dictionary);
        	// A result of 0 rows updated is reported as failure.
        	if(count <=0){
                record.put("success", false);
            }
        } else {
        	record.put("success", false);
        }
        return record;
    }
}
