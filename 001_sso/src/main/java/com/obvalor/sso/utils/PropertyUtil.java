/*
 * Loads one properties file from the classpath in the constructor and offers lookups that catch
 * their own errors. Missing keys are reported on standard output and mapped to an empty string or
 * zero.
 */
package com.obvalor.sso.utils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class PropertyUtil {

	Properties config = new Properties();

	public PropertyUtil(String fileName) {
		try (InputStream in = new BufferedInputStream(this.getClass().getClassLoader().getResourceAsStream(fileName))) {
			config.load(in);
		} catch (Exception e) {
			// A missing file or load error is only printed, leaving config empty so every later
			// lookup reports its key as missing.
			e.printStackTrace();
		}
	}

	/**
	 * 获得String类型配置文件中的属性值
	 **/
	public String getPropertyStr(String key) {
		String value = "";
		try {
			if (config.containsKey(key)) {
				// Values are trimmed, so " 120 " is returned as "120".
				value = config.getProperty(key).trim();
			} else {
				System.out.println("配置文件中" + key + "不存在,请核实！");
				value = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 获得int类型配置文件中的属性值
	 **/
	public int getPropertyInt(String key) {
		int value = 0;
		try {
			if (config.containsKey(key)) {
				// An unparsable value such as "12a" is caught below and also yields 0, the same
				// result as a missing key.
				value = Integer.parseInt(config.getProperty(key).trim());
			} else {
				System.out.println("配置文件中" + key + "不存在,请核实！");
				value = 0;
			}
			return value;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 获取配置文件中的字段
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getkeyList() {
		// Key order follows the Properties hash table, not the order of lines in the file.
		List reslist = new ArrayList();
		try {
			Set keyset = config.keySet();

			Iterator it = keyset.iterator();
			while (it.hasNext()) {
				Object lkey = it.next();
				reslist.add(lkey);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return reslist;
	}

}
