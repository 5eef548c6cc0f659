/*
 * Holds application-wide static settings: status and role codes compared as strings, session and
 * result keys, cache lifetimes in seconds, dictionary namespaces, and a table of regular
 * expressions that pull field values out of HTML resume pages. The regex table is filled once by
 * the static initializer when the class loads, keyed by field name, and most patterns place the
 * wanted value in a numbered capture group. Both maps are plain HashMaps shared by every caller.
 */
package com.ssm.web;

import com.ssm.model.system.SysDictionary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;

public class Const {
	/**
	 * Maps a string key to a list of dictionary entries; it starts empty.
	 */
	public static Map<String, List<SysDictionary>> constMap = new HashMap<String, List<SysDictionary>>();
	public static InitialContext ctx = null;
	
	/**
	 * Status codes are strings and not final, so compare them with equals rather than ==.
	 */
	public static String SYSUSER_STATUS_ENABLED = "0";//正常
	public static String SYSUSER_STATUS_DISABLED = "1";//已锁定
	public static String SYSUSER_STATUS_DEL= "9";//已删除
	
	public static String COMMON_STATUS_ENABLED = "0";
	public static String  COMMON_STATUS_DISABLED = "1";
	
	public static String  SYSMENU_STATUS_ENABLED = "0";
	public static String  SYSMENU_STATUS_DISABLED = "1";
	
