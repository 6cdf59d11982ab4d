/*
 * Pairs a group's id and name with the detail rows shown under it when the group expands.
 */
package com.welnotra.khatmeqadria.models;

import java.util.ArrayList;

/**
 * A group of the expandable lists: a master (or product) with its detail rows.
 */
public class HomeMenu {
	/**
	 * In the type lists this is a master id, such as 3; in the introduction list it is a product
	 * id, such as 10.
	 */
	private int ID;
	private String name;
	private ArrayList<DetailedList> details;

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<DetailedList> getDetails() {
		return details;
	}

	public void setDetails(ArrayList<DetailedList> details) {
		this.details = details;
	}
}
