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
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Reads a labelled HTML resume: label cells such as 姓名：, 性别：, 手机：, 邮箱：, 学历：, 专业： followed by
 * their value cell, and the 工作经历 / 项目经历 / 教育经历 headings each followed by a table with one row per
 * entry whose first cell is the range "yyyy.MM-yyyy.MM" (or "至今").
 */
public class ParseResumeUtilNYSE {

	/**
	 * @param b	文件流
	 * @param filePath	文件名
	 * @return Resume, or null for another file type or a page without a name label
	 */
	public static Resume parseResult(byte[] b, String filePath) throws Exception {
		if (filePath.endsWith(".html") || filePath.endsWith(".htm")) {
			return parseHtml(b);
		}
		return null;
	}

	public static Resume parseHtml(byte[] b) throws Exception {
		String text = new String(b, "utf-8");
		Document doc = Jsoup.parse(text);
		if (label(doc, "姓名") == null) {
			return null;
		}
		Resume resume = new Resume();
		resume.setUsername(label(doc, "姓名"));
		resume.setGender(label(doc, "性别"));
		resume.setAge(label(doc, "年龄"));
		resume.setMobile(label(doc, "手机"));
		resume.setEmail(label(doc, "邮箱"));
		resume.setDegree(label(doc, "学历"));
		resume.setMajor(label(doc, "专业"));
		resume.setGraduatecollege(label(doc, "毕业院校"));
		resume.setResidence(label(doc, "居住地"));
		resume.setCurrentcompany(label(doc, "目前公司"));
		resume.setJobobjective(label(doc, "求职意向"));
		resume.setExperience(label(doc, "工作年限"));
		resume.setSelfintroduce(label(doc, "自我评价"));

		//技术特长  获取从数据字典中拿到数据的字符串
		String resumeText = doc.text().replaceAll("\\s", "");
		StringBuffer skill = new StringBuffer();
		List<SysDictionary> constList = Const.constMap.get("PARSE_RESUME_SKILL");
		if (constList != null && !constList.isEmpty()) {
			for (SysDictionary dic : constList) {
				// 不区分大小写
				Matcher mSkill = Pattern.compile("(?i)" + dic.getDictvalue()).matcher(resumeText);
				if (mSkill.find()) {
					skill.append(mSkill.group().trim() + ",");
				}
			}
			String keyWord = skill.toString();
			resume.setKeywords(keyWord.endsWith(",") ? keyWord.substring(0, keyWord.length() - 1) : "");
		}

		//工作经历: 时间, 公司, 职位, 工作描述
		List<ResumeWork> workList = new ArrayList<ResumeWork>();
		for (Elements td : section(doc, "工作经历")) {
			ResumeWork work = new ResumeWork();
			work.setIinductionstartdate(start(td.eq(0).text()));
			work.setIinductionenddate(end(td.eq(0).text()));
			work.setCompanyname(td.eq(1).text());
			work.setPostionname(td.eq(2).text());
			work.setWorkdetail(td.eq(3).text());
			work.setOrderby(workList.size());
			workList.add(work);
		}
		resume.setWorkList(workList);

		//项目经历: 时间, 项目名称, 项目描述
		List<ResumeProject> projectList = new ArrayList<ResumeProject>();
		for (Elements td : section(doc, "项目经历")) {
			ResumeProject project = new ResumeProject();
			project.setProjectstartdate(start(td.eq(0).text()));
			project.setProjectenddate(end(td.eq(0).text()));
			project.setProjectname(td.eq(1).text());
			project.setProjectdetail(td.eq(2).text());
			project.setOrderby(projectList.size());
			projectList.add(project);
		}
		resume.setProjectList(projectList);

		//教育经历: 时间, 学校, 专业, 学历
		List<ResumeEducation> eduList = new ArrayList<ResumeEducation>();
		for (Elements td : section(doc, "教育经历")) {
			ResumeEducation edu = new ResumeEducation();
			edu.setEdustartdate(start(td.eq(0).text()));
			edu.setEduenddate(end(td.eq(0).text()));
			edu.setSchoolname(td.eq(1).text());
			edu.setMajor(td.eq(2).text());
			edu.setDegree(td.eq(3).text());
			edu.setOrderby(eduList.size());
			eduList.add(edu);
		}
		resume.setEduList(eduList);
		return resume;
	}

	/**
	 * The text of the cell after the label cell "name：" (or "name:"), or null.
	 */
	private static String label(Document doc, String name) {
		Element cell = doc.select("td:matchesOwn(^\\s*" + name + "\\s*[:：]\\s*$)").first();
		if (cell == null || cell.nextElementSibling() == null) {
			return null;
		}
		return cell.nextElementSibling().text().trim();
	}

	/**
	 * The cells of each row of the table that follows the heading holding the section name.
	 */
	private static List<Elements> section(Document doc, String name) {
		List<Elements> rows = new ArrayList<Elements>();
		Element head = doc.select("h1:containsOwn(" + name + "),h2:containsOwn(" + name + "),h3:containsOwn(" + name
				+ "),h4:containsOwn(" + name + ")").first();
		Element table = head == null ? null : head.nextElementSibling();
		if (table != null && "table".equals(table.tagName())) {
			for (Element tr : table.select("tr")) {
				Elements td = tr.select("td");
				if (td.size() > 1) {
					rows.add(td);
				}
			}
		}
		return rows;
	}

	private static Date start(String range) throws ParseException {
		return parseMonth(range.split("-")[0]);
	}

	private static Date end(String range) throws ParseException {
		String[] dates = range.split("-");
		return dates.length < 2 || dates[1].contains("至今") ? new Date() : parseMonth(dates[1]);
	}

	private static Date parseMonth(String date) throws ParseException {
		return new SimpleDateFormat("yyyy.MM").parse(date.trim().replace("/", "."));
	}
}
