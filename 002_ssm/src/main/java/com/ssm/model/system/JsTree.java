/*
 * Node of a display tree with an integer id, label text, an icon and a state, nesting further
 * nodes through its children list.
 */
package com.ssm.model.system;

import java.util.List;

public class JsTree {

	private Integer id;
	private String text;
	private String icon;
	private State state;
	/**
	 * Children are JsTree nodes too, so the tree nests to any depth; the list is null until set
	 * and is stored and returned with no copy.
	 */
	private List<JsTree> children;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setState(State state) {
		this.state = state;
	}

	public List<JsTree> getChildren() {
		return children;
	}

	public void setChildren(List<JsTree> children) {
		this.children = children;
	}
}
