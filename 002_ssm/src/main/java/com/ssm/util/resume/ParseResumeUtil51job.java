/*
 * Extracts a Resume, with its work, project and education lists, from a 51job resume export given
 * as .doc or .mht bytes. parseResult picks the path by file name; both paths run parseDoc, which
 * converts the bytes to HTML through Mht2HtmlUtil, strips all whitespace and chooses a layout
 * suffix with getVersionKey. Every field is then pulled out with a regex looked up in Const.regex
 * under a key name plus that suffix, skill keywords come from the PARSE_RESUME_SKILL dictionary in
 * Const.constMap, and date ranges go through parseStart and parseEnd. Null means the input was not
 * recognised; once parsing starts, a thrown exception is swallowed and whatever fields were set so
 * far are returned.
 */
package com.ssm.util.resume;

import com.ssm.model.business.Resume;
import com.ssm.model.business.ResumeEducation;
import com.ssm.model.business.ResumeProject;
import com.ssm.model.business.ResumeWork;
import com.ssm.model.system.SysDictionary;
import com.ssm.web.Const;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * 51job简历解析
 */
public class ParseResumeUtil51job {

	/**
	 * 调用该方法，第一个参数为文件字节数组，第二个参数为文件名称（后缀）
	 * 简历格式支持doc和mht,其余格式为空
	 * @param data
	 * @param filePath
	 * @return
	 * @throws Exception
	 */
	public static Resume parseResult(byte[] data,String filePath) throws Exception {
		// Matching is case-sensitive and exact, so names ending in .docx or .DOC fall through to
		// the null return like any other extension.
		boolean doc_docx = filePath.endsWith(".doc");
		if (doc_docx) {
			return parseDoc(data);
		} else if (filePath.endsWith(".mht")) {
			return parseMht(data);
		}
		return null;
	}
	
	/**
	 * 获取正则表达式版本
	 */
	private static String getVersionKey(String resumeText){
		// The first marker is checked first and wins when both appear: it yields an empty suffix,
		// the second marker alone yields "_", and neither yields null, which makes parseDoc give
		// up.
		Pattern patternName = Pattern.compile("(人才测评查看报告)");
		Matcher mName = patternName.matcher(resumeText);
		String name = "";
		if (mName.find()) {
			name = mName.group(1).trim();
		}
		if (StringUtils.isNotBlank(name)) {
			return "";
		}
		Pattern patternName_ = Pattern.compile("(流程状态)");
		Matcher mName_ = patternName_.matcher(resumeText);
		if (mName_.find()) {
			name = mName_.group(1).trim();
		}
		if (StringUtils.isNotBlank(name)) {
			return "_";
		}
		return null;
	}

