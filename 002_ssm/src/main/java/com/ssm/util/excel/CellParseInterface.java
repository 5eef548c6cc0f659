package com.ssm.util.excel;

/**
 * 单元格解析接口
 */
public interface CellParseInterface {
	
	/**
	 * 更换某个单元格的值
	 * @param str
	 * @return
	 */
	String parseCell(String str);
	
	
}
