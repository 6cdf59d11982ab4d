/*
 * Shows one master's products in the expandableListView inside fragment_home. onCreateView opens
 * the database, reads one group per product for the master_id argument, closes the database and
 * binds the rows through MyMuqadmaExListAdapter. Unlike Expanded_List_view, the inflated root is a
 * wrapper layout: the list is looked up inside it, and the wrapper is what gets returned.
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
import com.welnotra.khatmeqadria.adapters.MyMuqadmaExListAdapter;
import com.welnotra.khatmeqadria.database.DBHelper;
import com.welnotra.khatmeqadria.database.QueryHandler;

import java.io.IOException;

/**
 * The introduction of one master: its products as groups, each opening onto its description.
 */
public class HomeFragment extends Fragment {

    private static final String ARG_MASTER_ID = "master_id";

    /**
     * Stores master_id in the arguments, which onCreateView reads back; the activity test expects
     * option 2 to pass 7 and option 3 to pass 8.
     */
    public static HomeFragment newInstance(int masterId) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MASTER_ID, masterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The list sits inside the inflated layout rather than being its root.
        ExpandableListView listView = view.findViewById(R.id.expandableListView);
        SQLiteDatabase db = null;
        try {
            db = new DBHelper(getActivity()).getWritableDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each group is one product whose description is its only child; for master 7 the first
        // group is product 10.
        listView.setAdapter(new MyMuqadmaExListAdapter(getActivity(), QueryHandler.getHomeMuqadmaMenuExpandedList(db, getArguments().getInt(ARG_MASTER_ID))));
        db.close();
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
