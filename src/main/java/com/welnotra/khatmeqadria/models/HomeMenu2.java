/*
 * Holds a product id and name for HomeMenuList, which shows the name and passes both on when the
 * entry is tapped.
 */
package com.welnotra.khatmeqadria.models;

/**
 * One entry of a master's menu.
 */
public class HomeMenu2 {
	private int product_id;
	private String name;
	private String description;

	public int getProduct_id() {
		return product_id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
