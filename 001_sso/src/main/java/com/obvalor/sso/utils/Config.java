/*
 * Holds the SSO settings as mutable statics, filled once when the class loads from sso.properties
 * on the classpath through PropertyUtil. Every property lands in map, and five known keys also
 * override the built-in defaults. RedisPool reads its node list from map.
 */
package com.obvalor.sso.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Config {
	public static String SSO_COOKIE_TOKEN_NAME = "SSO_COOKIE_TOKEN_NAME";
	public static int REDIS_TOKEN_TIMEOUT = 120; // 分钟
	public static String DOMAIN = "sso.example";

	public static String fileName = "sso.properties";
	public static String REDIRECT_URL = null;

	/**
	 * 发布订阅 消息频道
	 * 
	 **/

	public static String SMS_QUEUE_SIGN_IN = "SMS_QUEUE_SIGN_IN";
	public static String SMS_QUEUE_MESSAGE = "SMS_QUEUE_MESSAGE";
	public static String SMS_QUEUE_APP_INFO = "SMS_QUEUE_APP_INFO";
	public static String SMS_QUEUE_APP_DEMO = "SMS_QUEUE_APP_DEMO";
	public static Map<String, String> map = new HashMap<String, String>();
	public static List<String> pass = new ArrayList<String>();

	static {
		PropertyUtil prop = new PropertyUtil(fileName);// 读取文件

		@SuppressWarnings({ "rawtypes" })
		List reslist = prop.getkeyList();// 获取所读的字段属性列表
		for (Object obj : reslist) {
			map.put((String) obj, prop.getPropertyStr((String) obj));
			if (("sso.token").equals((String) obj)) {
				SSO_COOKIE_TOKEN_NAME = prop.getPropertyStr((String) obj);
				continue;
			}
			if (("sso.timeout").equals((String) obj)) {
				// sso.timeout is in minutes; a non-numeric value throws here and the class fails
				// to initialize.
				REDIS_TOKEN_TIMEOUT = Integer.parseInt(prop.getPropertyStr((String) obj));
				continue;
			}
			if (("sso.loginpage").equals((String) obj)) {
				REDIRECT_URL = prop.getPropertyStr((String) obj);
				continue;
			}
			if (("sso.pass").equals((String) obj)) {
				String path = prop.getPropertyStr((String) obj);
				// The comma list is split without trimming, so "/a, /b" yields " /b" with a
				// leading space, which cannot equal a servlet path starting with a slash. The
				// result is a fixed-size list.
				pass = Arrays.asList(path.split(","));
				continue;
			}
			if (("sso.domain").equals((String) obj)) {
				DOMAIN = prop.getPropertyStr((String) obj);
			}
		}
	}
}
