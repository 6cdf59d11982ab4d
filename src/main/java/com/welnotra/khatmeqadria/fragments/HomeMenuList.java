/*
 * Lists one master's menu entries by name in a vertical RecyclerView. onCreateView reads the
 * HomeMenu2 rows for the master_id argument, closes the database, copies the names out for
 * MyPagerViewAdapter and sets a click listener that looks the tapped position up in the same list.
 * The hosting activity must implement OnListFragmentInteractionListener, because the click casts
 * getActivity() to it.
 */
package com.welnotra.khatmeqadria.fragments;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotra.khatmeqadria.R;
import com.welnotra.khatmeqadria.adapters.ItemClickListener;
import com.welnotra.khatmeqadria.adapters.MyPagerViewAdapter;
import com.welnotra.khatmeqadria.database.DBHelper;
import com.welnotra.khatmeqadria.database.QueryHandler;
import com.welnotra.khatmeqadria.models.HomeMenu2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The menu of one master as a vertical list of names; a tap hands the entry to the activity.
 */
public class HomeMenuList extends Fragment {

    private static final String ARG_MASTER_ID = "master_id";

    public static HomeMenuList newInstance(int masterId) {
        HomeMenuList fragment = new HomeMenuList();
        Bundle args = new Bundle();
        args.putInt(ARG_MASTER_ID, masterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_home_menu_list, container, false);
        SQLiteDatabase db = null;
        try {
            db = new DBHelper(getActivity()).getWritableDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Final so that the click listener can read it. Positions in names and in menu always
        // match, because names is built from menu in the same order.
        final ArrayList<HomeMenu2> menu = QueryHandler.getHomeTabMenu(db, getArguments().getInt(ARG_MASTER_ID));
        db.close();
        List<String> names = new ArrayList<>();
        for (HomeMenu2 item : menu) {
            names.add(item.getName());
        }
        // Reuses the pager_view_item row layout, whose contentPageView shows each name; for master
        // 11 the screens test reads eight names, Wird 15 to Wird 22.
        MyPagerViewAdapter adapter = new MyPagerViewAdapter(names, R.layout.pager_view_item, getActivity());
        // A tap at position p passes the name and product id of menu entry p; for master 11,
        // position 0 sends "Wird 15" and 15.
        adapter.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                ((OnListFragmentInteractionListener) getActivity())
                        .onHomeMenuListFragmentInteraction(menu.get(position).getName(), menu.get(position).getProduct_id());
            }
        });
        // With no orientation given, LinearLayoutManager stacks the rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * There are two overloads, and the click above calls only the one that takes a name and an id.
     */
    public interface OnListFragmentInteractionListener {
        void onHomeMenuListFragmentInteraction(int item);

        void onHomeMenuListFragmentInteraction(String item, int id);
    }
}
