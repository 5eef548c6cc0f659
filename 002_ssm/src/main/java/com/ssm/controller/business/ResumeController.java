/*
 * Spring MVC controller for resume records. It renders the list page and a paged list fragment
 * whose ORDER BY map is built from sort parameters, and it assembles preview, detail and edit
 * views from a resume plus its work, project and education rows. It also imports an uploaded
 * resume, keeps favourites, soft-deletes, downloads and applies partial edits. Import writes the
 * file under /upload/resume as a millisecond timestamp plus the original extension and stores that
 * name in resumedownloadurl. Download joins the stored name with the same directory to read the
 * file back. Import also refreshes the shared Const.constMap entry for PARSE_RESUME_SKILL before
 * the parser runs.
 */
package com.ssm.controller.business;

import com.ssm.common.ServiceException;
import com.ssm.dto.resume.ResumeDto;
import com.ssm.dto.resume.ResumeEducationDto;
import com.ssm.dto.resume.ResumeProjectDto;
import com.ssm.dto.resume.ResumeWorkDto;
import com.ssm.model.business.FileMeta;
import com.ssm.model.business.Interview;
import com.ssm.model.business.Resume;
import com.ssm.model.business.ResumeEducation;
import com.ssm.model.business.ResumeProject;
import com.ssm.model.business.ResumeRecruitProject;
import com.ssm.model.business.ResumeWork;
import com.ssm.model.system.SysDictionary;
import com.ssm.model.system.SysUser;
import com.ssm.service.business.ResumeService;
import com.ssm.service.system.SysDictionaryService;
import com.ssm.util.Util;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;
import com.ssm.util.resume.ResumeSwitchUtils;
import com.ssm.web.Const;
import com.ssm.web.RoleLimit;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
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

@RequestMapping("resume")
@Controller
public class ResumeController {
	
	/**
	 * Handles every read and write of resumes, their child rows, favourites, recruit-project
	 * bindings and interviews.
	 */
	@Autowired
	private ResumeService resumeService;
	
	/**
	 * Supplies enabled dictionary entries by namespace: RESUME_STATUS for the list page and
	 * PARSE_RESUME_SKILL for parsing.
	 */
	@Autowired
	private SysDictionaryService sysDictionaryService;
	
