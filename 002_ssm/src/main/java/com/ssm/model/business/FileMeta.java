/*
 * Holds an uploaded file's name, size, type and content, with size and type kept as text.
 */
package com.ssm.model.business;

public class FileMeta {

	private String fileName;
	private String fileSize;
	private String fileType;
	/**
	 * The setter and getter keep the caller's array itself, with no copy, so later changes to that
	 * array show through.
	 */
	private byte[] bytes;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}
}
