/*
 * Builds a Resume from an HTML resume page by reading values at fixed element positions with Jsoup
 * selectors, and parses only paths ending in ".html". parseHtml fills the personal fields first.
 * It then sets skill keywords by matching dictionary entries against the page text with all
 * whitespace removed, and finally builds the work, project and education lists. parseStart and
 * parseEnd turn "year/month" strings into dates for those lists. Any exception during extraction
 * is printed and the partly filled resume is still returned; parseMht hands its bytes to parseHtml
 * unchanged.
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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ParseResumeUtilBENFEN {
	
	
	/**   
	 * 
	 * @param b	文件流
	 * @param filePath	文件全路径
	 * @return Resume
	 * @throws Exception
	 */
	public static Resume parseResult(byte[] b, String filePath) throws Exception {
		// The bytes are not read at all unless the path ends in ".html"; every other path yields
		// null.
		boolean html = filePath.endsWith(".html");
		if (html == true ) {
			return parseHtml(b);
		} else {
			return null;
		}
		
		
	}
	
	/**   
	 * 解析HTML简历
	 * 
	 * @param b
	 * @return Resume
	 * @throws Exception
	 */
	public static Resume parseHtml(byte[] b) throws Exception {
		//对比HTML文件提取出相关信息  
		//转换时间格式
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
	    //新建简历的实体对象
	    Resume resume = new Resume();
		// The bytes are decoded as UTF-8 once: the parsed tree serves the selector lookups, and
		// the raw text serves the skill matching.
		String text = new String(b, "utf-8");
		Document doc = Jsoup.parse(text);
		// On any exception, such as an index past the end on an unexpected layout, the stack trace
		// is printed and the resume is returned with only the fields set before the failure.
		try {
			//去掉所有空白字符
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(text);
			String resumeText = m.replaceAll("");
            System.out.println("");
            System.out.println("");
            System.out.println("");
            
			//姓名   
			String mName = doc.select("#resume-info-id h4").html();
			if(mName != null && !"".equals(mName)) {
				resume.setUsername(mName);
			}else {
				resume.setUsername("未知");
			}
				
			//年龄和生日
			String ageAndBri = doc.select("p.important-content span").eq(1).html();;
			if(ageAndBri != null && !"".equals(ageAndBri)) {
				resume.setAge(ageAndBri.substring(0,3));
			}else {
				resume.setAge("未知");
			}
			
			//性别
			String gender = doc.select("p.important-content span").eq(0).html();;
			if(gender != null && !"".equals(gender)) {
				resume.setGender(gender);
			}else {
				resume.setGender("未知");
			}
			
			//生日
			if(ageAndBri != null && !"".equals(ageAndBri)) {
				// Characters 4 to 10 (seven characters) must form "yyyy-MM"; otherwise parse
				// throws and ends all further extraction.
				String date = ageAndBri.substring(4,11);
				Date birthday = sdf.parse(date);
				resume.setBirthday(birthday);
			}
			
			//总工作经验   格式：5年工作经验
			String experience = doc.select("p.important-content span").eq(2).html();;
			if(experience != null && !"".equals(experience)) {
				resume.setExperience(experience); 
			}
			
			//学历   格式：本科学历
			String mDegree = doc.select("p.important-content span").eq(3).html();
			if(mDegree != null && !"".equals(mDegree)) {
				resume.setDegree(mDegree);
			}
			
			//居住地
			String maddress = doc.select("div.info p").eq(1).html();;
			if(maddress != null && !"".equals(maddress)) {
				//第5个字符之后到“|”之间是地址
				int indexOf = maddress.indexOf("|");
				// The address runs from character 5 up to the first "|". Without a "|", indexOf
				// returns -1 and substring throws.
				maddress = maddress.substring(5, indexOf);
	            resume.setResidence(maddress);
			}else {
				resume.setResidence("未知");
			}
			
			//电话号码
			String mphone = doc.select("p.phone").html();
			if(mphone != null && !"".equals(mphone)) {
				resume.setMobile(mphone); 
			}
			
			//邮箱
			String memail = doc.select("p.email").html();
			if(memail != null && !"".equals(memail)) {
				resume.setEmail(memail);
			}
			
			//自我介绍
			String mSelfIntro = doc.select("div#self-introduction-id p span").html();
			if(mSelfIntro != null && !"".equals(mSelfIntro)) {
				resume.setSelfintroduce(mSelfIntro);
			}
			
			//专业和毕业院校
			String mMajorStr = doc.select("div#education-experience-id p").text();
			// The education paragraph is split on single spaces, and the first entry's tokens 3
			// and 4 give the college and the major, matching the per-entry layout used further
			// down.
			mMajorStr = mMajorStr.replaceAll(" ", ","); //空格替换为逗号后再拆分
			String strArr[] = mMajorStr.split(",");
			
			if(mMajorStr != null && !"".equals(mMajorStr)) {
				resume.setMajor(strArr[4]);  //下标为4的是专业，下标为3的是毕业院校
			}
			if(mMajorStr != null && !"".equals(mMajorStr)) {
				resume.setGraduatecollege(strArr[3]);
			}
			
			
			//目前就职的公司
			String mCompany = doc.select("div#work-experience-id span.split-title1").eq(0).html();
			
			// The title tokens are split on single spaces; the work loop below reads token 0 and
			// token 2 of the same title as its start and end dates.
			String comStrArr[] = mCompany.split(" ");
			
			if(mCompany != null && !"".equals(mCompany)) {
				resume.setCurrentcompany(comStrArr[(comStrArr.length)-1]);
			}
			
			//目标行业和职业
			String patternIndustry = doc.select("div#work-experience-id span").eq(1).html();
			
			// Industry and job objective must be separated by "|"; if that part is absent, index 1
			// throws.
			String industryStrArr[] = patternIndustry.split("\\|");
			
			if(patternIndustry != null && !"".equals(patternIndustry)) {
				resume.setIndustry(industryStrArr[0]);
			}
			
			if(patternIndustry != null && !"".equals(patternIndustry)) {
				resume.setJobobjective(industryStrArr[1]);
			}
			
			
			
			//技术特长  获取从数据字典中拿到数据的字符串 
			StringBuffer skill = new StringBuffer();
			// Each dictionary value is compiled as a case-insensitive regex, and only its first
			// match is appended with a trailing comma. The last comma is then cut, so "java,sql,"
			// becomes "java,sql", and no matches give "".
			List<SysDictionary> constList = Const.constMap.get("PARSE_RESUME_SKILL");
			if(!constList.isEmpty()) {
				for (SysDictionary dic : constList) {
					// 不区分大小写
					Pattern skillPattern = Pattern.compile("(?i)" + dic.getDictvalue());
		            Matcher mSkill = skillPattern.matcher(resumeText);
		            if (mSkill.find()) {
		            	skill.append(mSkill.group().trim()+",");
		            }
				}
				String keyWord = skill.toString();
				keyWord = keyWord.endsWith(",")?keyWord.substring(0,keyWord.length()-1):"";
				resume.setKeywords(keyWord);
			}
			
			
			//工作经历循环解析
			List<ResumeWork> workList = new ArrayList<ResumeWork>();
			// Index i selects the i-th detail cell and the i-th title together, and the loop ends
			// at the first empty detail cell. Title 0 is also the one used as the current company
			// above.
			for(int i=0;;i++) {
				ResumeWork work = new ResumeWork();
				//以i轮询从零开始筛选出从那一个工作经历
				String workDetailX = doc.select("div#work-experience-id td.table-value").eq(i).html();
				if(workDetailX != null && !"".equals(workDetailX)) {
					String mCompanyX = doc.select("div#work-experience-id span.split-title1").eq(i).html();
					String comStrArrX[] = mCompanyX.split(" ");
					work.setCompanyname(comStrArrX[(comStrArrX.length)-1]);
					work.setWorkdetail(workDetailX.replace("<br>", ""));
					
					//入职时间离职时间的解析
					String dateStr1 = comStrArrX[0];
					// A title like "2015.3 - 至今 ..." gives the start "2015/3". The end keeps "至今"
					// unchanged, so parseEnd returns null for an ongoing job.
					String dateStr2 = comStrArrX[2];
					if(!"".equals(dateStr1) && !"".equals(dateStr2)) {
						String startDate = dateStr1.replace(".", "/");
						String endDate = "";
						if(dateStr2.contains("至今")) {
							endDate = dateStr2; //至今
						}else {
							endDate = dateStr2.replace(".", "/");
						}
						Date start = parseStart(startDate);
						work.setIinductionstartdate(start);
						
						Date end = parseEnd(endDate);
						work.setIinductionenddate(end);
					}
					workList.add(work);
				}else {
					break;
				}
			}
			resume.setWorkList(workList);			
			
			//项目经历循环解析
			List<ResumeProject> projectList = new ArrayList<ResumeProject>();
			// A "9999" text node is inserted after each project title so that the joined paragraph
			// text can later be split into one segment per project.
			doc.select("div#project-experience-id span.split-title1").after("9999");  //在每个项目名称后面加上要过滤的数字 ， 之后根据数字split 
			int i = 0;
			while (true) {
				ResumeProject project = new ResumeProject();
				String proDetailX = doc.select("div#project-experience-id  span.split-title1").eq(i).html();
				if(proDetailX.contains("9999")) {
					proDetailX = proDetailX.replaceAll("9999", "");
					System.out.println(proDetailX);
				}
				if(proDetailX != null && !"".equals(proDetailX)) {
					String proName = "";
					String proDateStr = "";
					if (proDetailX.contains("至今")) {
						proDateStr = proDetailX.substring(0,proDetailX.indexOf("至今")+2);
						proName = proDetailX.substring(proDetailX.indexOf("至今")+2, proDetailX.length());
					}else {
						 // Without "至今", the first 17 characters are taken as the date range
						 // ("2015.03 - 2016.05" is 7+3+7 = 17) and the rest as the name. With
						 // "至今", the range ends just after it.
						 proDateStr = proDetailX.substring(0,17);
						 proName = proDetailX.substring(17, proDetailX.length());
					}
					
					project.setProjectname(proName);
					
					// Dates are set only when the range splits on "-" into exactly two parts;
					// otherwise both project dates stay unset.
					if(proDateStr.split("-").length == 2) {
						String startDate = proDateStr.split("-")[0].replace(".", "/");
						String endDate = "";
						if(proDateStr.split("-")[1].contains("至今")) {							
							endDate = proDateStr.split("-")[1]; //至今
						}else {
							endDate = proDateStr.split("-")[1].replace(".", "/");
						}
						Date start = parseStart(startDate);
						project.setProjectstartdate(start);
						
						Date end = parseEnd(endDate);
						project.setProjectenddate(end);
					}
					projectList.add(project);
					i++;
					
				}else {
					break;
				}
			}
			// Removing the titles keeps their text out of the joined paragraphs. After splitting
			// on the marker, element 0 is the text before the first marker and element j+1 is
			// project j's detail. Fewer segments than projects makes this throw.
			doc.select("div#project-experience-id span.split-title1").remove();
			String textAll = doc.select("div#project-experience-id p").text();
			String textAllArr[] = textAll.split("9999");
			int j=0;
			for (j=0; j<projectList.size(); j++) {
				projectList.get(j).setProjectdetail(textAllArr[j+1]);//数组的第0位是第一个标记之前的内容
			}
			
			resume.setProjectList(projectList);
			
			//教育背景循环解解析
			List<ResumeEducation> eduList = new ArrayList<ResumeEducation>();
			String htmlEduStr = doc.select("div#education-experience-id p").html();
			// Each <br>-separated line is one entry: "2010.09 - 2014.06 School Major Degree" joins
			// tokens 0 to 2 into "2010.09-2014.06", which splits into two dates, and tokens 3 to 5
			// give school, major and degree.
			String htmlEduArr[] = htmlEduStr.split("<br>");
			for(int k=0;k<htmlEduArr.length;k++) {
				ResumeEducation edu = new ResumeEducation();
				
				String eduDetARR[] = htmlEduArr[k].trim().replace(" ", ",").split(",");
				String times[] =(eduDetARR[0]+ eduDetARR[1] + eduDetARR[2]).split("-");
				if(times.length == 2) {
					String startDate = times[0].replace(".", "/");
					String endDate = times[1].replace(".", "/");
					Date start = parseStart(startDate);
					edu.setEdustartdate(start);
					
					Date end = parseEnd(endDate);
					edu.setEduenddate(end);
				}
				edu.setSchoolname(eduDetARR[3]);
				edu.setMajor(eduDetARR[4]);
				edu.setDegree(eduDetARR[5]);
				eduList.add(edu);
			}
			resume.setEduList(eduList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resume;
	}
	
	/**   
	 * @param startDate
	 * @return Date
	 * @throws ParseException
	 */
	private static Date parseStart(String startDate) throws ParseException {
		// The date is built only from exactly two "/" parts, with a single-digit month
		// zero-padded: "2015/3" becomes "2015-03", the first of that month. Any other shape
		// returns null.
		Date date;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		String[] times = startDate.split("/");
		if(times.length == 2) {
			String year = times[0];
			String month = times[1];
			if(month.length()<2) {
				month = "0" + month;
			}
			date = sdf.parse(year + "-" + month);
			return date;
		}else {
			return null;
		}
	}
	
	/**
	 * "至今" returns null, meaning no end date; any other value follows the same rules as
	 * parseStart.
	 */
	private static Date parseEnd(String endDate) throws ParseException {
		Date date;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		if("至今".equals(endDate)) {
			return null;
		}else {
			String[] times = endDate.split("/");
			if(times.length == 2) {
				String year = times[0];
				String month = times[1];
				if(month.length()<2) {
					month = "0" + month;
				}
				date = sdf.parse(year + "-" + month);
				return date;
			}else {
				return null;
			}
		}
	}
	
	/** 
	 * 解析mht简历
	 * @throws Exception
	 */
	public static Resume parseMht(byte[] b) throws Exception {
		// MHT bytes are treated as HTML with no separate decoding of the MIME parts.
		return parseHtml(b);
	}

}