	/**
	 * 跳转到简历页面
	 * @param model
	 * @return
	 */
	@RoleLimit(pid="resume",mid="resumeList")
	@RequestMapping("resumeList")
	public String resumeList(Model model) {
		// Status entries for the list page's filter options.
		List<SysDictionary> constList = sysDictionaryService.selectByEnabledNamespace("RESUME_STATUS");
		model.addAttribute("constList", constList);
		// Both lookups come back as Resume rows and go into the model under the same names the
		// view reads.
		List<Resume> selectAllCreateUser = resumeService.selectAllCreateUser();
        model.addAttribute("selectAllCreateUser", selectAllCreateUser);
        List<Resume> selectAllMajor = resumeService.selectAllMajor();
        model.addAttribute("selectAllMajor", selectAllMajor);
		return "resume/resumeList";
	}
	
	
	@RoleLimit(pid="COMMON_PID",mid="COMMON_MID")
	@RequestMapping("initDataList")
	public String initDataList(HttpServletRequest request,Model model, Resume resume,Integer pageNo, Integer pageSize) {
		
		// A LinkedHashMap keeps insertion order, so the order in which columns are sent becomes
		// the sort priority. Ascending keys are inserted before descending ones.
		Map<String, String> orderBy = new LinkedHashMap<>();
		List<String> sortingList = new ArrayList<String>();
		
		// Every sortable header starts with the neutral "sorting" class. The loops below override
		// it only for columns that were accepted.
		model.addAttribute("username_sort","sorting");
		model.addAttribute("keywords_sort", "sorting");
		model.addAttribute("status_sort", "sorting");
		model.addAttribute("createdate_sort", "sorting");
		model.addAttribute("createusername_sort", "sorting");
		String sortAsc = request.getParameter("sort_asc");
		String sortDesc = request.getParameter("sort_desc");
		// sort_asc is a comma list. For example, "username,createdate" gives r.username asc then
		// r.createdate asc, and sets username_sort and createdate_sort to sorting_asc.
		if(StringUtils.isNotBlank(sortAsc)) {
			String[] asc = sortAsc.split(",");
			for(String popertyName : asc) {
				//排序字段只允许字母、数字和下划线
				if(!popertyName.matches("\\w+")) {
					continue;
				}
				model.addAttribute(popertyName+"_sort", "sorting_asc");
				// createusername sorts on the s.username column. Every other accepted name is
				// prefixed with r.
				if("createusername".equalsIgnoreCase(popertyName)) {
					orderBy.put("s."+"username", "asc");
				}else {
					orderBy.put("r."+popertyName, "asc");
				}
				// Only accepted names are recorded here, so a parameter made entirely of rejected
				// names still falls back to the default order.
				sortingList.add(popertyName);
			}
		}
		
		// Same handling for sort_desc. A column named in both lists keeps its ascending position
		// in the map but ends up desc, and its header shows sorting_desc.
		if(StringUtils.isNotBlank(sortDesc)) {
			String[] desc = sortDesc.split(",");
			for(String popertyName : desc) {
				//排序字段只允许字母、数字和下划线
				if(!popertyName.matches("\\w+")) {
					continue;
				}
				model.addAttribute(popertyName+"_sort", "sorting_desc");
				if("createusername".equalsIgnoreCase(popertyName)) {
					orderBy.put("s."+"username", "desc");
				}else {
					orderBy.put("r."+popertyName, "desc");
				}
				sortingList.add(popertyName);
			}
		}
		
		// With no accepted column, the list shows the newest resumes first.
		if(sortingList.isEmpty()) {
			orderBy.put("r.createdate", "desc");
		}
		
		// The Resume argument is bound from request parameters as the filter. pageNo and pageSize
		// are passed through unchanged and may be null.
		PagedResult<Resume> pageResult = resumeService.selectByAllCondition(resume,orderBy,pageNo,pageSize);
		model.addAttribute("list", pageResult);
		return "resume/dataList";
	}
	
	@RoleLimit(pid="resume",mid="resumeAdd")
	@RequestMapping("resumeAdd")
	public String resumeAdd() {
		// Only returns the upload view; no model data is needed.
		return "resume/resumeUpload";
	}

	/**
	 * 简历解析列表
	 * @param resumeid
	 * @param model
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("parseResult")
	public String parseResult(@RequestParam("resumeid") Integer resumeid, Model model) {
		// The Resume object only carries the id. The main row is loaded first and the three child
		// lists are attached to it. If there is no row, the preview renders without a "resume"
		// attribute.
		Resume resume = new Resume();
		resume.setResumeid(resumeid);
		if(resume != null){
			Resume re = resumeService.selectByResumeId(resume.getResumeid());
			if(re != null){
				List<ResumeWork> workList = resumeService.selectWorkListByResumeId(resume.getResumeid());
				re.setWorkList(workList);
				List<ResumeProject> projectList = resumeService.selectProjectListByResumeId(resume.getResumeid());
				re.setProjectList(projectList);
				List<ResumeEducation> eduList = resumeService.selectEduListByResumeId(resume.getResumeid());
				re.setEduList(eduList);
				model.addAttribute("resume", re);
			}
		}
		return "resume/preview";
	}

    /**
     * 简历详情
     */
    @RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
    @RequestMapping("resumeDetail")
    public String resumeDetail(@RequestParam("resumeid") Integer resumeid, Model model){
        // Same assembly as the preview.
        Resume resume = new Resume();
        resume.setResumeid(resumeid);
        if(resume != null){
            Resume re = resumeService.selectByResumeId(resume.getResumeid());
            if(re != null){
                List<ResumeWork> workList = resumeService.selectWorkListByResumeId(resume.getResumeid());
                re.setWorkList(workList);
                List<ResumeProject> projectList = resumeService.selectProjectListByResumeId(resume.getResumeid());
                re.setProjectList(projectList);
                List<ResumeEducation> eduList = resumeService.selectEduListByResumeId(resume.getResumeid());
                re.setEduList(eduList);
                model.addAttribute("resume", re);
            }

            // The recruit-project bindings and interviews are loaded by id even when no resume row
            // was found.
            List<ResumeRecruitProject> rrpList = this.resumeService.selectBindsByResumeId(resumeid);
            model.addAttribute("rrpList", rrpList);

            List<Interview> ivList = this.resumeService.selectInterviewsByResumeid(resumeid);
            model.addAttribute("ivList", ivList);
        }
        return "resume/resumeDetail";
    }

