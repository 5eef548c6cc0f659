/*
 * Holds one page of rows together with its paging figures: the page number, page size, total, page
 * count, and the first and last page numbers to show.
 */
package com.ssm.util.page;

import java.util.List;

/**
 * One page of rows with the paging figures the list views show.
 */
public class PagedResult<T> {

	/**
	 * The caller sets every figure and the class computes nothing, so the values agree only when
	 * the caller keeps them in step.
	 */
	private List<T> dataList;
	private long pageNo;
	private long pageSize;
	private long total;
	private long pages;
	private long startPage;
	private long endPage;

	public List<T> getDataList() {
		return dataList;
	}

	public void setDataList(List<T> dataList) {
		this.dataList = dataList;
	}

	public long getPageNo() {
		return pageNo;
	}

	public void setPageNo(long pageNo) {
		this.pageNo = pageNo;
	}

	public long getPageSize() {
		return pageSize;
	}

	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public long getPages() {
		return pages;
	}

	public void setPages(long pages) {
		this.pages = pages;
	}

	public long getStartPage() {
		return startPage;
	}

	public void setStartPage(long startPage) {
		this.startPage = startPage;
	}

	public long getEndPage() {
		return endPage;
	}

	public void setEndPage(long endPage) {
		this.endPage = endPage;
	}
}
