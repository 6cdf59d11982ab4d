/*
 * Main screen: lays the window out right to left, opens the app database, and shows the option
 * strings in a horizontal RecyclerView through MyPagerViewAdapter. The activity registers itself
 * as the adapter's ItemClickListener, so each tap comes back to onClick with a position, which
 * picks a fragment to place in the R.id.fragment container or opens a web page. The database
 * handle opened in onCreate is held in db until onDestroy closes it. The fragment interaction
 * callbacks are implemented with empty bodies.
 */
package com.welnotra.khatmeqadria.activities;

import android.app.FragmentManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.welnotra.khatmeqadria.R;
import com.welnotra.khatmeqadria.adapters.ItemClickListener;
import com.welnotra.khatmeqadria.adapters.MyPagerViewAdapter;
import com.welnotra.khatmeqadria.database.DBHelper;
import com.welnotra.khatmeqadria.fragments.DetailServices;
import com.welnotra.khatmeqadria.fragments.Expanded_List_view;
import com.welnotra.khatmeqadria.fragments.HomeFragment;
import com.welnotra.khatmeqadria.fragments.HomeMenuList;
import com.welnotra.khatmeqadria.models.HomeMenu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements ItemClickListener ,Expanded_List_view.OnFragmentInteractionListener , HomeFragment.OnFragmentInteractionListener , HomeMenuList.OnListFragmentInteractionListener , DetailServices.OnFragmentInteractionListener {

    String TAG = "Home Activity";
    ImageView setting;
    List<String> itemlist;
    MyPagerViewAdapter mAdapter;
    private ArrayList<HomeMenu> homelist;
    private SQLiteDatabase db = null;
    ArrayList<HomeMenu> homeMenuArrayList;
    private RecyclerView mViewPager;
    FragmentManager fm;
    /**
     * Required because View.setLayoutDirection below exists only from API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Setting the direction on the decor view applies right-to-left layout to the whole
        // window, including the toolbar and the list.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // If DBHelper throws IOException, db stays null; onDestroy checks for null before closing.
        try {
            db = new DBHelper(this).getWritableDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Arrays.asList gives a fixed-size list; its indices are the positions that onClick
        // receives.
        itemlist = Arrays.asList(getResources().getStringArray(R.array.Option));
        mViewPager = findViewById(R.id.PagerView);
        mViewPager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
       mAdapter = new MyPagerViewAdapter( itemlist,R.layout.pager_view_item,this);
        mViewPager.setAdapter(mAdapter);
        // From here on, each tap on an option calls this activity's onClick with its adapter
        // position.
        mAdapter.setClickListener(this);

    }


    /**
     * Chooses content by position: 0 opens Expanded_List_view(1); 1 and 4 open
     * Expanded_List_view(6) and (9); 2 and 3 open HomeFragment(7) and (8); 5 opens a web page; any
     * other position opens HomeMenuList(position + 5), for example 6 gives 11.
     */
    @Override
    public void onClick(View view, int position) {
                    String str =  itemlist.get(position);
                if(position == 0){
                    // Only this branch adds to the back stack, and onBackPressed finishes the
                    // activity when the support back stack holds exactly one entry.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment, Expanded_List_view.newInstance(position+1))
                            .addToBackStack("")
                            .commit();

                }else if(position == 1 || position == 4){
                    // Replaces the container without a back stack entry, so a new selection simply
                    // swaps the shown fragment.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment, Expanded_List_view.newInstance(position + 5))
                            .commit();
                }else if(position == 2 || position == 3){
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment, HomeFragment.newInstance(position + 5 ))
                            .commit();
                }
            else if (position ==5){
                openWebPage("https://play.google.com/store/apps/dev?id=0000000000000000000");

            }else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment, HomeMenuList.newInstance(position + 5))
                        .commit();
            }
    }

    @Override
    public void onHomeMenuListFragmentInteraction(int item) {

    }

    @Override
    public void onHomeMenuListFragmentInteraction(String item , int id) {

    }

    @Override
    public void onDetailFragmentInteraction(Uri uri) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onBackPressed() {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else if (getFragmentManager().getBackStackEntryCount() > 1) {
                getFragmentManager().popBackStack();
            } else
                super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // The handle opened in onCreate goes with the activity.
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    private void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // resolveActivity returns null when no installed app handles the VIEW intent; checking
        // first avoids the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

}
