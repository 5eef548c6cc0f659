/*
 * Checked exception for a refused permission, built from a message together with its cause.
 */
package com.ssm.common;

public class PermissionDeniedException extends Exception {


	private static final long serialVersionUID = 1L;

	/** 
     * Parameterized constructor.
     */
    public PermissionDeniedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
