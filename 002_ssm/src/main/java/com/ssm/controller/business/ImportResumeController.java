/*
 * Serves the resume import screens: a filter page, a paged and sortable data table, an upload
 * page, a preview of one parsed resume, the upload-and-parse action, and copying chosen resumes
 * into the current user's store. On import, the first uploaded file's bytes go through
 * ResumeSwitchUtils to become a Resume, are written to disk, and then ResumeService inserts the
 * resume row followed by its work, project and education rows. The parse and store actions run in
 * the "txManager" transaction, so a failure undoes all of their inserts. The data table and the
 * import take the acting user from the session through Util.getUserSession.
 */
package com.ssm.controller.business;

import com.ssm.model.business.FileMeta;
import com.ssm.model.business.Resume;
import com.ssm.model.business.ResumeEducation;
import com.ssm.model.business.ResumeProject;
import com.ssm.model.business.ResumeWork;
import com.ssm.model.system.SysDictionary;
import com.ssm.model.system.SysUser;
import com.ssm.service.business.ResumeService;
import com.ssm.service.system.SysDictionaryService;
import com.ssm.util.Util;
import com.ssm.util.page.PagedResult;
import com.ssm.util.resume.ResumeSwitchUtils;
import com.ssm.web.Const;
import com.ssm.web.RoleLimit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 导入简历
 */
@RequestMapping("myUploadResume")
@Controller
public class ImportResumeController {

    /**
     * Handles every resume read and write here, including the child work, project and education
     * rows.
     */
    @Autowired
    private ResumeService resumeService;

    /**
     * Supplies enabled dictionary entries by namespace: RESUME_STATUS for the filter page and
     * PARSE_RESUME_SKILL before parsing.
     */
    @Autowired
    private SysDictionaryService sysDictionaryService;

    /**
     * 简历件筛选列表
     */
    @RoleLimit(pid = "myUploadResume", mid = "resumeList")
    @RequestMapping("resumeList")
    public String resumeList(Model model) {
        // The status filter choices are the enabled entries of the RESUME_STATUS namespace.
        List<SysDictionary> constList = sysDictionaryService
                .selectByEnabledNamespace("RESUME_STATUS");
        model.addAttribute("constList", constList);
        // The creator and major lists fill the two remaining filter dropdowns of the import page.
        List<Resume> selectAllCreateUser = resumeService.selectAllCreateUser();
        model.addAttribute("selectAllCreateUser", selectAllCreateUser);
        List<Resume> selectAllMajor = resumeService.selectAllMajor();
        model.addAttribute("selectAllMajor", selectAllMajor);
        return "resume/importResume";
    }

    /**
     * Datatable分页dateList格式
     */
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping("initDataList")
    public String initDataList(HttpServletRequest request, HttpSession session,
                               Model model, Resume resume, Integer pageNo, Integer pageSize) {
        // pageNo 页数；pageSize 行数
        Map<String, String> orderBy = new LinkedHashMap<>();
        // Records which column names were accepted, only to decide below whether the default order
        // applies.
        List<String> sortingList = new ArrayList<>();
        // Every sortable column starts as "sorting"; a column named in sort_asc or sort_desc has
        // its attribute overwritten below with "sorting_asc" or "sorting_desc", so the view can
        // show the direction.
        model.addAttribute("username_sort", "sorting");
        model.addAttribute("keywords_sort", "sorting");
        model.addAttribute("status_sort", "sorting");
        model.addAttribute("createdate_sort", "sorting");
        model.addAttribute("createusername_sort", "sorting");

        // Both parameters hold comma-separated column names, e.g. sort_asc=username,status gives
        // {r.username: asc, r.status: asc} in that order.
        String sortAsc = request.getParameter("sort_asc");
        String sortDesc = request.getParameter("sort_desc");

        if (StringUtils.isNotBlank(sortAsc)) {
            String[] asc = sortAsc.split(",");
            for (String popertyName : asc) {
                // 只接受列名，防止排序字段注入SQL
                if (!popertyName.matches("\\w+")) {
                    // A rejected name such as "createdate desc" changes no attribute and is not
                    // added to sortingList, so a request with only rejected names falls back to
                    // the default order.
                    continue;
                }
                model.addAttribute(popertyName + "_sort", "sorting_asc");
                // createusername is the one column sorted on the user alias s; every other name is
                // prefixed with the resume alias r.
                if ("createusername".equalsIgnoreCase(popertyName)) { //排序创建人
                    orderBy.put("s.username", "asc");
                } else {
                    orderBy.put("r." + popertyName, "asc"); // sort_asc=xx; sort_desc=xx;
                }
                sortingList.add(popertyName);
            }
        }
        // Descending names are handled after ascending ones, so a column named in both keeps its
        // first position in the LinkedHashMap but ends with "desc" and with attribute
        // "sorting_desc".
        if (StringUtils.isNotBlank(sortDesc)) {
            String[] desc = sortDesc.split(",");
            for (String popertyName : desc) {
                // 只接受列名，防止排序字段注入SQL
                if (!popertyName.matches("\\w+")) {
                    continue;
                }
                model.addAttribute(popertyName + "_sort", "sorting_desc");
                if ("createusername".equalsIgnoreCase(popertyName)) {
                    orderBy.put("s.username", "desc");
                } else {
                    orderBy.put("r." + popertyName, "desc");
                }
                sortingList.add(popertyName);
            }
        }

        // 默认排序创建时间降序
        if (sortingList.isEmpty()) {
            // Reached only when no accepted name was given in either parameter.
            orderBy.put("r.createdate", "desc");
        }

        /*获取当前登录用户信息*/
        SysUser sysuser = Util.getUserSession(request);
        // The request-bound filter object carries the current user's id into selectByAllCondition;
        // pageNo and pageSize are passed on as received, possibly null.
        resume.setUserid(sysuser.getUserid());
        PagedResult<Resume> pageResult = resumeService.selectByAllCondition(
                resume, orderBy, pageNo, pageSize);
        model.addAttribute("list", pageResult);

        return "resume/dataList";
    }

