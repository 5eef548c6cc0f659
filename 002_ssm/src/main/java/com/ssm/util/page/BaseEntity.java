package com.ssm.util.page;

import java.io.Serializable;

/**
 * Common base of the entities that are kept in the session or paged.
 */
public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;
}
