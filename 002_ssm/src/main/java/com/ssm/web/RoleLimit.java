/*
 * Runtime-retained annotation carrying two string attributes, pid and mid, both optional.
 */
package com.ssm.web;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RoleLimit {
	String pid() default "";
	String mid() default "";
}
