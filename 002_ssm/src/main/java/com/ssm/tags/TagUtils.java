/*
 * Provides a static concatenation helper; a null first argument throws NullPointerException.
 */
package com.ssm.tags;

/**
 * 自定义Tags标签
 *
 */
public class TagUtils {

	public static String contact(String info1, String info2) {
		return info1.concat(info2);
	}
}
