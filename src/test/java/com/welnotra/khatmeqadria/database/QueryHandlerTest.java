/*
 * Checks QueryHandler's reads against the bundled database, which DBHelper opens before each test.
 * Each test calls one query with a known master, type or product id and compares names, ids or
 * descriptions with the rows the database ships with. Two more tests check that the expanded-list
 * queries close every cursor they open, and that DBHelper copies the database only on the first
 * open, so local changes survive a reopen.
 */
package com.welnotra.khatmeqadria.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnotra.khatmeqadria.models.DetailedList;
import com.welnotra.khatmeqadria.models.HomeMenu;
import com.welnotra.khatmeqadria.models.HomeMenu2;
import com.welnotra.khatmeqadria.models.MenuList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QueryHandlerTest {

    private SQLiteDatabase db;

    @Before
    public void open() throws Exception {
        // The first open copies the bundled file in, and later opens reuse it, as the last test
        // checks.
        db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * Flattens rows to their product ids, so order and content can be compared as one list.
     */
    private static List<Integer> productIds(List<DetailedList> rows) {
        List<Integer> ids = new ArrayList<>();
        for (DetailedList row : rows) {
            ids.add(row.getProduct_id());
        }
        return ids;
    }

    @Test
    public void menuListReadsOneProduct() {
        MenuList product = QueryHandler.getMenuList(db, 5);
        assertEquals("Wird 5", product.getName());
        // The description comes back as stored, with its <b> tags still in place.
        assertEquals("Wird 5 ka <b>matn</b> yahan hai", product.getDescription());
    }

    @Test
    public void menuDetailListsTheActiveProductsOfAMaster() {
        List<Integer> ids = productIds(QueryHandler.getMenuDetail(db, 1));
        // Sorted first, so only which products come back is checked, not their order.
        Collections.sort(ids);
        assertEquals(Arrays.asList(1, 2, 3), ids);
    }

    @Test
    public void homeMenuListsEveryMaster() {
        ArrayList<HomeMenu> masters = QueryHandler.getHomeMenu(db);
        // Seven masters in all, with master 1 first.
        assertEquals(7, masters.size());
        assertEquals("Khatm Sharif", masters.get(0).getName());
    }

    @Test
    public void homeTabMenuListsTheActiveProductsOfAMaster() {
        ArrayList<HomeMenu2> menu = QueryHandler.getHomeTabMenu(db, 11);
        assertEquals(8, menu.size());
        // Master 11's first entry is product 15, whose name is Wird 15.
        assertEquals(15, menu.get(0).getProduct_id());
        assertEquals("Wird 15", menu.get(0).getName());
    }

    @Test
    public void muqadmaListGivesEachProductItsOwnDescription() {
        ArrayList<HomeMenu> groups = QueryHandler.getHomeMuqadmaMenuExpandedList(db, 7);
        assertEquals(3, groups.size());
        assertEquals(10, groups.get(0).getID());
        // Each product group has one detail row, the product itself, carrying that product's own
        // description.
        assertEquals(Arrays.asList(10), productIds(groups.get(0).getDetails()));
        assertEquals("Wird 10 ka <b>matn</b> yahan hai", groups.get(0).getDetails().get(0).getDescription());
    }

    @Test
    public void expandedListGroupsMastersOfATypeAndOrdersMasterThreeDescending() {
        ArrayList<HomeMenu> groups = QueryHandler.getHomeMenuExpandedList(db, 1);
        assertEquals(2, groups.size());
        // Master 1 lists its products in ascending order, 1, 2, 3, while master 3 lists them in
        // descending order, 6, 5, 4.
        assertEquals(Arrays.asList(1, 2, 3), productIds(groups.get(0).getDetails()));
        DetailedList first = groups.get(0).getDetails().get(0);
        // The read and state values of product 1 come from its row as stored.
        assertEquals("2 martaba", first.getRead());
        assertEquals(1, first.getState());
        assertEquals(3, groups.get(1).getID());
        assertEquals(Arrays.asList(6, 5, 4), productIds(groups.get(1).getDetails()));
    }

    @Test
    public void expandedListsCloseTheirCursors() {
        final List<Cursor> cursors = new ArrayList<>();
        // The cursor factory records every cursor the queries create, so that each one can be
        // checked as closed afterwards.
        SQLiteDatabase tracked = SQLiteDatabase.openDatabase(db.getPath(), (database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }, SQLiteDatabase.OPEN_READWRITE);
        QueryHandler.getHomeMenuExpandedList(tracked, 1);
        QueryHandler.getHomeMuqadmaMenuExpandedList(tracked, 7);
        tracked.close();
        // The two calls together open seven cursors, and each one must be closed by the time its
        // call returns.
        assertEquals(7, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void helperCopiesOnTheFirstOpenOnlyAndKeepsTheFile() throws Exception {
        // Deletes master 1 and reopens the database: the 7 masters become 6, so the reopen kept
        // the changed file rather than copying the bundled one again.
        db.execSQL("DELETE FROM master WHERE id = 1");
        db.close();
        db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertEquals(6, QueryHandler.getHomeMenu(db).size());
    }
}