	/**
	 * 解析简历
	 * @param request
	 * @param session
	 * @return
	 */
	@Transactional("txManager")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "parse", method = RequestMethod.POST)
	@ResponseBody
	public Map<String,Object> parse(MultipartHttpServletRequest request, HttpSession session){
		// Overwrites the shared constMap entry with the current enabled PARSE_RESUME_SKILL
		// entries. Dictionary edits therefore reach the parser on the next upload.
		List<SysDictionary> constList = sysDictionaryService.selectByEnabledNamespace("PARSE_RESUME_SKILL");
		Const.constMap.put("PARSE_RESUME_SKILL", constList);
		Map<String, Object> record = new HashMap<String, Object>();
		// success stays true for duplicates and parse failures, which are reported only through
		// "error". Only the catch block sets it to false.
		record.put("success", true);
		List<FileMeta> files = new ArrayList<FileMeta>();
		String fromType = request.getParameter("fromType");
		//系统存放简历附件路径
		String path = "/upload/resume";
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		Iterator<String> itr = request.getFileNames();
		MultipartFile mpf = null;
		// Every uploaded part is copied into a FileMeta, with its size in whole kilobytes (2500
		// bytes gives "2 Kb"). Only the first entry is parsed and stored below.
		while (itr.hasNext()) {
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
		// Declared outside the try so the catch block can delete a file that was already written.
		File saved = null;
		try {
			if(!files.isEmpty()){
				//原始文件名
				String fileName = files.get(0).getFileName();
				//文件字节
				byte[] data = files.get(0).getBytes();
				
				// fromType chooses the parser in ResumeSwitchUtils, which receives the raw bytes
				// and the original file name.
				Resume resume = ResumeSwitchUtils.switchParseTools(data, fromType, fileName);
					
					// For fromType "3", the result is replaced by the fixed-template parse of the
					// first multipart file.
					if("3".equals(fromType)) {
						resume = ResumeSwitchUtils.parseFixedTemplate(request.getFile(request.getFileNames().next()));
					}
					if(resume != null){
						String userName = resume.getUsername();
						String mobile = resume.getMobile();
						//判断是否重复导入
						int history = resumeService.selectByUsernameAndMobile(userName,mobile);
						if(history == 0){
							//没有重复数据
							//重命名上传文件
							String isDocx = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";
							long time = new Date().getTime();
							saved = new File(path, time+isDocx);
							OutputStream out = new FileOutputStream(saved);
							out.write(data);
							out.close();
							//保存简历数据
							resume.setResumename(fileName);
							resume.setResumedownloadurl(time+isDocx);
							resume.setIsprivate(false);
							resume.setIsdeleted(false);
							SysUser user = Util.getUserSession(request);
							resume.setCreatedate(new Date());
							resume.setUserid(user.getUserid());
							// New resumes start at status "0". deleteResume refuses statuses "1"
							// to "4".
							resume.setStatus("0");
							// The generated id must be set on the resume by this call, because it
							// is unboxed into an int next. A null id throws, and the catch block
							// then rolls back.
							resumeService.saveResume(resume);
							record.put("resume", resume);
							int resumeId = resume.getResumeid();
							List<ResumeWork> workList = resume.getWorkList();
							if(workList != null && !workList.isEmpty()){
								// The list index becomes orderby, which keeps the parsed order.
								// For example, the third work entry gets orderby 2. Projects and
								// education follow the same scheme.
								for(int i = 0; i < workList.size(); i++){
									ResumeWork work = workList.get(i);
									work.setResumeid(resumeId);
									work.setOrderby(i);
									resumeService.saveWorkCompany(work);
								}
							}
							//保存项目经验数据
							List<ResumeProject> projectList = resume.getProjectList();
							if(projectList != null && !projectList.isEmpty()){
								for(int i = 0; i < projectList.size(); i++){
									ResumeProject project = projectList.get(i);
									project.setResumeid(resumeId);
									project.setOrderby(i);
									resumeService.saveProject(project);
								}
							}
							//保存教育经历数据
							List<ResumeEducation> eduList = resume.getEduList();
							if(eduList!= null && !eduList.isEmpty()){
								for(int i = 0; i < eduList.size(); i++){
									ResumeEducation edu = eduList.get(i);
									edu.setResumeid(resumeId);
									edu.setOrderby(i);
									resumeService.saveEducation(edu);
								}
							}
						}else{
							// Nothing is written and no file is saved for a duplicate.
							record.put("error", "文件" + files.get(0).getFileName() +"已存在，导入失败，无法重复导入相同的简历！");
						}
					}else{
						record.put("error", "文件" + files.get(0).getFileName() +"解析失败，请检查文件内容格式是否已被破坏！");
					}
			}else{
				record.put("error", "文件上传失败");
			}
		} catch (Exception e) {
			// Marks the current transaction rollback-only so the resume and child rows already
			// inserted are undone. It then deletes the stored file and drops "resume" from the
			// response.
			e.printStackTrace( );
			// 导入失败：回滚已保存的数据并删除已写入的文件
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			if (saved != null) {
				saved.delete();
			}
			record.remove("resume");
			record.put("success", false);
			record.put("error", "文件导入失败");
		}
		return record;
	}

	/**
	 * 收藏简历
	 * @param request
	 * @param session
	 * @param resumeIds
	 * @return
	 */
	@Transactional("txManager")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "resumeStore", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> resumeStore(HttpServletRequest request, HttpSession session, @RequestParam("resumeIds") String resumeIds){
		Map<String, Object> record = new HashMap<>();
		record.put("success", true);
		SysUser user = Util.getUserSession(request);
		if(StringUtils.isNotBlank(resumeIds)){
			String[] resumeId = resumeIds.split(",");
			List<Integer> addList = new ArrayList<Integer>();
			// Ids the user has already stored are filtered out. For example, "3,5,7" with 5
			// already stored stores only 3 and 7.
			List<Integer> idList = resumeService.selectMyStoredResume(user.getUserid());
			for(String id : resumeId){
				// A non-numeric or empty part, as in "3,,5", makes Integer.valueOf throw
				// NumberFormatException.
				Integer i = Integer.valueOf(id);
				if(! idList.contains(i)){
					addList.add(i);
				}
			}
			for(int i = 0; i < addList.size(); i++){
				Integer rId = addList.get(i);
				resumeService.storeResume(rId, user.getUserid());
			}
		}
		return record;
	}

	/**
	 * 批量删除简历
	 * @param resumeIds
	 * @return
	 */
	@Transactional("txManager")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "deleteResume", method = RequestMethod.POST)
	@ResponseBody
	public Map<String,Object> deleteResume(@RequestParam("resumeIds") String resumeIds){
		Map<String, Object> record = new HashMap<>();
		record.put("success", true);
		// Ids are processed independently. Blocked statuses set success to false, and a later
		// blocked id overwrites "info". Unknown ids are ignored. With "4,9", where 4 is bound and
		// 9 is new, 9 is still deleted and success is false.
		if(StringUtils.isNotBlank(resumeIds)){
			String[] resumeId = resumeIds.split(",");
			for(String id : resumeId){
				Integer rId = Integer.valueOf(id);
				Resume resume = resumeService.selectByResumeId(rId);
				if(resume != null){
					if("1".equals(resume.getStatus())){
						record.put("success", false);
						record.put("info", "简历已被绑定!");
					}else if("2".equals(resume.getStatus())){
						record.put("success", false);
						record.put("info","简历正在面试中!");
					}else if("3".equals(resume.getStatus())){
						record.put("success", false);
						record.put("info","简历已录用!");
					}else if("4".equals(resume.getStatus())){
						record.put("success", false);
						record.put("info","简历已入职!");
					}
					else{
						// Soft delete: the row and the stored file remain and only the isdeleted
						// flag changes.
						resume.setIsdeleted(true);
						resumeService.updateResume(resume);
					}
				}
			}
		}
		return record;
	}

	/**
	 * 简历下载
	 * @param resumeIds
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value="downloadResume",method = RequestMethod.GET)
	public ResponseEntity<byte[]> downloadResume(HttpServletRequest request, HttpSession session, @RequestParam("resumeIds") String resumeIds) throws Exception{
		//Linux系统文件路径
		String absoultePath = "/upload/resume";
		File dir = new File(absoultePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		if(StringUtils.isNotBlank(resumeIds)){
			String ids[] = resumeIds.split(",");
			// Any comma selects the zip path, so "7," also produces a zip with a single entry.
			if(resumeIds.indexOf(",") > -1){
				//批量下载，创建压缩文件
				BufferedInputStream bufInputStream = null;
				ZipOutputStream zout = null;
				//压缩文件名
				String id = ids[0];
				Resume resume = resumeService.selectByResumeId(Integer.valueOf(id));
				String fileName = resume.getResumename();
				fileName = (fileName.contains(".") ? fileName.substring(0,fileName.lastIndexOf(".")) : fileName) + ".zip";
				//创建要下载的文件
				long time = new Date().getTime();
				// A temporary zip named after the current millis is written into the upload
				// directory. It is read back and deleted before responding.
				zout = new ZipOutputStream(new FileOutputStream(new File(absoultePath, time + ".zip")));
				//批量压缩
				for(String resumeId : ids){
					Resume re = resumeService.selectByResumeId(Integer.valueOf(resumeId));
					File file = new File(absoultePath + File.separator
							+ re.getResumedownloadurl());
					// Missing files are logged and skipped, so the zip holds only files that
					// exist.
					if (!file.exists()) {
						System.out.println("文件[" + file.getName() + "]不存在！");
					} else {
						bufInputStream = new BufferedInputStream(new FileInputStream(
								file));
						// Each entry is named by the resume's original file name and filled in
						// 1024-byte chunks.
						zout.putNextEntry(new ZipEntry(re.getResumename()));
						int len = -1;
						byte[] data = new byte[1024];
						while ((len = bufInputStream.read(data, 0, data.length)) != -1) {
							zout.write(data, 0, len);
						}
						zout.flush();
						zout.closeEntry();
						bufInputStream.close();
					}
				}
				zout.close();
				//下载压缩文件
				File zipFile = new File(absoultePath + File.separator + time + ".zip");
				if(!zipFile.exists()){
					throw new Exception("文件不存在");
				}
				FileInputStream fis = new FileInputStream(zipFile);
				// The whole file is read into memory because ResponseEntity carries a byte array.
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				fis.close();
				//删除此压缩文件
				zipFile.delete();
				HttpHeaders headers = new HttpHeaders();
				headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
				// Reinterpreting the UTF-8 bytes as ISO-8859-1 characters puts the raw UTF-8 bytes
				// of non-ASCII names into the header unchanged.
				headers.setContentDispositionFormData("attachment", new String(fileName.getBytes("utf-8"),"iso8859-1"));
				return new ResponseEntity<byte[]>(buffer,headers,HttpStatus.OK);
			}else{
				//单个文件
				Resume resume = resumeService.selectByResumeId(Integer.valueOf(resumeIds));
				String fileName = resume.getResumename();
				String filePath = resume.getResumedownloadurl();
				File file = new File(absoultePath + File.separator + filePath);
				if(!file.exists()){
					throw new Exception("文件不存在");
				}
				FileInputStream fis = new FileInputStream(file);
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				fis.close();
				HttpHeaders headers = new HttpHeaders();
				headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
				headers.setContentDispositionFormData("attachment", new String(fileName.getBytes("utf-8"),"iso8859-1"));
				return new ResponseEntity<byte[]>(buffer,headers,HttpStatus.OK);
			}
		}else{
			// A blank id list ends in an exception rather than an empty response.
			throw new Exception("文件不存在");
		}
	}


	/**
	 * 在线编辑简历
	 * @param resumeIds
	 * @param model
	 * @return
	 */
	@Transactional("txManager")
	@RoleLimit(pid="COMMON_PID", mid="COMMON_MID")
	@RequestMapping(value="compileResume", method = RequestMethod.GET)
	public String compileResume(@RequestParam("resumeIds")String resumeIds, Model model){
		// resumeIds must be one numeric id here. The view reads the result under the capitalised
		// key "Resume", unlike the preview and detail pages.
		Resume resume = new Resume();
		resume.setResumeid(Integer.valueOf(resumeIds));
		if(resume!=null){
			Resume re = resumeService.selectByResumeId(resume.getResumeid());
			if(re!=null){
				List<ResumeWork> workList = resumeService.selectWorkListByResumeId(resume.getResumeid());
				re.setWorkList(workList);
				List<ResumeProject> projectList = resumeService.selectProjectListByResumeId(resume.getResumeid());
				re.setProjectList(projectList);
				List<ResumeEducation> eduList = resumeService.selectEduListByResumeId(resume.getResumeid());
				re.setEduList(eduList);
				model.addAttribute("Resume", re);
			}
		}
		return "resume/compileResume";
	}

	
	@RoleLimit(pid="COMMON_PID", mid="COMMON_MID")
	@RequestMapping(value="updateResume",method=RequestMethod.POST)
	@Transactional("txManager")
	@ResponseBody
	public Map<String, Object> updateResume(HttpServletRequest request, ResumeDto resumeDto, ResumeEducationDto resumeEducationDto,ResumeWorkDto resumeWorkDto, ResumeProjectDto resumeProjectDto ) throws ServiceException{
		// Spring binds all four DTOs from the same parameters. Only one section is updated per
		// request, chosen by the first id parameter present in the order resumeid, eduid, workid,
		// projectid. With none present, success is returned and nothing is written.
		Map<String,Object> data = new HashMap<String, Object>();
		try{
			request.setCharacterEncoding("UTF-8");
			SysUser user = Util.getUserSession(request);
			data.put("success", true);
			if(request.getParameter("resumeid")!=null){
				System.out.println("更新个人基本信息");
				com.ssm.model.business.Resume resume = new com.ssm.model.business.Resume();
				// BeanUtil.copy fills a fresh model object from the DTO. Only the main resume
				// section also gets an update date and an updating user id.
				BeanUtil.copy(resumeDto, resume);
				resume.setUpdatedate(new Date());
				resume.setUpdateuserid(user.getUserid());
				resumeService.updateResume(resume);
			}else if(request.getParameter("eduid")!=null){
				System.out.println("更新教育经历");
				com.ssm.model.business.ResumeEducation resumeEducation = new com.ssm.model.business.ResumeEducation();
				BeanUtil.copy(resumeEducationDto, resumeEducation);
				resumeService.updateResumeEducation(resumeEducation);
			}else if(request.getParameter("workid")!=null){
				System.out.println("更新工作经验");
				com.ssm.model.business.ResumeWork resumeWork = new com.ssm.model.business.ResumeWork();
				BeanUtil.copy(resumeWorkDto, resumeWork);
				resumeService.updateResumeWork(resumeWork);
			}else if(request.getParameter("projectid")!=null){
				System.out.println("更新项目经验");
				com.ssm.model.business.ResumeProject resumeProject = new com.ssm.model.business.ResumeProject();
				BeanUtil.copy(resumeProjectDto, resumeProject);
				resumeService.updateResumeProject(resumeProject);
			}
			return data;
		}catch(ServiceException e){
			e.printStackTrace();
			throw new ServiceException(e);
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
			throw new ServiceException(e);
		}
	}
	
	
	
}
