/*
 * Checks the screens behind the options, with HomeActivity started fresh before each test and the
 * bundled database as data. Lists are reached through the fragment in R.id.fragment and expanded
 * with expandFirst, which idles the looper so that the child rows exist. Rows are then read by
 * position, with the group header first and its children after it. The tests cover labels and
 * fonts, share and copy, audio on MyExListAdapter's player, the introduction list and the menu
 * list.
 */
package com.welnotra.khatmeqadria.adapters;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.welnotra.khatmeqadria.R;
import com.welnotra.khatmeqadria.activities.HomeActivity;
import com.welnotra.khatmeqadria.activities.HomeActivityTest;
import com.welnotra.khatmeqadria.database.DBHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private HomeActivity activity;

    @Before
    public void start() {
        // Reuses HomeActivityTest.start, so each test begins on the first list, type_id 1.
        activity = HomeActivityTest.start();
    }

    /** Expands group 0 of an expandable list and lays it out, so that its rows are views. */
    private static ExpandableListView expandFirst(View list) {
        ExpandableListView listView = (ExpandableListView) list;
        // Expanding only marks the group; the idle lets the list lay out its child rows.
        listView.expandGroup(0);
        shadowOf(getMainLooper()).idle();
        return listView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private View firstListView() {
        // The root view of whichever fragment currently fills R.id.fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
    }

    /** The first list (type 1): group 0 is master 1, whose children are products 1, 2 and 3. */
    private ExpandableListView firstList() {
        return expandFirst(firstListView());
    }

    @Test
    public void listShowsMastersAndChildrenInTheirFont() {
        // Read before expanding: the collapsed header uses colorPrimary.
        TextView header = (TextView) ((ExpandableListView) firstListView()).getChildAt(0).findViewById(R.id.content);
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), header.getCurrentTextColor());
        ExpandableListView list = firstList();
        // Type 1 has two masters, 1 and 3, which matches the query test.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Khatm Sharif", text(list.getChildAt(0), R.id.content));
        // Once the group is expanded, the same header turns white.
        assertEquals(Color.WHITE, ((TextView) list.getChildAt(0).findViewById(R.id.content)).getCurrentTextColor());

        // Children follow their header: position 1 is product 1, position 2 is product 2, position
        // 3 is product 3.
        View product1 = list.getChildAt(1);
        assertEquals("Wird 1", text(product1, R.id.rootTextView));
        assertEquals("2 martaba", text(product1, R.id.countTextView));
        // The shown description has three spaces on each side; the copy test expects the same
        // padded text on the clipboard.
        assertEquals("   Wird 1 ka matn yahan hai   ", text(product1, R.id.descriptionText));
        // Products 1 and 2 use different fonts, quranic__font and mehr_nastaliq.
        assertSame(ResourcesCompat.getFont(activity, R.font.quranic__font), ((TextView) product1.findViewById(R.id.descriptionText)).getTypeface());
        assertSame(ResourcesCompat.getFont(activity, R.font.mehr_nastaliq), ((TextView) list.getChildAt(2).findViewById(R.id.descriptionText)).getTypeface());
    }

    @Test
    public void shareOffersTitleAndDescription() {
        // Uses the share button on product 1's row.
        firstList().getChildAt(1).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the name, a space, a newline and the unpadded description.
        assertEquals("Wird 1 \nWird 1 ka matn yahan hai", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheDescriptionOnTheClipboard() {
        firstList().getChildAt(1).findViewById(R.id.msg).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Unlike sharing, copying keeps the padding of the shown text, and a toast confirms the
        // copy.
        assertEquals("   Wird 1 ka matn yahan hai   ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void audioPlaysThenStopsAndToastsWhereThereIsNoClip() {
        // Every source reports a 100 ms clip with no preparation delay, so playback starts at once
        // and ends within the one-second idle below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ExpandableListView list = firstList();
        MyExListAdapter adapter = (MyExListAdapter) list.getExpandableListAdapter();
        View product2 = list.getChildAt(2);
        product2.findViewById(R.id.audio).performClick();
        // The first tap on product 2 starts playback, and the next tap on the same row stops it.
        assertTrue(adapter.mediaPlayer.isPlaying());
        product2.findViewById(R.id.audio).performClick();
        assertFalse(adapter.mediaPlayer.isPlaying());

        // Another row, and the same row once its clip has ended, start at the first tap.
        product2.findViewById(R.id.audio).performClick();
        // After row 2, a tap on row 3 starts its clip at the first tap.
        list.getChildAt(3).findViewById(R.id.audio).performClick();
        assertTrue(adapter.mediaPlayer.isPlaying());
        // The 100 ms clip ends within this second, so the player stops by itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(adapter.mediaPlayer.isPlaying());
        // Tapping the same row after its clip has ended starts it again instead of counting as a
        // stop.
        list.getChildAt(3).findViewById(R.id.audio).performClick();
        assertTrue(adapter.mediaPlayer.isPlaying());

        // Product 1 has no clip: the player field becomes null and a toast says so.
        list.getChildAt(1).findViewById(R.id.audio).performClick();
        assertNull(adapter.mediaPlayer);
        assertEquals("Audio not avaliable", ShadowToast.getTextOfLatestToast());

        // Leaving the list frees its player.
        product2.findViewById(R.id.audio).performClick();
        // Kept in a local, because the adapter's field may change once the list goes.
        MediaPlayer player = adapter.mediaPlayer;
        // Opening option 1 replaces the list, and its onDestroyView releases this player into END.
        HomeActivityTest.tap(activity, 1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void introductionShowsProductsAndDescriptions() throws Exception {
        SQLiteDatabase db = new DBHelper(activity).getWritableDatabase();
        // Clears product 11's description in the stored database before master 7 is opened.
        db.execSQL("UPDATE product_native SET description = NULL WHERE product_id = 11");
        db.close();
        ExpandableListView list = expandFirst(HomeActivityTest.tap(activity, 2).getView().findViewById(R.id.expandableListView));
        // Master 7 has three products, one group each, with the description as each group's only
        // child.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Wird 10", text(list.getChildAt(0), R.id.content));
        assertEquals("   Wird 10 ka matn yahan hai   ", text(list.getChildAt(1), R.id.descriptionText));
        // A product without a description shows the fallback, not the text bound before it.
        list.expandGroup(1);
        shadowOf(getMainLooper()).idle();
        // Row 3 is the child of group 1, product 11, whose description is now null.
        assertEquals("BLa", text(list.getChildAt(3), R.id.descriptionText));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void menuShowsItsNames() {
        RecyclerView menu = (RecyclerView) HomeActivityTest.tap(activity, 6).getView();
        // Master 11 has eight products, shown in order as Wird 15 to Wird 22.
        assertEquals(8, menu.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            assertEquals("Wird " + (15 + i), text(menu.findViewHolderForAdapterPosition(i).itemView, R.id.contentPageView));
        }
    }
}
