/*
 * Drives HomeActivity under Robolectric through its option strip, the RecyclerView with id
 * PagerView. start builds and resumes the activity and drains the main looper. tap clicks one
 * option, advances the looper a second and returns the fragment in R.id.fragment. ScreensTest
 * reuses both helpers, so any change to them affects it too. The tests cover first launch, the
 * screen each option opens, the store option's browser intent and back navigation through the
 * fragment stack.
 */
package com.welnotra.khatmeqadria.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.welnotra.khatmeqadria.R;
import com.welnotra.khatmeqadria.database.DBHelper;
import com.welnotra.khatmeqadria.fragments.Expanded_List_view;
import com.welnotra.khatmeqadria.fragments.HomeFragment;
import com.welnotra.khatmeqadria.fragments.HomeMenuList;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    public static HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains the queued tasks so the first fragment transaction has run before any assertion.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Taps option {@code position} in the strip and returns the fragment that then fills R.id.fragment. */
    public static Fragment tap(HomeActivity activity, int position) {
        RecyclerView strip = activity.findViewById(R.id.PagerView);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so only
        // positions on screen can be tapped.
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Advances the looper clock by one second, so work posted with a delay of up to a second
        // runs as well as the pending fragment commit.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static TextView label(HomeActivity activity, int position) {
        RecyclerView strip = activity.findViewById(R.id.PagerView);
        // Reads the label of one strip row through its contentPageView id.
        return (TextView) strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.contentPageView);
    }

    /**
     * Checks the fragment's class and the single int argument its factory stored, for example
     * type_id 6 for option 1.
     */
    private static void assertFragment(Fragment fragment, Class<?> type, String key, int value) {
        assertEquals(type, fragment.getClass());
        assertEquals(value, fragment.getArguments().getInt(key));
    }

    @Test
    public void startShowsEveryOptionAndOpensTheFirst() {
        // The database file is absent before launch and present after it, so launching is what
        // creates it.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath(DBHelper.DB_NAME).exists());
        HomeActivity activity = start();

        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(DBHelper.DB_NAME).exists());
        // The activity lays its window out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        String[] options = activity.getResources().getStringArray(R.array.Option);
        // Every option is a child at once, so the whole strip is laid out without scrolling.
        assertEquals(options.length, ((RecyclerView) activity.findViewById(R.id.PagerView)).getChildCount());
        for (int i = 0; i < options.length; i++) {
            assertEquals(options[i], label(activity, i).getText().toString());
        }
        // The selected option's label is white; after a tap the others switch to button_default,
        // as the next test checks.
        assertEquals(Color.WHITE, label(activity, 0).getCurrentTextColor());
        assertFragment(activity.getSupportFragmentManager().findFragmentById(R.id.fragment), Expanded_List_view.class, "type_id", 1);
    }

    @Test
    public void eachOptionOpensItsScreen() {
        HomeActivity activity = start();
        // Options 0, 1 and 4 open the lists of types 1, 6 and 9; options 2 and 3 open masters 7
        // and 8; option 6 opens the menu of master 11.
        assertFragment(tap(activity, 1), Expanded_List_view.class, "type_id", 6);
        assertEquals(Color.WHITE, label(activity, 1).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.button_default), label(activity, 0).getCurrentTextColor());
        assertFragment(tap(activity, 2), HomeFragment.class, "master_id", 7);
        assertFragment(tap(activity, 3), HomeFragment.class, "master_id", 8);
        assertFragment(tap(activity, 4), Expanded_List_view.class, "type_id", 9);
        assertFragment(tap(activity, 6), HomeMenuList.class, "master_id", 11);
        assertFragment(tap(activity, 0), Expanded_List_view.class, "type_id", 1);
    }

    @Test
    public void storeOptionOpensABrowserOnlyWhenOneResolves() {
        HomeActivity activity = start();
        // No browser is installed yet, so the store tap starts nothing and an Expanded_List_view
        // is still shown.
        Fragment shown = tap(activity, 5);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Expanded_List_view.class, shown.getClass());

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Registers a browser that handles https views, so the same tap now resolves and starts an
        // ACTION_VIEW intent.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        tap(activity, 5);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https", started.getData().getScheme());
    }

    @Test
    public void backPopsTheListsAndFinishesOnTheLast() {
        HomeActivity activity = start();
        tap(activity, 0);
        // The launch's fragment and the tapped one are both on the back stack.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // The first back press pops one entry and leaves the activity running.
        assertFalse(activity.isFinishing());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        // With one entry left, back finishes the activity instead of popping it.
        assertTrue(activity.isFinishing());
    }
}
