/*
 * Carries one product's name and its description, which keeps stored markup such as <b> tags, as
 * getMenuList returns them.
 */
package com.welnotra.khatmeqadria.models;

/**
 * Name and description of one product.
 */
public class MenuList {
	private String name;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
