/*
 * Holds one opened flag, which only its setter writes.
 */
package com.ssm.model.system;

public class State {

	private boolean opened;

	public void setOpened(boolean opened) {
		this.opened = opened;
	}
}