    /**
     * 上传简历
     */
    @RoleLimit(pid = "resume", mid = "resumeAdd")
    @RequestMapping("resumeAdd")
    public String resumeAdd() {
        return "resume/resumeUpload";
    }

    /**
     * 解析简历预览
     */
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping("parseResult")
    public String parseResult(@RequestParam("resumeid") Integer resumeid,
                              Model model) {
        Resume resume = new Resume();
        // The preview is built from the id alone; the resume and its three child lists are read
        // separately and joined here.
        resume.setResumeid(resumeid);
        if (resume != null) {
            Resume re = resumeService.selectByResumeId(resume.getResumeid());
            // When no resume has this id, the model gets no "resume" attribute and the preview
            // view is still returned.
            if (re != null) {
                List<ResumeWork> workList = resumeService
                        .selectWorkListByResumeId(resume.getResumeid());
                re.setWorkList(workList);
                List<ResumeProject> projectList = resumeService
                        .selectProjectListByResumeId(resume.getResumeid());
                re.setProjectList(projectList);
                List<ResumeEducation> eduList = resumeService
                        .selectEduListByResumeId(resume.getResumeid());
                re.setEduList(eduList);
                model.addAttribute("resume", re);
            }
        }

        return "resume/preview";
    }

    /**
     * 调用工具解析简历
     */
    @Transactional(value = "txManager")
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping(value = "parse", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, Object> parse(MultipartHttpServletRequest request,
                                     HttpSession session) {
        // The skill dictionary is reloaded on every parse into the shared static Const.constMap,
        // so edits to PARSE_RESUME_SKILL take effect on the next upload.
        List<SysDictionary> constList = sysDictionaryService
                .selectByEnabledNamespace("PARSE_RESUME_SKILL");
        Const.constMap.put("PARSE_RESUME_SKILL", constList);
        Map<String, Object> record = new HashMap<>();
        // success is set to false only in the catch block; an empty upload or an unparseable file
        // keeps success true and adds an "error" message instead.
        record.put("success", true);

        List<FileMeta> files = new ArrayList<>();
        // fromType is handed to switchParseTools together with the bytes and the original file
        // name.
        String fromType = request.getParameter("fromType");// 解析字典类型
        String path = Const.UPLOAD_RESUME_STORE_PATH;
        File dir = new File(path);
        // The storage directory is created on first use.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Iterator<String> itr = request.getFileNames();
        MultipartFile mpf = null;
        // 获取上传的文件
        while (itr.hasNext()) {
            // Each part is read fully into memory; the size is whole kilobytes by integer
            // division, so 1500 bytes gives "1 Kb". If getBytes fails, the part is still listed
            // without bytes.
            mpf = request.getFile(itr.next());
            FileMeta fileMeta = new FileMeta();
            fileMeta.setFileName(mpf.getOriginalFilename());
            fileMeta.setFileSize(mpf.getSize() / 1024 + " Kb");
            fileMeta.setFileType(mpf.getContentType());
            try {
                fileMeta.setBytes(mpf.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            files.add(fileMeta);
        }
        File saved = null;
        try {
            if (!files.isEmpty()) {
                // Only the first uploaded file is parsed and stored; later files are read but not
                // used.
                String fileName = files.get(0).getFileName();
                byte[] data = files.get(0).getBytes();

                // 调解析工具解析文件
                Resume resume = ResumeSwitchUtils.switchParseTools(data,
                        fromType, fileName);
                // 保存简历
                if (resume != null) {
                    resume.getUsername();
                    resume.getMobile();
                    // The extension runs from the last dot: "cv.v1.docx" gives ".docx", and a name
                    // without a dot gives "".
                    String isDocx = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";
                    // 扩展名只接受字母数字，避免带入路径
                    if (!isDocx.matches("\\.\\w+")) {
                        // ".docx" passes, while ".do/cx" or ".doc x" becomes "", so the stored
                        // file then has no extension.
                        isDocx = "";
                    }
                    long time = new Date().getTime();
                    // The stored name is the current time in milliseconds plus the extension, e.g.
                    // 1234567890.pdf, inside UPLOAD_RESUME_STORE_PATH.
                    saved = new File(path, time + isDocx);
                    OutputStream out = new FileOutputStream(saved);
                    out.write(data);
                    out.close();

                    resume.setResumename(fileName);
                    // The original name is kept for display, while the timestamped name is what is
                    // saved as the download reference.
                    resume.setResumedownloadurl(time + isDocx);
                    resume.setIsprivate(false);
                    resume.setIsdeleted(false);

                    /*获取当前登录用户信息*/
                    SysUser user = Util.getUserSession(request);
                    resume.setCreatedate(new Date());
                    resume.setUserid(user.getUserid()); //设置简历操作人
                    // Status "0" marks the resume as waiting for screening.
                    resume.setStatus("0"); //简历为待筛选状态

                    resumeService.saveResume(resume);
                    record.put("resume", resume);

                    // saveResume has to fill resumeid on this object; a null id would fail here on
                    // unboxing and reach the rollback in the catch block.
                    int resumeId = resume.getResumeid();
                    // 保存工作经历
                    List<ResumeWork> workList = resume.getWorkList();
                    if (!(workList.isEmpty())) {
                        for (int i = 0; i < workList.size(); i++) {
                            ResumeWork work = workList.get(i);
                            work.setResumeid(resumeId);
                            // orderby is the item's index in the parser's list, so the first job
                            // gets 0 and the original order is kept when read back.
                            work.setOrderby(i);
                            resumeService.saveWorkCompany(work);
                        }
                    }
                    // 保存项目
                    List<ResumeProject> projectList = resume.getProjectList();
                    if (!(projectList.isEmpty())) {
                        for (int i = 0; i < projectList.size(); i++) {
                            ResumeProject project = projectList.get(i);
                            project.setResumeid(resumeId);
                            project.setOrderby(i);
                            resumeService.saveProject(project);
                        }
                    }
                    // 保存教育信息
                    List<ResumeEducation> eduList = resume.getEduList();
                    if (!eduList.isEmpty()) {
                        for (int i = 0; i < eduList.size(); i++) {
                            ResumeEducation edu = eduList.get(i);
                            edu.setResumeid(resumeId);
                            edu.setOrderby(i);
                            resumeService.saveEducation(edu);
                        }
                    }
                } else {
                    // The parser returned null; nothing is written to disk or the database and
                    // success stays true.
                    record.put("error", "文件" + files.get(0).getFileName()
                            + "解析失败，请检查文件内容格式是否已被破坏！");
                }
            } else {
                record.put("error", "文件上传失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // 导入失败：回滚已保存的数据并删除已写入的文件
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            if (saved != null) {
                saved.delete();
            }
            // Removing the resume keeps the client from receiving an id whose row is being rolled
            // back.
            record.remove("resume");
            record.put("success", false);
            record.put("error", "文件导入失败");
        }

        return record;
    }

    /**
     * 保存到简历库
     */
    @Transactional(value = "txManager")
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping(value = "resumeStore", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, Object> resumeStore(HttpSession session,
                                           @RequestParam("resumeIds") String resumeIds, HttpServletRequest request) {
        // resumeIds is a comma-separated id list such as "3,7,9"; ids this user has already stored
        // are skipped, so with 7 already stored only 3 and 9 are inserted.
        Map<String, Object> record = new HashMap<>();
        record.put("success", true);
        SysUser user = Util.getUserSession(request);
        if (StringUtils.isNotBlank(resumeIds)) {
            // 保存到简历库
            String[] resumeId = resumeIds.split(",");
            List<Integer> addList = new ArrayList<>();
            List<Integer> idList = resumeService.selectMyStoredResume(user
                    .getUserid());
            // 如果该数据已存入则忽略，否则再执行存入操作
            for (String id : resumeId) {
                // A non-numeric entry such as "x" throws NumberFormatException out of the method,
                // and since every id is parsed before the insert loop, no storeResume call has run
                // by then.
                Integer i = Integer.valueOf(id);
                if (!idList.contains(i)) {
                    addList.add(i);
                }
            }
            // The insert loop runs only after the whole list is filtered, so one bad id stops the
            // request before any row is written.
            for (int i = 0; i < addList.size(); i++) {
                Integer rId = addList.get(i);
                resumeService.storeResume(rId, user.getUserid());
            }
        }
        return record;
    }
}
