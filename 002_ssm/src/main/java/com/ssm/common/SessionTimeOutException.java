/*
 * Checked exception for an expired session; ExceptionReaper turns it into the "sessionOut" view
 * without writing a log row.
 */
package com.ssm.common;

public class SessionTimeOutException extends Exception {


	private static final long serialVersionUID = 1L;

	/** 
     * Default constructor.
     */
    public SessionTimeOutException() {
        super();
    }
    
    /** 
     * Parameterized constructor.
     */
    public SessionTimeOutException(final String message) {
        super(message);
    }
}
