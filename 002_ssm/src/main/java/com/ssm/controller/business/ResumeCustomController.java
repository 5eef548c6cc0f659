/*
 * Handles resume files that users upload by hand. The operations are a list page with its paged
 * data fragment, add and edit forms, download of one file or a zip of several, and delete by a
 * comma list of ids. Add and update share the same upload steps. The stored name is built from the
 * form's user name and mobile plus the original extension, checked by resolveResumeFile, and
 * written under the resume_custom_save_path root before the row is saved through
 * ResumeCustomService. Both read the logged-in SysUser from the session for the audit fields, so a
 * session user must exist before these calls.
 */
package com.ssm.controller.business;

import com.ssm.model.business.ResumeCustom;
import com.ssm.model.system.SysUser;
import com.ssm.service.business.ResumeCustomService;
import com.ssm.util.FileUploadUtil;
import com.ssm.util.Util;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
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
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * @ClassName: ResumeCustomController
 * @Description: 自定义上传简历
 */
@RequestMapping("resumeCustom")
@Controller
public class ResumeCustomController {

	@Autowired
	private ResumeCustomService resumeCustomService;

	/**
	 * Puts the service's creator list into the model under selectAllCreateUser and returns the
	 * shell view; the rows themselves are fetched separately by initDataList.
	 */
	@RequestMapping("listPage")
	@RoleLimit(pid = "resumeCustom",mid = "listPage")
	public String listPage(Model model) {
		List<ResumeCustom> selectAllCreateUser = resumeCustomService.selectAllCreateUser();
		model.addAttribute("selectAllCreateUser", selectAllCreateUser);
		return "resume/resumeCustomList";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("initDataList")
	public String initDataList(HttpServletRequest request, Model model, ResumeCustom resume, Integer pageNo,
			Integer pageSize) {

		// Rows are always ordered newest first by r.create_time, since sortingList is never filled
		// in this method; pageNo and pageSize go to the service unchanged, even when null.
		Map<String, String> orderBy = new LinkedHashMap<String, String>();
		List<String> sortingList = new ArrayList<String>();
		if (sortingList.isEmpty()) {
			orderBy.put("r.create_time", "desc");
		}

		PagedResult<ResumeCustom> pageResult = resumeCustomService.selectByAllCondition(resume, orderBy, pageNo,
				pageSize);

		model.addAttribute("list", pageResult);

		return "resume/resumeCustomDataList";
	}

	@RoleLimit(pid = "resumeCustom", mid = "addPage")
	@RequestMapping("addPage")
	@ResponseBody
	public ModelAndView addPage(HttpServletRequest request) {
		// A blank ResumeCustom is bound as resume so the form's model attribute exists on first
		// display.
		ModelAndView mv = new ModelAndView("resume/resumeCustomAdd");
		mv.addObject("resume", new ResumeCustom());
		return mv;
	}

	/**
	 * Validation errors return to the form before any file is touched. Otherwise a file with a
	 * non-blank original name is required, and the row is saved only after the file is written, so
	 * a failed write leaves no database row.
	 */
	@RequestMapping("add")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	public String add(@Validated @ModelAttribute("resume") ResumeCustom resumeCustom, BindingResult result,
			@RequestParam("file") MultipartFile file, Model model, HttpServletRequest request) {
		String fileUrl;
		String fileName;
		if (result.hasErrors()) {
			return "resume/resumeCustomAdd";
		} else {
			if (file == null || StringUtils.isBlank(file.getOriginalFilename())) {
				model.addAttribute("fileError", "请上传简历");
				model.addAttribute("resume", resumeCustom);
				return "resume/resumeCustomAdd";
			}
			String path = FileUploadUtil.getFileSaveRootPath("resume_custom_save_path");
			String originalFilename = file.getOriginalFilename();
			// The extension is everything from the last dot, e.g. cv.v2.pdf gives .pdf, and a name
			// without a dot gives an empty suffix. With user name u1 and mobile 139 the stored
			// name is u1_139.pdf, so two uploads with the same name and mobile share one path.
			String suffix = originalFilename.contains(".") ? originalFilename.substring(originalFilename.lastIndexOf(".")) : "";
			fileName = resumeCustom.getUserName() + "_" + resumeCustom.getMobile() + suffix;
			File targetFile = resolveResumeFile(path, fileName);
			if (!targetFile.exists()) {
				targetFile.mkdirs();
			}
			try {
				file.transferTo(targetFile);
			} catch (Exception e) {
				e.printStackTrace();
				model.addAttribute("fileError", "简历保存失败");
				return "resume/resumeCustomAdd";
			}
			// fileUrl is the path that downloadResume later opens with new File, so it has to be a
			// filesystem path rather than a web address.
			fileUrl = path + "/" + fileName;
			resumeCustom.setFileUrl(fileUrl);
			resumeCustom.setFileName(fileName);

			// 获取session
			SysUser sysUser = Util.getUserSession(request);
			// New rows start with isDelete 0 and the same user and time as both creator and last
			// updater.
			resumeCustom.setIsDelete(0);
			resumeCustom.setCreateUserId(sysUser.getUserid());
			resumeCustom.setCreateTime(new Date());
			resumeCustom.setLastUpdateUserId(sysUser.getUserid());
			resumeCustom.setLastUpdateTime(new Date());
			resumeCustomService.add(resumeCustom);

			return "redirect:listPage";
		}
	}

	/**
	 *
	 * @Description: 下载简历
	 * @param request
	 * @param session
	 * @param resumeIds
	 * @return
	 * @throws Exception
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "downloadResume", method = RequestMethod.GET)
	public ResponseEntity<byte[]> downloadResume(HttpServletRequest request, HttpSession session,
			@RequestParam("resumeIds") String resumeIds) throws Exception {

		// Only the multi-file branch writes here, placing its temporary zip in this directory;
		// single downloads read the stored file directly.
		String absoultePath = "/upload/resume";
		File dir = new File(absoultePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		if (StringUtils.isNotBlank(resumeIds)) {

			// 需要下载的是多份简历
			if (resumeIds.contains(",")) {
				String[] ids = resumeIds.split(",");
				BufferedInputStream bufInputStream = null;
				ZipOutputStream zout = null;

				String id = ids[0];
				resumeCustomService.getByResumeId(Integer.valueOf(id));
				String fileName = "简历下载.zip";
				long time = new Date().getTime();
				// The zip is built on disk under a name from the current epoch milliseconds, then
				// read back into memory and deleted below.
				zout = new ZipOutputStream(new FileOutputStream(new File(absoultePath, time + ".zip")));
				for (String resumeId : ids) {
					ResumeCustom re = resumeCustomService.getByResumeId(Integer.valueOf(resumeId));
					File file = new File(re.getFileUrl());
					// Missing files are only logged and skipped, so the zip can hold fewer entries
					// than ids, or none at all.
					if (!file.exists()) {
						System.out.println("文件[" + file.getName() + "]不存在！");
					} else {
						bufInputStream = new BufferedInputStream(new FileInputStream(file));
						// Entries are named by the bare file name; two resumes with the same
						// stored name make putNextEntry throw a ZipException for the duplicate
						// entry.
						zout.putNextEntry(new ZipEntry(file.getName()));
						// 定义读取数组
						int len = -1;
						byte[] data = new byte[1024];
						// 循环读取压缩
						while ((len = bufInputStream.read(data, 0, data.length)) != -1) {
							zout.write(data, 0, len);
						}
						// 结束当前zip条目
						zout.flush();
						zout.closeEntry();
						bufInputStream.close();
					}
				}
				zout.close();

				File zipFile = new File(absoultePath + File.separator + time + ".zip");
				if (!zipFile.exists()) {
					throw new Exception("文件不存在");
				}
				FileInputStream fis = new FileInputStream(zipFile);
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				fis.close();
				zipFile.delete();

				HttpHeaders headers = new HttpHeaders();
				headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
				// The download name is re-encoded from UTF-8 bytes into ISO-8859-1 characters so a
				// non-ASCII name passes through the header, which carries Latin-1 text.
				headers.setContentDispositionFormData("attachment", new String(fileName.getBytes("utf-8"), "iso8859-1"));
				return new ResponseEntity<byte[]>(buffer, headers, HttpStatus.OK);

			} else { // 需要下载的只有一份简历
				// Here resumeIds is a single id; a missing file raises an exception instead of
				// returning an empty body.
				ResumeCustom resume = resumeCustomService.getByResumeId(Integer.valueOf(resumeIds));
				File file = new File(resume.getFileUrl());
				if (!file.exists()) {
					throw new Exception("文件不存在");
				}
				FileInputStream fis = new FileInputStream(file);
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				fis.close();

				HttpHeaders headers = new HttpHeaders();
				headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
				headers.setContentDispositionFormData("attachment",
						new String(file.getName().getBytes("utf-8"), "iso8859-1"));
				return new ResponseEntity<byte[]>(buffer, headers, HttpStatus.OK);
			}
		} else {
			throw new Exception("文件不存在");
		}
	}

	/**
	 * 
	 * @Description: 删除
	 * @param resumeIds
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "delete", method = RequestMethod.GET)
	@ResponseBody
	public Integer delete(@RequestParam("resumeIds") String resumeIds) {
		// Returns 1 whenever some id text is given, without checking how many rows the service
		// changed, and 0 for a blank parameter.
		if (StringUtils.isNotBlank(resumeIds)) {
			resumeCustomService.delete(resumeIds.split(","));
			return 1;
		}

		return 0;
	}

	@RequestMapping("editPage")
	@ResponseBody
	@RoleLimit(pid = "resumeCustom", mid = "editPage")
	public ModelAndView editPage(HttpServletRequest request) {
		ModelAndView mv = new ModelAndView("resume/resumeCustomEdit");
		// Without resumeId the edit view gets an empty ResumeCustom; a non-numeric value makes
		// Integer.valueOf throw.
		String parameter = request.getParameter("resumeId");
		if (StringUtils.isNotBlank(parameter)) {
			Integer resumeId = Integer.valueOf(parameter);
			ResumeCustom resumeCustom = resumeCustomService.getByResumeId(resumeId);
			mv.addObject("resume", resumeCustom);
		} else {
			mv.addObject("resume", new ResumeCustom());
		}
		return mv;
	}

	/**
	 * File handling depends on whether the form posted an existing fileUrl. With none, a new file
	 * is required. With one, a new file replaces the stored name and path, and without a new file
	 * both fields are set to null before the update.
	 */
	@RequestMapping("update")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	public String update(@Validated @ModelAttribute("resume") ResumeCustom resumeCustom, BindingResult result,
			@RequestParam("file") MultipartFile file, Model model, HttpServletRequest request) {
		String fileUrl;
		String fileName;
		if (result.hasErrors()) {
			return "resume/resumeCustomEdit";
		} else {
			if (StringUtils.isBlank(resumeCustom.getFileUrl())) {
				if (file == null || file.isEmpty()) {
					model.addAttribute("fileError", "请上传简历");
					model.addAttribute("resume", resumeCustom);
					return "resume/resumeCustomEdit";
				}
				String path = FileUploadUtil.getFileSaveRootPath("resume_custom_save_path");
				String originalFilename = file.getOriginalFilename();
				String suffix = originalFilename.contains(".") ? originalFilename.substring(originalFilename.lastIndexOf(".")) : "";
				fileName = resumeCustom.getUserName() + "_" + resumeCustom.getMobile() + suffix;
				File targetFile = resolveResumeFile(path, fileName);
				if (!targetFile.exists()) {
					targetFile.mkdirs();
				}
				try {
					file.transferTo(targetFile);
				} catch (Exception e) {
					e.printStackTrace();
					model.addAttribute("fileError", "简历保存失败");
					return "resume/resumeCustomEdit";
				}
				fileUrl = path + "/" + fileName;
				resumeCustom.setFileUrl(fileUrl);
				resumeCustom.setFileName(fileName);
			} else {
				if (file != null && !file.isEmpty()) {
					String path = FileUploadUtil.getFileSaveRootPath("resume_custom_save_path");
					String originalFilename = file.getOriginalFilename();
					String suffix = originalFilename.contains(".") ? originalFilename.substring(originalFilename.lastIndexOf(".")) : "";
					fileName = resumeCustom.getUserName() + "_" + resumeCustom.getMobile() + suffix;
					File targetFile = resolveResumeFile(path, fileName);
					if (!targetFile.exists()) {
						targetFile.mkdirs();
					}
					try {
						file.transferTo(targetFile);
					} catch (Exception e) {
						e.printStackTrace();
						model.addAttribute("fileError", "简历保存失败");
						return "resume/resumeCustomEdit";
					}
					fileUrl = path + "/" + fileName;
					resumeCustom.setFileUrl(fileUrl);
					resumeCustom.setFileName(fileName);
				} else {
					// 未上传新文件时保留库中的文件，不保存表单传来的路径
					resumeCustom.setFileUrl(null);
					resumeCustom.setFileName(null);
				}
			}
			// 获取session
			SysUser sysUser = Util.getUserSession(request);

			// Unlike add, only the last-update fields are set here, so creator fields and isDelete
			// are whatever the form bound.
			resumeCustom.setLastUpdateUserId(sysUser.getUserid());
			resumeCustom.setLastUpdateTime(new Date());
			resumeCustomService.update(resumeCustom);

			return "redirect:listPage";
		}

	}

	/**
	 * Rejects names that carry a directory part, because new File(name).getName() keeps only the
	 * last segment. For example, u1_139.pdf passes, while a/u1_139.pdf yields u1_139.pdf, fails
	 * the equality and throws IllegalArgumentException, which add and update do not catch.
	 */
	private static File resolveResumeFile(String path, String fileName) {
		if (!new File(fileName).getName().equals(fileName)) {
			throw new IllegalArgumentException("文件名不合法");
		}
		return new File(path, fileName);
	}

}