	/**
	 * AuthorityAdvice.isCheckLimit grants access to any caller, with or without a session user,
	 * when a RoleLimit carries exactly this pid and mid pair.
	 */
	final public static String SYSTEM_ROLE_LIMIT_PID = "COMMON_PID";
	final public static String SYSTEM_ROLE_LIMIT_MID = "COMMON_MID";
	final public static String SYSUSER_ROLE_NORMAL = "normal";
	final public static String SYSUSER_ROLE_SUPER = "super";
	final public static String SYSUSER_ROLE_OCJ = "ocj";
	final public static String SYSUSER_ROLE_ADMIN = "admin";
	final public static String USER_SESSION_KEY = "USER_SESSION_KEY";
	final public static String DEFAULT_USER_PASSWORD = "dgt.0000";
	public static String RETURN_STAT_OK = "ok";
    public static String RETURN_STAT_FAIL = "fail";
    /**
     * Lifetimes in seconds: 2,678,400 for 31 days, 604,800 for a week and 86,400 for a day.
     */
    public static int CACHE_MONTH = 60 * 60 * 24 * 31 ;
    public static int CACHE_WEEK = 60 * 60 * 24 * 7;
    public static int CACHE_DAY = 60 * 60 * 24;
	/**
	 * 各个简历网站的正则表达式
	 */
	public static HashMap<String, String> regex = new HashMap<String, String>();
	static{
		// Most keys come in pairs, a base name and the same name with a trailing underscore,
		// holding patterns for two markup shapes, such as a residence value in a td cell here and
		// one after a span on the next line; some pairs hold identical patterns. In Java's default
		// mode \W matches any character outside [a-zA-Z0-9_], so \W+ captures runs of Chinese text
		// but stops at ASCII letters and digits.
		regex.put("PARSE_51JOB_RESIDENCE", "<\\s*td\\s*[^>]*?\\s*>(\\s*居住地：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(\\W+)<\\s*/\\s*td\\s*>");
		regex.put("PARSE_51JOB_RESIDENCE_", "<\\s*/span\\s*[^>]*?\\s*>(现居住)\\s*(\\W+)<\\s*span\\s*[^>]*?\\s*>");
		regex.put("PARSE_51JOB_HUKOU", "<\\s*td\\s*[^>]*?\\s*>(\\s*户\\W+口：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(\\W+)<\\s*/\\s*td\\s*>");
		regex.put("PARSE_51JOB_HUKOU_", "<\\s*td\\s*[^>]*?\\s*>(\\s*户口/国籍：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(\\W+)<\\s*/\\s*td\\s*>");
		// [^<^>]+ reads cell text up to the next angle bracket; a caret inside the class after its
		// first position is literal, so it also stops there.
		regex.put("PARSE_51JOB_ADDRESS", "<\\s*td\\s*[^>]*?\\s*>(\\s*地\\W+址：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>([^<^>]+)(<\\s*/\\s*td\\s*>)");
		regex.put("PARSE_51JOB_ADDRESS_", "<\\s*td\\s*[^>]*?\\s*>(\\s*地点：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*><\\s*span\\s*[^>]*?\\s*>(\\W+)<\\s*/\\s*span\\s*><\\s*/\\s*td\\s*>");
		regex.put("PARSE_51JOB_MOBILE", "<\\s*td\\s*[^>]*?\\s*>(\\s*电\\W+话：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>([^<^>^\\W]+)(.*)(<\\s*/\\s*td\\s*>)");
		// Group 2 holds an 11-digit mobile number: a three-digit prefix from the listed ranges
		// followed by \d{8}, e.g. 139 plus eight digits.
		regex.put("PARSE_51JOB_MOBILE_", "(<\\s*td\\s*[^>]*?\\s*>)(((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8})<\\s*/\\s*td\\s*>");	
		regex.put("PARSE_51JOB_COMPANY", "<\\s*td\\s*[^>]*?\\s*>(\\s*公\\W+司：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>([^<^>]+)(<\\s*/\\s*td\\s*>)");
		regex.put("PARSE_51JOB_COMPANY_", "<\\s*td\\s*[^>]*?\\s*>(\\s*公\\W+司：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>([^<^>]+)(<\\s*/\\s*td\\s*>)");
		regex.put("PARSE_51JOB_INDUSTRY", "<\\s*td\\s*[^>]*?\\s*>(\\s*行\\W+业：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>([^<^>]+)(<\\s*/\\s*td\\s*>)");	
		regex.put("PARSE_51JOB_INDUSTRY_", "<\\s*td\\s*[^>]*?\\s*>(\\s*行\\W+业：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>([^<^>]+)(<\\s*/\\s*td\\s*>)");	
		regex.put("PARSE_51JOB_POSITION", "<\\s*td\\s*[^>]*?\\s*>(\\s*职\\W+位：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>([^<^>]+)(<\\s*/\\s*td\\s*>)");	
		regex.put("PARSE_51JOB_POSITION_", "<\\s*td\\s*[^>]*?\\s*>(\\s*职\\W+位：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>([^<^>]+)(<\\s*/\\s*td\\s*>)");	
		regex.put("PARSE_51JOB_EMAIL", "<\\s*td\\s*[^>]*?\\s*>(\\s*E-mail：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*><\\s*a\\s*[^>]*?\\s*>([^<^>]+)<\\s*/\\s*a\\s*>(<\\s*/\\s*td\\s*>)");
		// Group 2 is the address inside an anchor: word characters with optional dotted parts,
		// '@', then one to three suffixes of two or three characters each.
		regex.put("PARSE_51JOB_EMAIL_", "(<\\s*a\\s*[^>]*?\\s*>)((\\w)+(\\.\\w+)*@(\\w)+((\\.\\w{2,3}){1,3}))<\\s*/\\s*a\\s*>");
		regex.put("PARSE_51JOB_XUELI", "<\\s*td\\s*[^>]*?\\s*>(\\s*学\\W+历：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(\\W+)(<\\s*/\\s*td\\s*>)");
		regex.put("PARSE_51JOB_XUELI_", "<\\s*td\\s*[^>]*?\\s*>(学历/学位：)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(\\W+)(<\\s*/\\s*td\\s*>)");
		regex.put("PARSE_51JOB_MAJOR", "<\\s*td\\s*[^>]*?\\s*>(\\s*专\\W+业：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(\\W+)(<\\s*/\\s*td\\s*>)");
		regex.put("PARSE_51JOB_MAJOR_", "<\\s*td\\s*[^>]*?\\s*>(\\s*专\\W+业：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(\\W+)(<\\s*/\\s*td\\s*>)");
		regex.put("PARSE_51JOB_SCHOOL", "<\\s*td\\s*[^>]*?\\s*>(\\s*学\\W+校：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(\\W+)(<\\s*/\\s*td\\s*>)");
		regex.put("PARSE_51JOB_SCHOOL_", "<\\s*td\\s*[^>]*?\\s*>(\\s*学\\W+校：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(\\W+)(<\\s*/\\s*td\\s*>)");
		
		// The lazy .*? with a lookahead stops at the first closing span without consuming it, so
		// group 2 is the text alone.
		regex.put("PARSE_51JOB_SELF_INTRO", "<\\s*td\\s*[^>]*?\\s*>(\\s*自我评价\\s*)<\\s*/\\s*td\\s*>.*?<\\s*span\\s*[^>]*?\\s*>(.*?)(?=<\\s*/\\s*span\\s*>)");
		regex.put("PARSE_51JOB_SELF_INTRO_", "<\\s*td\\s*[^>]*?\\s*>(\\s*自我评价：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)(?=<\\s*/td\\s*[^>]*?\\s*><\\s*/tr\\s*[^>]*?\\s*>)");
		regex.put("PARSE_51JOB_USERNAME", ".*?<\\s*span\\s*[^>]*?\\s*><\\s*b\\s*[^>]*?\\s*>(\\W+)(?=<\\s*/\\s*b\\s*>)");
		regex.put("PARSE_51JOB_USERNAME_", ".*?<\\s*td\\s*[^>]*?\\s*>&nbsp;\\s*(\\W+)<\\s*span\\s*[^>]*?\\s*>");
		// Group 2 is the whole work-history section, ending before the table close here or before
		// the education heading in the underscore variant.
		regex.put("PARSE_51JOB_COMPANYS", "<\\s*td\\s*[^>]*?\\s*>(\\s*工作经验\\s*)<\\s*/\\s*td\\s*>(.*?)(?=<\\s*/\\s*table\\s*>)");
		regex.put("PARSE_51JOB_COMPANYS_", "<\\s*td\\s*[^>]*?\\s*>(\\s*工作经验\\s*)<\\s*/\\s*td\\s*>(.*?)(?=教育经历)");
		// Each match is one entry opening with a date range such as "2010/3--2012/5：" or
		// "2010/3--至今："; group 3 is the text up to the next '<', group 4 the rest, and the
		// lookahead ends the entry at the next date or the end. The underscore variant expects a
		// single hyphen.
		regex.put("PARSE_51JOB_COMPANY_DETAIL", "(\\d+/\\d+--(\\d+/\\d+|至今)：)([^\\<]+)(.*?)(?=\\d+/\\d+|$)");
		regex.put("PARSE_51JOB_COMPANY_DETAIL_", "(\\d+/\\d+-(\\d+/\\d+|至今))<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*><\\s*span\\s*[^>]*?\\s*>(.*?)<\\s*/\\s*span\\s*>(.*?)(?=\\d+/\\d+|$)");
		// No groups: the match itself is the name, everything before a size such as "(50-150人)" or
		// "(500人以上)".
		regex.put("PARSE_51JOB_COMPANY_NAME", ".*?(?=\\(\\d+-\\d+\\W+\\)|\\(\\d+人以上\\))");
		regex.put("PARSE_51JOB_COMPANY_NAME_", "(.*)");
		regex.put("PARSE_51JOB_WORK_TR", ".*<\\s*/\\s*b\\s*>(.*)(?=<\\s*/\\s*tr\\s*>)");
		regex.put("PARSE_51JOB_WORK_TR_", "<\\s*td\\s*[^>]*?\\s*>工作描述：<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)<\\s*/\\s*td\\s*>");
		// Greedy (.*) runs to the last closing td, so group 1 spans every cell of the matched
		// rows.
		regex.put("PARSE_51JOB_WORK_DETAIL", "<\\s*tr\\s*[^>]*?\\s*><\\s*td\\s*[^>]*?\\s*>(.*)<\\s*/\\s*td\\s*>(<\\s*/\\s*tr\\s*>){0,}");
		regex.put("PARSE_51JOB_WORK_DETAIL_", "(.*)");
		
		regex.put("PARSE_51JOB_PROJECTS", "<\\s*td\\s*[^>]*?\\s*>(\\s*项目经验\\s*)<\\s*/\\s*td\\s*>(.*?)(?=<\\s*/\\s*table\\s*>)");
		regex.put("PARSE_51JOB_PROJECTS_", "<\\s*td\\s*[^>]*?\\s*>(\\s*项目经验\\s*)<\\s*/\\s*td\\s*>(.*?)(?=教育经历)");
		regex.put("PARSE_51JOB_PROJECT_DETAILS", "(\\d+/\\d+--(\\d+/\\d+|至今)：)([^\\<]+)(.*?)(?=\\d+/\\d+|$)");		
		regex.put("PARSE_51JOB_PROJECT_DETAILS_", "(\\d+/\\d+-(\\d+/\\d+|至今))<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*><\\s*strong\\s*[^>]*?\\s*>(.*?)<\\s*/\\s*strong\\s*>(.*?)(?=\\d+/\\d+|$)");
		regex.put("PARSE_51JOB_ENVIRONMENT", "<\\s*td\\s*[^>]*?\\s*>(\\s*软件环境：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)<\\s*/\\s*td\\s*>");
		regex.put("PARSE_51JOB_ENVIRONMENT_", "<\\s*td\\s*[^>]*?\\s*>(\\s*软件环境：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)<\\s*/\\s*td\\s*>");
		regex.put("PARSE_51JOB_TOOLS", "<\\s*td\\s*[^>]*?\\s*>(\\s*开发工具：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)<\\s*/\\s*td\\s*>");
		regex.put("PARSE_51JOB_TOOLS_", "<\\s*td\\s*[^>]*?\\s*>(\\s*开发工具：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)<\\s*/\\s*td\\s*>");
		regex.put("PARSE_51JOB_PROJECT_DETAIL", "<\\s*td\\s*[^>]*?\\s*>(\\s*项目描述：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)<\\s*/\\s*td\\s*>");
		regex.put("PARSE_51JOB_PROJECT_DETAIL_", "<\\s*td\\s*[^>]*?\\s*>(\\s*项目描述：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)(?=<\\s*/td\\s*[^>]*?\\s*><\\s*/tr\\s*[^>]*?\\s*>)");
		regex.put("PARSE_51JOB_PARTIN", "<\\s*td\\s*[^>]*?\\s*>(\\s*责任描述：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)<\\s*/\\s*td\\s*>");
		regex.put("PARSE_51JOB_PARTIN_", "<\\s*td\\s*[^>]*?\\s*>(\\s*责任描述：\\s*)<\\s*/\\s*td\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)(?=<\\s*/td\\s*[^>]*?\\s*><\\s*/tr\\s*[^>]*?\\s*>)");
		
		regex.put("PARSE_51JOB_EDU", "<\\s*td\\s*[^>]*?\\s*>(\\s*教育经历\\s*)<\\s*/\\s*td\\s*>(.*?)(?=<\\s*/\\s*table\\s*>)");
		regex.put("PARSE_51JOB_EDU_", "<\\s*td\\s*[^>]*?\\s*>(\\s*教育经历\\s*)<\\s*/\\s*td\\s*>(.*?)(?=(<\\s*/\\s*table\\s*><\\s*table\\s*[^>]*?\\s*><\\s*tr\\s*[^>]*?\\s*><\\s*td\\s*[^>]*?\\s*>))");
		// Same date-range entry split as the company details, without the trailing '：'; group 3 is
		// the entry body.
		regex.put("PARSE_51JOB_EDUS", "(\\d+/\\d+--(\\d+/\\d+|至今))(.*?)(?=\\d+/\\d+|$)");
		regex.put("PARSE_51JOB_EDUS_", "(\\d+/\\d+-(\\d+/\\d+|至今))(.*?)(?=\\d+/\\d+|$)");
		
		regex.put("PARSE_51JOB_PARTICULARS", "<\\s*td\\s*[^>]*?\\s*>(.*?)<\\s*/\\s*td\\s*>");
		regex.put("PARSE_51JOB_PARTICULARS_", "<\\s*strong\\s*[^>]*?\\s*>(.*?)<\\s*/strong\\s*><\\s*/td\\s*><\\s*/tr\\s*><\\s*tr\\s*[^>]*?\\s*><\\s*td\\s*[^>]*?\\s*>(.*?)<\\s*span\\s*[^>]*?\\s*>\\|<\\s*/span\\s*[^>]*?\\s*>(.*?)<\\s*/td\\s*[^>]*?\\s*>(.*)");
		
		regex.put("PARSE_51JOB_EXPERIENCE", ".*?<\\s*span\\s*[^>]*?\\s*class\\s*=\\s*\"\\s*blue\\s*\"><\\s*b\\s*[^>]*?\\s*>(.*?)(?=<\\s*/\\s*b\\s*>)");
		regex.put("PARSE_51JOB_EXPERIENCE_", "流程状态(.*?)最近工作");
		// The empty alternative lets the match start anywhere; group 2 is the age, e.g. "28岁".
		regex.put("PARSE_51JOB_AGE", "(|\\W+)(\\d+岁)");
		regex.put("PARSE_51JOB_AGE_", "(|\\W+)(\\d+岁)");
		// [.\n] is a literal dot or newline and both outer groups may be empty, so this matches
		// the first 男 anywhere in the text.
		regex.put("PARSE_51JOB_GENDER", "(|[.\\n]*)(男)([.\\n]*|)");
		regex.put("PARSE_51JOB_GENDER_", "(<\\s*img\\s*[^>]*?\\s*>)(男)(<\\s*span\\s*[^>]*?\\s*>)");
		regex.put("PARSE_51JOB_GENDER_2", "(|[.\\n]*)(女)([.\\n]*|)");
		regex.put("PARSE_51JOB_GENDER_2_", "(<\\s*img\\s*[^>]*?\\s*>)(女)(<\\s*span\\s*[^>]*?\\s*>)");
		// Group 2 is the birth date after the age, e.g. "28岁(1990年5月1日)" gives "1990年5月1日", since
		// '(' counts as \W.
		regex.put("PARSE_51JOB_BIRTHDAY", "(岁\\W+)(\\d+年\\d{0,2}月\\d{0,2}日)");
		regex.put("PARSE_51JOB_BIRTHDAY_", "(岁\\W+)(\\d+年\\d{0,2}月\\d{0,2}日)");
		// [\W\w^\|] covers every character, so the greedy match runs from the start to the last
		// 工作经验.
		regex.put("PARSE_51JOB_EXPE", "([\\W\\w^\\|]+工作经验)");
		regex.put("PARSE_51JOB_EXPE_", "<\\s*/span\\s*[^>]*?\\s*>(\\d+年工作经验)<\\s*/td\\s*[^>]*?\\s*>");
	}
	
	public final static String PARSE_RESUME_SKILL = "PARSE_RESUME_SKILL";
	public final static String NAMESPACE_RESUME_STATUS = "RESUME_STATUS"; // 简历状态
	public final static String NAMESPACE_INTERVIEW_RECORD_OPTION = "INTERVIEW_RECORD_OPTION"; // 面试评价记录，来源
	public final static String ROLE_NAME_INTERVIEW_PAN = "面试官";
	/** 上传简历，解析简历的默认存储路径 */
	public final static String UPLOAD_RESUME_STORE_PATH = "/upload/resume";
}
