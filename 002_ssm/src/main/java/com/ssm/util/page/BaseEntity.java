package com.ssm.util.page;

import java.io.Serializable;
import java.util.Date;

/**
 * Common base of the entities that are kept in the session or paged. cd is a date-range search
 * input ("MM/dd/yyyy - MM/dd/yyyy"); startDate and endDate are the range it gives.
 */
public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cd;
	private Date startDate;
	private Date endDate;

	public String getCd() {
		return cd;
	}

	public void setCd(String cd) {
		this.cd = cd;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
