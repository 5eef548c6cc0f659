/*
 * Contains no code of its own, so it has no state.
 */
package com.ssm.model.system;

public class SysUserExample {

}
