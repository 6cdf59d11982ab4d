/*
 * Feeds an ExpandableListView from a list of HomeMenu items: each item is a group showing its
 * name, and each entry of its getDetails() list is a child row. Child rows show a title, a read
 * count and an HTML description whose font depends on the entry's state, plus share, copy and
 * audio buttons. Every audio button in every row works on the one MediaPlayer held by the adapter,
 * with check_audio and position deciding whether a tap starts or stops playback. releasePlayer
 * frees that player when the list is no longer needed.
 */
package com.welnotra.khatmeqadria.adapters;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.khatmeqadria.R;
import com.welnotra.khatmeqadria.activities.HomeActivity;
import com.welnotra.khatmeqadria.models.DetailedList;
import com.welnotra.khatmeqadria.models.HomeMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyExListAdapter extends BaseExpandableListAdapter {

    Context context;
    List<String> langs;
    Map<String, List<String>> topics;
    ArrayList<HomeMenu> homeMenuArrayList;
    /**
     * Shared across all rows; each audio tap on a known product id releases the current player
     * before creating the next one, so at most one player is held at a time.
     */
    MediaPlayer mediaPlayer;
    /**
     * True means the next audio tap starts playback; false means it stops it.
     */
    boolean check_audio = true;
    /**
     * Packed group and child position, from ExpandableListView, of the row last tapped for audio.
     */
    long position = 0;
    /**
     * Overwritten on every child bind, so it only ever holds the font chosen for the latest row.
     */
    Typeface typeface;

    /**
     * This list is the source for every group, child, count and view method below.
     */
    public MyExListAdapter(Context context, ArrayList<HomeMenu> homemenu) {
        this.context = context;
        homeMenuArrayList = homemenu;
    }

    /**
     * This constructor leaves homeMenuArrayList null, while the group and child methods all read
     * it.
     */
    public MyExListAdapter(Context context, List<String> langs, Map<String, List<String>> topics) {
        this.context = context;
        this.langs = langs;
        this.topics = topics;
    }

    @Override
    public int getGroupCount() {
        return homeMenuArrayList.size();
    }

    @Override
    public int getChildrenCount(int pos) {
        // For example, a group whose details list holds 3 entries shows 3 child rows when
        // expanded.
        return homeMenuArrayList.get(pos).getDetails().size();
    }

    @Override
    public Object getGroup(int pos) {
        return homeMenuArrayList.get(pos).getName();
    }

    @Override
    public Object getChild(int grpPos, int childPos) {
        return homeMenuArrayList.get(grpPos).getDetails().get(childPos);
    }

    @Override
    public long getGroupId(int grpPos) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not rely on
        // them surviving data changes.
        return grpPos;
    }

    @Override
    public long getChildId(int grpPos, int childPos) {
        return childPos;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int grpPos, boolean isExpanded, View view, ViewGroup viewGroup) {
        String headerText = (String) getGroup(grpPos);
        // A recycled row arrives non-null and is reused; only a fresh row is inflated.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        view = inflater.inflate(R.layout.home_list_view, null);
        }
        LinearLayout linearLayout = view.findViewById(R.id.qadria_layout);
        TextView headerTV = view.findViewById(R.id.content);
        headerTV.setText(headerText);
        // Both branches set text color, gravity and background, because a recycled row may still
        // carry the other state's styling.
        if (isExpanded) {
            headerTV.setTextColor(Color.WHITE);
            headerTV.setGravity(Gravity.CENTER);
            linearLayout.setBackgroundResource(R.drawable.background_tab_color);

        } else {
            headerTV.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            headerTV.setGravity(Gravity.NO_GRAVITY);
            linearLayout.setBackgroundResource(R.drawable.background_tab);
        }

        return view;


    }


    @Override
    public boolean isChildSelectable(int grpPos, int childPos) {
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public View getChildView(final int groupPosition, final int childPos, boolean isLastChild, View view, ViewGroup viewGroup) {
        String title = homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getName();
        // Html.fromHtml turns the stored markup of the description and read count into styled
        // Spanned text.
        Spanned desc = Html.fromHtml(homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getDescription());
        Spanned readTimes = Html.fromHtml(homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getRead());
        if (view == null) {
            LayoutInflater layoutInflaterAndroid = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflaterAndroid.inflate(R.layout.list_child, null);
        }
        TextView root = view.findViewById(R.id.rootTextView);
        final TextView read = view.findViewById(R.id.countTextView);
        final  TextView textDes = view.findViewById(R.id.descriptionText);
        // State 0 selects the mehr_nastaliq font; any other state selects the quranic font.
        if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getState() ==0){
            typeface = ResourcesCompat.getFont(context, R.font.mehr_nastaliq);
            textDes.setTypeface(typeface);
        }else{
            typeface = ResourcesCompat.getFont(context, R.font.quranic__font);
            textDes.setTypeface(typeface);
        }
        final ImageView audio = view.findViewById(R.id.audio);
        final ImageView msg = view.findViewById(R.id.msg);
        final ImageView share = view.findViewById(R.id.share);
        Log.e("hello", " " + desc + " ");
        root.setText(title);
        read.setText(readTimes + "");
        // Three spaces pad each side; the copy button copies the text including this padding.
        textDes.setText("   " + desc + "   ");
        // String concatenation calls toString on desc, so the shared text keeps the words but
        // drops the HTML styling.
        final String shareString = title + " \n" + desc;
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareText(shareString);
            }
        });

        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever textDes shows at the time of the tap, not the string built for
                // sharing.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(textDes.getText().toString());
                Toast.makeText(view.getContext(), "Copy to clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        audio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A tap on another row, or after the clip has ended, starts this row's clip.
                long tapped = ExpandableListView.getPackedPositionForChild(groupPosition, childPos);
                if (tapped != position || mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    check_audio = true;
                }
                // Stored after the comparison above, so the next tap is compared with this one.
                position = tapped;
                // Product ids 2 to 22 map one to one to raw clips audio2 to audio22; each branch
                // first calls stopPlaying, so even a stopping tap releases the playing clip and
                // builds a fresh, unstarted player.
                if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 2) {
                    stopPlaying();
                    mediaPlayer = MediaPlayer.create(context, R.raw.audio2);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 3) {
                    stopPlaying();

                    mediaPlayer = MediaPlayer.create(context, R.raw.audio3);
                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 4) {
                    stopPlaying();

                    mediaPlayer = MediaPlayer.create(context, R.raw.audio4);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 5) {
                    stopPlaying();

                    mediaPlayer = MediaPlayer.create(context, R.raw.audio5);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 6) {
                    stopPlaying();

                    mediaPlayer = MediaPlayer.create(context, R.raw.audio6);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 7) {
                    stopPlaying();

                    mediaPlayer = MediaPlayer.create(context, R.raw.audio7);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 8) {
                    stopPlaying();

                    mediaPlayer = MediaPlayer.create(context, R.raw.audio8);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 9) {
                    stopPlaying();
                    mediaPlayer = MediaPlayer.create(context, R.raw.audio9);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 10) {
                    stopPlaying();

                    mediaPlayer = MediaPlayer.create(context, R.raw.audio10);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 11) {
                    stopPlaying();
                    mediaPlayer = MediaPlayer.create(context, R.raw.audio11);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 12) {
                    stopPlaying();
                    mediaPlayer = MediaPlayer.create(context, R.raw.audio12);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 13) {
                    stopPlaying();
                    mediaPlayer = MediaPlayer.create(context, R.raw.audio13);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 14) {
                    stopPlaying();

                    mediaPlayer = MediaPlayer.create(context, R.raw.audio14);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 15) {

                    stopPlaying();
                    mediaPlayer = MediaPlayer.create(context, R.raw.audio15);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 16) {
                    stopPlaying();


                    mediaPlayer = MediaPlayer.create(context, R.raw.audio16);
                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 17) {
                    stopPlaying();


                    mediaPlayer = MediaPlayer.create(context, R.raw.audio17);
                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 18) {
                    stopPlaying();


                    mediaPlayer = MediaPlayer.create(context, R.raw.audio18);
                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 19) {
                    stopPlaying();


                    mediaPlayer = MediaPlayer.create(context, R.raw.audio19);
                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 20) {
                    stopPlaying();


                    mediaPlayer = MediaPlayer.create(context, R.raw.audio20);
                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 21) {
                    stopPlaying();

                    mediaPlayer = MediaPlayer.create(context, R.raw.audio21);

                } else if (homeMenuArrayList.get(groupPosition).getDetails().get(childPos).getProduct_id() == 22) {
                    stopPlaying();

                    mediaPlayer = MediaPlayer.create(context, R.raw.audio22);
                } else {
                    // For an unmatched product id the current clip is released and the method
                    // returns before the toggle, leaving mediaPlayer null so the next audio tap
                    // starts afresh.
                    stopPlaying();
                    Toast.makeText(context, "Audio not avaliable", Toast.LENGTH_SHORT).show();
                    return;
                }
                // alternate clicks start and stop playback
                if (check_audio) {
                    // Trace for one row with product id 5: the first tap creates audio5 and starts
                    // it, leaving check_audio false; a second tap releases that player, creates a
                    // new one and takes the stop branch below, setting check_audio true; a third
                    // tap finds nothing playing and starts again.
                    mediaPlayer.start();
                    check_audio = false;
                } else {
                    // A second tap on the row that is playing stops it.
                    check_audio = true;
                    // The clip that was audible was already released by stopPlaying above; this
                    // stop acts on the new, never started player.
                    mediaPlayer.stop();
                }


            }

            // Works on the adapter's field, so it ends a clip started from any row, not only this
            // one.
            private void stopPlaying() {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });

        return view;
    }

    /**
     * Frees the shared player; the screen calls it when its list goes away.
     */
    public void releasePlayer() {
        // Releases without calling stop first; clearing the field makes the next audio tap treat
        // playback as not running.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void shareText(String message) {
        // The context given to the constructor must be a HomeActivity here, or this cast throws
        // ClassCastException.
        Activity activity = (HomeActivity) context;
        // Opens the system chooser with the message as plain text, so the user picks the app that
        // receives it.
        ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setChooserTitle("Learning How to Share")
                .setText(message)
                .startChooser();

    }


}
