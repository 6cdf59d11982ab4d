/*
 * Static helpers that run raw SQL on a caller-supplied SQLiteDatabase and map rows into the menu
 * model objects. Masters named in the 'ur' language form the top-level menus, product_master links
 * masters to products, and product_native supplies each product's name, description and display
 * fields, kept only when status is 1. The expanded-list methods run one outer query for the groups
 * and then one nested query per group row for its DetailedList children, so n groups cost n + 1
 * queries. Each method closes its own cursors but leaves the database open.
 */
package com.welnotra.khatmeqadria.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welnotra.khatmeqadria.models.DetailedList;
import com.welnotra.khatmeqadria.models.HomeMenu;
import com.welnotra.khatmeqadria.models.HomeMenu2;
import com.welnotra.khatmeqadria.models.MenuList;

import java.util.ArrayList;

public class QueryHandler {


	/**
	 * Reads only the first matching row into a MenuList; on an empty result moveToFirst fails and
	 * getString throws CursorIndexOutOfBoundsException.
	 */
	public static MenuList getMenuList(SQLiteDatabase db,int id){

		// The ORDER BY decides which row is first when several match; id is an int, so the
		// concatenated SQL always holds a number there.
		Cursor cursor = db.rawQuery("SELECT  product_native.name, product_native.description FROM product " +
				"INNER JOIN product_master ON product.id = product_master.product_id " +
				"INNER JOIN product_native ON product_master.product_id = product_native.id " +
				"WHERE product_native.status = 1 AND product_master.product_id =" +
				 id+ " ORDER BY product_native.product_id ASC", null);
		cursor.moveToFirst();
		MenuList menuList = new MenuList();
		menuList.setName(cursor.getString(cursor.getColumnIndex("name")));
		menuList.setDescription(cursor.getString(cursor.getColumnIndex("description")));

		cursor.close();
		return menuList;
	}


	public static ArrayList<DetailedList> getMenuDetail(SQLiteDatabase db,int id){
		ArrayList<DetailedList> menuList = new ArrayList<>();

		// Unlike the other product queries, product_native is joined here by its product_id column
		// rather than its id, and master_id is passed as a bound argument.
		Cursor cursor = db.rawQuery("SELECT product_native.name, product_native.product_id, product_native.description FROM product INNER JOIN product_native ON product.id = product_native.product_id INNER JOIN product_master ON product.id = product_master.product_id WHERE product_native.lang = 'ur' AND product_master.master_id = ? AND product_native.status = 1"
				, new String[]{String.valueOf(id)});
		cursor.moveToFirst();

		Log.e("12CursorCheck", cursor.toString());
		// On an empty result isAfterLast is true at once, so an empty list is returned.
		while (!cursor.isAfterLast()){
			DetailedList menuDetail = new DetailedList();

			menuDetail.setProduct_id(cursor.getInt(cursor.getColumnIndex("product_id")));
			menuDetail.setName(cursor.getString(cursor.getColumnIndex("name")));
			menuDetail.setDescription(cursor.getString(cursor.getColumnIndex("description")));

			menuList.add(menuDetail);
			cursor.moveToNext();


		}
		cursor.close();
		return menuList;
	}

	public static ArrayList<HomeMenu> getHomeMenu(SQLiteDatabase db){
		ArrayList<HomeMenu> homeMenuList = new ArrayList<>();

		// Every master with an Urdu name, with no type filter and no ORDER BY, so rows come in
		// whatever order SQLite returns them.
		Cursor cursor = db.rawQuery("select master.id, master_native.name FROM master INNER JOIN master_native ON master.id = master_native.master_id WHERE master_native.lang = 'ur'", null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()){
			HomeMenu homeMenu = new HomeMenu();
			// HomeMenu ids here are master ids, whereas getHomeMuqadmaMenuExpandedList fills the
			// same field with product ids.
			homeMenu.setID(cursor.getInt(cursor.getColumnIndex("id")));
			homeMenu.setName(cursor.getString(cursor.getColumnIndex("name")));

			homeMenuList.add(homeMenu);
			cursor.moveToNext();

		}
		cursor.close();
		return homeMenuList;
	}

	public static ArrayList<HomeMenu2> getHomeTabMenu(SQLiteDatabase db,int master_id){
		ArrayList<HomeMenu2> homeTabMenuList = new ArrayList<>();

		// Unlike getMenuDetail this has no language filter, and rows come back unordered.
		Cursor cursor = db.rawQuery("SELECT product_master.product_id, product_native.description, product_native.name FROM product" +
				" INNER JOIN product_master ON product.id = product_master.product_id " +
				"INNER JOIN product_native ON product_master.product_id = product_native.id " +
				"WHERE product_master.master_id ="+ master_id +" AND product_native.status = 1", null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()){
			HomeMenu2 tabMenu = new HomeMenu2();

			tabMenu.setProduct_id(cursor.getInt(cursor.getColumnIndex("product_id")));
			tabMenu.setName(cursor.getString(cursor.getColumnIndex("name")));
			tabMenu.setDescription(cursor.getString(cursor.getColumnIndex("description")));

			homeTabMenuList.add(tabMenu);
			cursor.moveToNext();

		}
		cursor.close();
		return homeTabMenuList;
	}

