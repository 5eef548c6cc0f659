package com.obvalor.sso.model;

/**
 * An app's information, exchanged as JSON on the SMS_QUEUE_APP_INFO and SMS_QUEUE_APP_DEMO channels.
 */
public class AppModel {
	private String appCode;
	private String appName;
	private String appUrl;

	@Override
	public String toString() {
		return "AppModel [appCode=" + appCode + ", appName=" + appName + ", appUrl=" + appUrl + "]";
	}
}
