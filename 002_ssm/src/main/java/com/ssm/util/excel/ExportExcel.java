package com.ssm.util.excel;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Writes rows as an Excel workbook to the response.
 */
public class ExportExcel {

	/**
	 * @param rows    one map per row
	 * @param options biaoti: the title (sheet and file name); header: comma-separated column
	 *                labels; column: comma-separated row keys, in the same order
	 */
	public static void export(HttpServletRequest request, HttpServletResponse response, List<Map<String, Object>> rows,
			Map<String, Object> options) throws Exception {
		String title = (String) options.get("biaoti");
		String[] header = ((String) options.get("header")).split(",");
		String[] column = ((String) options.get("column")).split(",");
		HSSFWorkbook workbook = new HSSFWorkbook();
		Sheet sheet = workbook.createSheet(title);
		Row head = sheet.createRow(0);
		for (int i = 0; i < header.length; i++) {
			head.createCell(i).setCellValue(header[i].trim());
		}
		for (int r = 0; r < rows.size(); r++) {
			Row row = sheet.createRow(r + 1);
			for (int i = 0; i < column.length; i++) {
				Object value = rows.get(r).get(column[i].trim());
				row.createCell(i).setCellValue(value == null ? "" : String.valueOf(value));
			}
		}
		response.setContentType("application/vnd.ms-excel");
		response.setHeader("Content-Disposition",
				"attachment;filename*=UTF-8''" + URLEncoder.encode(title + ".xls", "UTF-8"));
		OutputStream out = response.getOutputStream();
		workbook.write(out);
		workbook.close();
		out.flush();
	}
}