	/**
	 * Groups here are products of one master, sorted by product id; each group's children are the
	 * product_native rows whose product_id equals that group's id.
	 */
	public static ArrayList<HomeMenu> getHomeMuqadmaMenuExpandedList(SQLiteDatabase db, int master_id){
		ArrayList<HomeMenu> menuList = new ArrayList<>();


		Cursor cursor = db.rawQuery("SELECT product_master.product_id, product_native.name FROM product" +
				" INNER JOIN product_master ON product.id = product_master.product_id" +
				" INNER JOIN product_native ON product_master.product_id = product_native.id " +
				"WHERE product_master.master_id ="+ master_id +" AND product_native.status =" +" " + 1 + " ORDER BY product_master.product_id ASC", null);
		cursor.moveToFirst();

		Log.e("11CursorCheck", cursor.toString());
		while (!cursor.isAfterLast()){
			HomeMenu homeMenu = new HomeMenu();
			homeMenu.setID(cursor.getInt(cursor.getColumnIndex("product_id")));
			homeMenu.setName(cursor.getString(cursor.getColumnIndex("name")));

			ArrayList<DetailedList> subMenuList = new ArrayList<>();

			// The nested cursor is opened and closed inside each outer iteration, so at most two
			// cursors are open at once.
			Cursor subCursor = db.rawQuery("SELECT product_master.product_id, product_native.name,product_native.description FROM product INNER JOIN product_master ON product.id = product_master.product_id INNER JOIN product_native ON product_master.product_id = product_native.id " +
					"WHERE product_native.product_id=" + homeMenu.getID()+ " AND product_native.status ="+ " " + 1 +" ", null);

			subCursor.moveToFirst();

			Log.e("15CursorCheck", cursor.toString());


			while (!subCursor.isAfterLast()){
				DetailedList subMenu = new DetailedList();

				subMenu.setProduct_id(subCursor.getInt(subCursor.getColumnIndex("product_id")));
				subMenu.setName(subCursor.getString(subCursor.getColumnIndex("name")));
				subMenu.setDescription(subCursor.getString(subCursor.getColumnIndex("description")));

				subMenuList.add(subMenu);
				subCursor.moveToNext();

			}
			subCursor.close();
			homeMenu.setDetails(subMenuList);

			menuList.add(homeMenu);
			cursor.moveToNext();

		}
		cursor.close();
		return menuList;
	}

	/**
	 * Groups are Urdu-named masters of type catID; each group's children are that master's Urdu,
	 * active products, carrying reading_times and image_visible besides name and description.
	 */
	public static ArrayList<HomeMenu> getHomeMenuExpandedList(SQLiteDatabase db,int catID){
		ArrayList<HomeMenu> homeMenuList = new ArrayList<>();

		Cursor cursor = db.rawQuery("select master.id, master_native.name FROM master INNER JOIN master_native ON master.id = master_native.master_id WHERE master_native.lang = 'ur' AND master.type_id =" +" " + catID, null);
		cursor.moveToFirst();

		Log.e("11CursorCheck", cursor.toString());
		while (!cursor.isAfterLast()){
			HomeMenu homeMenu = new HomeMenu();
			homeMenu.setID(cursor.getInt(cursor.getColumnIndex("id")));
			homeMenu.setName(cursor.getString(cursor.getColumnIndex("name")));

			int Id = homeMenu.getID();

			ArrayList<DetailedList> subMenuList = new ArrayList<>();

			Cursor subCursor;
			String query;
			// Master 3 lists its products in descending order
			if (Id == 3){
				// The two queries differ only in the sort direction of product_master.product_id.
				query = "SELECT product_native.name,product_native.image_visible, product_native.reading_times ,product_native.product_id, product_native.description FROM product INNER JOIN product_native ON product.id = product_native.product_id INNER JOIN product_master ON product.id = product_master.product_id WHERE product_native.lang = 'ur' AND product_master.master_id =" + " " + Id + " AND product_native.status = 1 ORDER BY product_master.product_id DESC";
			}else {
				query = "SELECT product_native.name,product_native.image_visible, product_native.reading_times ,product_native.product_id, product_native.description FROM product INNER JOIN product_native ON product.id = product_native.product_id INNER JOIN product_master ON product.id = product_master.product_id WHERE product_native.lang = 'ur' AND product_master.master_id =" + " " + Id + " AND product_native.status = 1 ORDER BY product_master.product_id ASC";
			}
			// Both branches feed the same column reads below, so both must select the same
			// columns.
			subCursor = db.rawQuery(query, null);
			subCursor.moveToFirst();

			Log.e("15CursorCheck", cursor.toString());
			while (!subCursor.isAfterLast()){
				DetailedList subMenu = new DetailedList();

				subMenu.setProduct_id(subCursor.getInt(subCursor.getColumnIndex("product_id")));
				subMenu.setName(subCursor.getString(subCursor.getColumnIndex("name")));
				subMenu.setDescription(subCursor.getString(subCursor.getColumnIndex("description")));
				// reading_times is read as text, and image_visible is read as an int and stored
				// through setState.
				subMenu.setRead(subCursor.getString(subCursor.getColumnIndex("reading_times")));
				subMenu.setState(subCursor.getInt(subCursor.getColumnIndex("image_visible")));

				subMenuList.add(subMenu);
				subCursor.moveToNext();

			}
			subCursor.close();
			homeMenu.setDetails(subMenuList);

			homeMenuList.add(homeMenu);
			cursor.moveToNext();

		}
		cursor.close();
		return homeMenuList;
	}
}