	/**
	 * doc/mht解析
	 * 
	 * @param data
	 * @return
	 */
	public static Resume parseDoc(byte[] data) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		Resume resume = new Resume();
		// The GBK decoding serves only the marker check; the conversion below works on the raw
		// bytes.
		String html = new String(data, "GBK");
		if (html.indexOf("@51Job") < 0) {
			return null;
		}
		String text = Mht2HtmlUtil.mht2htmlForInputstream(data);
		System.out.println(text);
		// Any exception from here on, such as a failed date parse, skips the remaining steps, and
		// the resume is still returned with the fields set so far.
		try {
			// Every whitespace character is removed, including spaces inside tags and text, so the
			// configured patterns must be written for text like <tdclass=...>.
			Pattern p = Pattern
					.compile("\\s*|\t|\r|\n");// 去除空字符
			Matcher m = p.matcher(text);
			String resumeText = m.replaceAll("");
			System.out.println("");
			System.out.println("");
			System.out.println("");
			System.out.println(resumeText);
			// 版本key
			String key = getVersionKey(resumeText);
			// key为空，版本不对，直接返回null
			if (key==null) {
				return null;
			}
			// 姓名
			Pattern patternName = Pattern.compile(Const.regex.get("PARSE_51JOB_USERNAME"+key));
			Matcher mName = patternName.matcher(resumeText);
			if(mName.find()){
				resume.setUsername(mName.group(1).trim());
			}else{
				resume.setUsername("未知");
			}
			// 基本信息
			Pattern infoPattern = Pattern.compile(Const.regex.get("PARSE_51JOB_EXPERIENCE"+key));
			Matcher infoMatcher = infoPattern.matcher(resumeText);
			if (infoMatcher.find()) {
				String info = infoMatcher.group(1).trim();
				// 年龄
				Pattern agePattern = Pattern.compile(Const.regex.get("PARSE_51JOB_AGE"+key));
				Matcher ageMatcher = agePattern.matcher(info);
				if (ageMatcher.find()) {
					resume.setAge(ageMatcher.group(2).trim());
				}else{
					resume.setAge("未知");
				}
				// 性别
				Pattern sexPattern = Pattern.compile(Const.regex.get("PARSE_51JOB_GENDER"+key));
				Matcher msex = sexPattern.matcher(info);
				if (msex.find()) {
					resume.setGender(msex.group(2).trim());
				}else{
					// A second gender pattern is tried before falling back to the placeholder.
					sexPattern = Pattern.compile(Const.regex.get("PARSE_51JOB_GENDER_2"+key));
					msex = sexPattern.matcher(info);
					if (msex.find()){
						resume.setGender(msex.group(2).trim());
					}else{
						resume.setGender("未知");
					}
				}
				// 生日 （20XX年XX月XX日 ）
				Pattern patternBirthday = Pattern.compile(Const.regex.get("PARSE_51JOB_BIRTHDAY"+key));
				Matcher mbirthday = patternBirthday.matcher(info);
				if (mbirthday.find()) {
					// The date must read year, month and day with the unit characters the
					// formatter above expects; a mismatch throws ParseException, which ends
					// parsing at the catch below.
					String date = mbirthday.group(2).trim();
					date = date.replace(" ", "");
					Date birthday = sdf.parse(date);
					resume.setBirthday(birthday);
				}
				//经验
				Pattern patternWorkTime = Pattern.compile(Const.regex.get("PARSE_51JOB_EXPE"+key));
				Matcher mworktime = patternWorkTime.matcher(info);
				if (mworktime.find()) {
					resume.setExperience(mworktime.group(1));
				}
			}
			// 学历
			Pattern patternDegree = Pattern.compile(Const.regex.get("PARSE_51JOB_XUELI"+key));
			Matcher mDegree = patternDegree.matcher(resumeText);
			if (mDegree.find()) {
				resume.setDegree(mDegree.group(2).trim());
			}
			// 专业 
			Pattern patternMajor = Pattern.compile(Const.regex.get("PARSE_51JOB_MAJOR"+key));
			Matcher mMajor = patternMajor.matcher(resumeText);
			if (mMajor.find()) {
				resume.setMajor(mMajor.group(2).trim());
			}
			// 学校
			Pattern patternCollege = Pattern.compile(Const.regex.get("PARSE_51JOB_SCHOOL"+key));
			Matcher mCollege = patternCollege.matcher(resumeText);
			if (mCollege.find()) {
				resume.setGraduatecollege(mCollege.group(2).trim());
			}
			// 地点
			Pattern patternAddress = Pattern.compile(Const.regex.get("PARSE_51JOB_RESIDENCE"+key));
			Matcher maddress = patternAddress.matcher(resumeText);
			if (maddress.find()) {
				resume.setResidence(maddress.group(2).trim());
			}else{
				resume.setResidence("未知");
			}
			// 手机
			Pattern patternPhone = Pattern.compile(Const.regex.get("PARSE_51JOB_MOBILE"+key));
			Matcher mphone = patternPhone.matcher(resumeText);
			if (mphone.find()) {
				resume.setMobile(mphone.group(2));
			}
			// 邮箱
			Pattern patternEmail = Pattern.compile(Const.regex.get("PARSE_51JOB_EMAIL"+key));
			Matcher memail = patternEmail.matcher(resumeText);
			if (memail.find()) {
				resume.setEmail(memail.group(2).trim());
			}
			// 目前公司
			Pattern patternCompany = Pattern.compile(Const.regex.get("PARSE_51JOB_COMPANY"+key));
			Matcher mCompany = patternCompany.matcher(resumeText);
			if (mCompany.find()) {
				resume.setCurrentcompany(mCompany.group(2).trim());
			}
			// 所属行业
			Pattern patternIndustry = Pattern.compile(Const.regex.get("PARSE_51JOB_INDUSTRY"+key));
			Matcher mIndustry = patternIndustry.matcher(resumeText);
			if (mIndustry.find()) {
				resume.setIndustry(mIndustry.group(2).trim());
			}
			// 目前职位
			Pattern patternPosition = Pattern.compile(Const.regex.get("PARSE_51JOB_POSITION"+key));
			Matcher mPosition = patternPosition.matcher(resumeText);
			if (mPosition.find()) {
				resume.setJobobjective(mPosition.group(2).trim());
			}
			// 自我描述
			Pattern patternSelfIntro = Pattern.compile(Const.regex.get("PARSE_51JOB_SELF_INTRO"+key));
			Matcher mSelfIntro = patternSelfIntro.matcher(resumeText);
			if (mSelfIntro.find()) {
				resume.setSelfintroduce(mSelfIntro.group(2).trim());
			}
			// 技能关键词
			StringBuffer skill = new StringBuffer();
			List<SysDictionary> constList = Const.constMap.get("PARSE_RESUME_SKILL");
			if (!constList.isEmpty()) {
				//遍历所有关键词
				for(SysDictionary dic : constList){
					// Each dictionary value is used as a case-insensitive regex and the text
					// actually found is stored, so a value java matching JAVA records JAVA; each
					// dictionary entry adds at most one match.
					Pattern skillPattern = Pattern.compile("(?i)"+dic.getDictvalue());
					Matcher mSkill = skillPattern.matcher(resumeText);
					if (mSkill.find()) {
						skill.append(mSkill.group().trim()+",");
					}
				}
				String keyWord = skill.toString();
				// Drops the trailing comma, e.g. "Java,MySQL," becomes "Java,MySQL"; when nothing
				// matched the keywords are an empty string.
				keyWord = keyWord.endsWith(",") ? keyWord.substring(0, keyWord.length()-1) : "";
				resume.setKeywords(keyWord);
			}
			// 工作经历
			List<ResumeWork> workList = new ArrayList<ResumeWork>();
			Pattern pattern = Pattern.compile(Const.regex.get("PARSE_51JOB_COMPANYS"+key));
			Matcher matcher = pattern.matcher(resumeText);
			if (matcher.find()) {
				// Group 2 of the section pattern holds the whole work section; each match of the
				// detail pattern inside it is one job, with group 1 the date range, group 3 the
				// company text and group 4 the details.
				String dest = matcher.group(2);
				Pattern pp = Pattern.compile(Const.regex.get("PARSE_51JOB_COMPANY_DETAIL"+key));
				Matcher mm = pp.matcher(dest);
				while (mm.find()) {
					ResumeWork work = new ResumeWork();
					String time = mm.group(1).replace("：", "");
					// The separator depends on the layout: the "_" layout uses a single hyphen, so
					// "2015/3-2017/6" splits into 2015/3 and 2017/6. Any other number of parts
					// leaves both dates unset.
					String split = "--";
					if ("_".equals(key)) {
						split = "-";
					}
					String[] times = time.split(split);
					if(times.length==2){
						String startDate = times[0];
						String endDate = times[1];
						Date start = parseStart(startDate);
						work.setIinductionstartdate(start);
						Date end = parseEnd(endDate);
						work.setIinductionenddate(end);
					}
					String company = mm.group(3).trim();
					System.out.println(company);
					// If the name pattern finds nothing, the whole company text is kept as the
					// name.
					Pattern p1= Pattern.compile(Const.regex.get("PARSE_51JOB_COMPANY_NAME"+key));
					Matcher m2 = p1.matcher(company);
					if(m2.find()){
						work.setCompanyname(m2.group());
					}else{
						work.setCompanyname(company);
					}
					// 详细
					String detail = mm.group(4).trim();
					// The work detail is set only when both nested patterns match, the second one
					// applied to group 1 of the first.
					Pattern ppp = Pattern.compile(Const.regex.get("PARSE_51JOB_WORK_TR"+key));
					Matcher mmm = ppp.matcher(detail);
					if (mmm.find()){
						String ttt = mmm.group(1).trim();
						Pattern pppp = Pattern.compile(Const.regex.get("PARSE_51JOB_WORK_DETAIL"+key));
						Matcher mmmm = pppp.matcher(ttt);
						if(mmmm.find()){
							work.setWorkdetail(mmmm.group(1));
						}
					}
					workList.add(work);
				}
			}
			resume.setWorkList(workList);
			// 项目经历
			List<ResumeProject> projectList = new ArrayList<ResumeProject>();
			Pattern patternProject = Pattern.compile(Const.regex.get("PARSE_51JOB_PROJECTS"+key));
			Matcher matcherProject = patternProject.matcher(resumeText);
			if (matcherProject.find()) {
				// Projects follow the same layout as jobs: group 3 is the project name, and
				// environment, tools, description and responsibility each come from group 2 of
				// their own pattern within group 4.
				String dest = matcherProject.group(2);
				Pattern pp = Pattern.compile(Const.regex.get("PARSE_51JOB_PROJECT_DETAILS"+key));
				Matcher mm = pp.matcher(dest);
				while (mm.find()) {
					ResumeProject project = new ResumeProject();
					// 项目起止时间
					String time = mm.group(1).replace("：", "");
					String split = "--";
					if ("_".equals(key)) {
						split = "-";
					}
					String[] times = time.split(split);
					if(times.length==2){
						String startDate = times[0];
						String endDate = times[1];
						Date start = parseStart(startDate);
						project.setProjectstartdate(start);
						Date end = parseEnd(endDate);
						project.setProjectenddate(end);
					}
					// 项目名
					String projectName = mm.group(3).trim();
					project.setProjectname(projectName);
					// 详细
					String detail = mm.group(4).trim();
					// 开发环境
					Pattern envirPattern = Pattern.compile(Const.regex.get("PARSE_51JOB_ENVIRONMENT"+key));
					Matcher envirMatcher = envirPattern.matcher(detail);
					if (envirMatcher.find()) {
						project.setDevelopenvironment(envirMatcher.group(2).trim());
					}
					// 开发工具
					Pattern toolPattern = Pattern.compile(Const.regex.get("PARSE_51JOB_TOOLS"+key));
					Matcher toolMatcher = toolPattern.matcher(detail);
					if (toolMatcher.find()) {
						project.setDeveloptools(toolMatcher.group(2).trim());
					}
					// 项目描述
					Pattern detailPattern = Pattern.compile(Const.regex.get("PARSE_51JOB_PROJECT_DETAIL"+key));
					Matcher detailMatcher = detailPattern.matcher(detail);
					if (detailMatcher.find()) {
						project.setProjectdetail(detailMatcher.group(2).trim());
					}
					// 责任描述
					Pattern partInPattern = Pattern.compile(Const.regex.get("PARSE_51JOB_PARTIN"+key));
					Matcher partInMatcher = partInPattern.matcher(detail);
					if (partInMatcher.find()) {
						project.setPartin(partInMatcher.group(2).trim());
					}
					projectList.add(project);
				}
			}
			resume.setProjectList(projectList);
			// 教育经历
			List<ResumeEducation> eduList = new ArrayList<ResumeEducation>();
			Pattern patternEdu = Pattern.compile(Const.regex.get("PARSE_51JOB_EDU"+key));
			Matcher matcherEdu = patternEdu.matcher(resumeText);
			if (matcherEdu.find()) {
				String dest = matcherEdu.group(2).trim();
				Pattern pp = Pattern.compile(Const.regex.get("PARSE_51JOB_EDUS"+key));
				Matcher mm = pp.matcher(dest);
				while (mm.find()) {
					ResumeEducation edu = new ResumeEducation();
					String time = mm.group(1).replace("：", "");
					String split = "--";
					if ("_".equals(key)) {
						split = "-";
					}
					String[] times = time.split(split);
					if(times.length==2){
						String startDate = times[0];
						String endDate = times[1];
						Date start = parseStart(startDate);
						edu.setEdustartdate(start);
						Date end = parseEnd(endDate);
						edu.setEduenddate(end);
					}
					String detail = mm.group(3).trim();
					Pattern pppp = Pattern.compile(Const.regex.get("PARSE_51JOB_PARTICULARS"+key));
					// In the default layout every group 1 match in the detail is collected in
					// order as school, major and degree, plus a description when exactly four are
					// found; with fewer than three, only the dates are set.
					if(!"_".equals(key)){
						Matcher mmmm = pppp.matcher(detail);
						List<String> list = new ArrayList<String>();
						while(mmmm.find()){
							list.add(mmmm.group(1).trim());
						}
						if (!list.isEmpty() && list.size() >= 3) {
							//schoolname，major，degree，detail
							edu.setSchoolname(list.get(0).toString());
							edu.setMajor(list.get(1).toString());
							edu.setDegree(list.get(2).toString());
							if (list.size() == 4) {
								edu.setDetail(list.get(3).toString());
							}
						}
						eduList.add(edu);
					}else{
						// In the "_" layout groups 1 to 3 map directly to school, major and
						// degree, and group 4 is searched for the labelled major description cell;
						// if the pattern matches more than once, the last match wins.
						Matcher mmmm = pppp.matcher(detail);
						while(mmmm.find()){
							//schoolname，major，degree，detail
							edu.setSchoolname(mmmm.group(1));
							edu.setMajor(mmmm.group(2));
							edu.setDegree(mmmm.group(3));
							String g4 = mmmm.group(4);
							// The optional whitespace in this pattern matches nothing here,
							// because all whitespace was stripped earlier.
							Pattern p4 = Pattern.compile("<\\s*td\\s*[^>]*?\\s*>专业描述：<\\s*/td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)<\\s*/td\\s*>");
							Matcher m4 = p4.matcher(g4);
							if(m4.find()){
								edu.setDetail(m4.group(1));
							}
						}
						eduList.add(edu);
					}
				}
			}
			resume.setEduList(eduList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resume;
	}

	/**
	 * 时间格式转换
	 * @param startDate
	 * @return
	 * @throws ParseException 
	 */
	private static Date parseStart(String startDate) throws ParseException {
		// Turns year/month into the first day of that month, e.g. 2015/3 becomes 2015-03 and so 1
		// March 2015; anything that does not split into two parts gives null. The formatter is
		// lenient, so month 13 rolls into January of the next year.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		String[] times = startDate.split("/");
		if(times.length==2){
			String year = times[0];
			String month = times[1];
			if(month.length()<2){
				month = "0" + month;
			}
			Date date = sdf.parse(year+"-"+month);
			return date;
		}
		return null;
	}
	/**
	 * 时间格式转换
	 * @param endDate
	 * @return
	 * @throws ParseException 
	 */
	private static Date parseEnd(String endDate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		// 至今 marks an ongoing entry and gives a null end date; other values are parsed the same
		// way as start dates.
		if ("至今".equals(endDate)) {
			return null;
		}
		String[] times = endDate.split("/");
		if(times.length==2){
			String year = times[0];
			String month = times[1];
			if(month.length()<2){
				month = "0" + month;
			}
			Date date = sdf.parse(year+"-"+month);
			return date;
		}
		return null;
	}

	/**
	 * mht解析
	 * @param data
	 * @return
	 */
	public static Resume parseMht(byte[] data) throws Exception {
		// MHT input takes the same path as DOC, including the marker check and conversion.
		return parseDoc(data);
	}


}
