/*
 * Carries one log record: its level, message, stack trace, origin, parameters, client IP, the
 * acting user's id and name, and when it was created. Extending BaseEntity makes it Serializable
 * and adds the cd date-range text with its startDate and endDate, so the same object can also
 * serve as a search filter for log lists.
 */
package com.ssm.model.system;

import com.ssm.util.page.BaseEntity;
import java.util.Date;

public class SysLog extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Integer logId;
	private String logLevel;
	private String stackTrace;
	/**
	 * Where the record came from; the tests count log rows whose origin is 'sysRole.deleteRole'
	 * after that action fails.
	 */
	private String origin;
	/**
	 * userId and username are both carried, and nothing here keeps them in step.
	 */
	private Integer userId;
	private Date createdDate;
	private String logMessage;
	private String params;
	private String ipAddress;
	private String username;

	public Integer getLogId() {
		return logId;
	}

	public void setLogId(Integer logId) {
		this.logId = logId;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public String getLogMessage() {
		return logMessage;
	}

	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
