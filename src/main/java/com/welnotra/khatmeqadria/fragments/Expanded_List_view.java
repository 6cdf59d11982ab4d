/*
 * Shows the masters of one type in an expandable list. onCreateView opens the database, reads the
 * grouped rows for the type_id argument, closes the database and hands the rows to
 * MyExListAdapter. The adapter is kept in a field so that onDestroyView can release its media
 * player before the view is destroyed.
 */
package com.welnotra.khatmeqadria.fragments;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.welnotra.khatmeqadria.R;
import com.welnotra.khatmeqadria.adapters.MyExListAdapter;
import com.welnotra.khatmeqadria.database.DBHelper;
import com.welnotra.khatmeqadria.database.QueryHandler;

import java.io.IOException;

/**
 * The masters of one type as an expandable list, each opening onto its products.
 */
public class Expanded_List_view extends Fragment {

    private static final String ARG_TYPE_ID = "type_id";
    private MyExListAdapter adapter;

    /**
     * onCreateView calls getArguments().getInt without a null check, so it depends on the
     * arguments that this factory sets.
     */
    public static Expanded_List_view newInstance(int typeId) {
        Expanded_List_view fragment = new Expanded_List_view();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExpandableListView listView = (ExpandableListView) inflater.inflate(R.layout.fragment_expanded_list_view, container, false);
        SQLiteDatabase db = null;
        try {
            db = new DBHelper(getActivity()).getWritableDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The query returns an in-memory ArrayList, which stays usable after the database is
        // closed on the next line.
        adapter = new MyExListAdapter(getActivity(), QueryHandler.getHomeMenuExpandedList(db, getArguments().getInt(ARG_TYPE_ID)));
        db.close();
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onDestroyView() {
        // Releases the player before the view goes. The screens test checks that a playing clip
        // reaches the END state when another option replaces this list.
        adapter.releasePlayer();
        super.onDestroyView();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
