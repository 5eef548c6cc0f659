/*
 * Checked exception for service code, built either from a message alone or by wrapping another
 * throwable as its cause.
 */
package com.ssm.common;

public class ServiceException extends Exception {


	private static final long serialVersionUID = 1L;

	/** 
     * Parameterized constructor.
     */
    public ServiceException(final String message) {
        super(message);
    }

	/** 
     * Parameterized constructor.
     */
    public ServiceException(final Throwable cause) {
        super(cause);
    }
}
