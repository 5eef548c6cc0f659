/*
 * Runtime-retained marker; PageNavigation lets methods carrying it proceed without menu or
 * breadcrumb handling.
 */
package com.ssm.web;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface WithoutUserLogin {
}
