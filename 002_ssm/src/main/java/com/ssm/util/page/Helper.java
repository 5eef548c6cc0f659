/*
 * Builds pager output: formatHtml renders an HTML link bar for a page count, and
 * countStartPageAndEndPage derives a page count from record total and page size and stores a
 * window of up to five page numbers on a PagedResult.
 */
package com.ssm.util.page;

/**
 * 分页工具
 */
public class Helper {
	
	/**
	 * 设置分页参数
	 * @param pageNo
	 * @param pageSize
	 */
	public static void setPageInfo(Integer pageNo,Integer pageSize) {
		pageNo = pageNo == null ? 1 : pageNo;
		pageSize = pageSize == null ? 10 : pageSize;
	}

	/**
	 * 生成html
	 * @param total
	 * @param pageNo
	 * @param url
	 * @return
	 */
	public static String formatHtml(long total, long pageNo, String url) {
		// Here total is a page count, so one page or fewer renders no bar. Each link is url
		// followed by the page number, so url must end where the number goes.
		if (total <= 1) {
			return "";
		}
		// Previous and next targets are clamped to 1 and total, so page 1 links back to itself.
		int prePage = (int)(pageNo - 1);
		if(prePage<=0){
			prePage = 1;
		}
		int nextPage = (int)(pageNo + 1);
		if(nextPage>total){
			nextPage = (int)total;
		}
		String html = "<div class='page'>";
		if (total==1) {
			html += "<a href='javascript:;' class='current'>< 上一页</a>";
		}else {
			html += "<a href='" + url + prePage + "'>< 上一页</a>";
		}
		if(total>7){
			// Above seven pages ellipses shorten the bar: for 10 pages, page 3 shows 1 2 [3] 4 5
			// ... 10, page 8 shows 1 ... 6 7 [8] 9 10, and page 6 shows 1 ... 4 5 [6] 7 8 ... 10.
			if(pageNo<=4){
				for (int i = 1; i <= 5; i++) {
					if (pageNo == i) {
						html += " <span class='current'>" + i + "</span>";
					} else {
						html += "<a href='" + url + i + "'>" + i + "</a>";
					}
				}
				html += "<span>...</span>";
				html += " <a href='" + url + total + "'>" + total + "</a>";
			}else if(pageNo>=total-3){
				html += " <a href='" + url + "1" + "'>1</a>";
				html += "<span>...</span>";
				for (int i = (int)(total-4); i <= total; i++) {
					if (pageNo == i) {
						html += " <span class='current'>" + i + "</span>";
					} else {
						html += "<a href='" + url + i + "'>" + i + "</a>";
					}
				}
			}else{
				html += " <a href='" + url + "1" + "'>1</a>";
				html += "<span>...</span>";
				for (int i = (int)(pageNo-2); i <= pageNo+2; i++) {
					if (pageNo == i) {
						html += " <span class='current'>" + i + "</span>";
					} else {
						html += "<a href='" + url + i + "'>" + i + "</a>";
					}
				}
				html += "<span>...</span>";
				html += " <a href='" + url + total + "'>" + total + "</a>";
			}
		}else {
			for (int i = 1; i <= total; i++) {
				if (pageNo == i) {
					html += " <span class='current'>" + i + "</span>";
				} else {
					html += "<a href='" + url + i + "'>" + i + "</a>";
				}
			}
		}
		// The next link is left out on the last page.
		if(pageNo!=total){
			html += "<a href='" + url + nextPage + "'>下一页 ></a>";
		}
		html += "</div>";
		return html;
	}


	/**
	 * 计算页码
	 * @param pagedResult
	 */
	public static void countStartPageAndEndPage(PagedResult<?> pagedResult) {
		long totalCount = pagedResult.getTotal(); // 总记录数
		long pageSize = pagedResult.getPageSize(); // 每页条数
		long totalPage = pagedResult.getPages(); // 总页数
		long page = pagedResult.getPageNo(); // 当前页
		long startPage = pagedResult.getStartPage();
		long endPage = pagedResult.getEndPage();
		// 计算出总页数
		if(totalCount%pageSize == 0){
			totalPage = totalCount/pageSize;
		}else {
			totalPage = totalCount/pageSize+1;
		}
		// 页码
		if ((page - 2) > 0) {
			startPage = page - 2;
		} else if ((page - 1) > 0) {
			startPage = page - 1;
		} else {
			startPage = page;
		}
		if(totalPage<=5){
			endPage = totalPage;
			startPage = 1;
		}else{
			// 重新赋值
			endPage = startPage + 4;
			if (endPage > totalPage) {
				endPage = totalPage;
				startPage = totalPage - 4;
			}
		}
		pagedResult.setStartPage(startPage);
		pagedResult.setEndPage(endPage);
	}
}
