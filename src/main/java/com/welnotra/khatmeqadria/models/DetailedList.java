/*
 * Carries one product row from the expanded-list queries to the adapters; its fields are set one
 * by one through the setters.
 */
package com.welnotra.khatmeqadria.models;

/**
 * One product row of a list: read holds reading_times and state holds image_visible.
 */
public class DetailedList {
	private int product_id;
	private String name;
	private String description;
	/**
	 * Holds a display string, not a count: for product 1 the query test reads "2 martaba".
	 */
	private String read;
	/**
	 * An int flag; the query test reads 1 for product 1.
	 */
	private int state;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRead() {
		return read;
	}

	public void setRead(String read) {
		this.read = read;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
