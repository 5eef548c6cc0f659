/*
 * Empty class: declares no fields, methods or constructors beyond Java's default.
 */
package com.ssm.model.system;

public class SysDepartmentExample {

}
