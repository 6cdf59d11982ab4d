/*
 * Feeds an ExpandableListView from a list of HomeMenu objects: each menu is a group whose header
 * shows its name, and each DetailedList in its details is a child row that shows its description
 * parsed as HTML. Every count and lookup reads homeMenuArrayList, which only the two-argument
 * constructor sets; the langs and topics set by the other constructor are not read by any method
 * here. Group headers switch between a highlighted centred style when expanded and the plain tab
 * style when collapsed.
 */
package com.welnotra.khatmeqadria.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotra.khatmeqadria.R;
import com.welnotra.khatmeqadria.models.DetailedList;
import com.welnotra.khatmeqadria.models.HomeMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyMuqadmaExListAdapter extends BaseExpandableListAdapter {
	Context context;

	List<String> langs;
	Map<String, List<String>> topics;
	/**
	 * Scratch holder for the parsed description of the child being bound; getChildView resets and
	 * refills it on each call, so its value only matters within that call.
	 */
	Spanned htmlAsSpanned;
	ArrayList<HomeMenu> homeMenuArrayList;

	public MyMuqadmaExListAdapter(Context context, List<String> langs, Map<String, List<String>> topics) {
		this.context = context;
		this.langs = langs;
		this.topics = topics;
	}

	public MyMuqadmaExListAdapter(Context context, ArrayList<HomeMenu> homeMenuArrayList) {
		this.context = context;

		this.homeMenuArrayList = homeMenuArrayList;
	}

	@Override
	public int getGroupCount() {
		return homeMenuArrayList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return homeMenuArrayList.get(groupPosition).getDetails().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// The group object is the menu's name, which getGroupView casts back to String.
		return homeMenuArrayList.get(groupPosition).getName();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return homeMenuArrayList.get(groupPosition).getDetails().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Positions double as ids; hasStableIds returns false, so the list does not rely on them
		// staying with an item when the data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		String groupName = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.home_list_view, parent, false);

		}
		LinearLayout linearLayout = convertView
				.findViewById(R.id.qadria_layout);
		TextView item = convertView.findViewById(R.id.content);

		item.setText(groupName);

		// Both branches set colour, gravity and background, since a recycled convertView may still
		// carry the other state.
		if (isExpanded) {

			item.setTextColor(Color.WHITE);
			item.setGravity(Gravity.CENTER);

			linearLayout.setBackgroundResource(R.drawable.background_tab_color);


		} else {
			item.setTextColor(context.getResources().getColor(R.color.colorPrimary));
			item.setGravity(Gravity.NO_GRAVITY);

			linearLayout.setBackgroundResource(R.drawable.background_tab);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		Log.e("Hi", String.valueOf(homeMenuArrayList.get(groupPosition).getDetails().get(childPosition).getDescription()));
		// htmlAsSpanned is a field, so it is cleared for a child that has no description.
		htmlAsSpanned = null;
		if (homeMenuArrayList.get(groupPosition).getDetails().get(childPosition).getDescription() != null) {
			htmlAsSpanned = Html.fromHtml(homeMenuArrayList.get(groupPosition).getDetails().get(childPosition).getDescription());
			Log.e("data", String.valueOf(htmlAsSpanned));


		}

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_child_muqadma, parent, false);
		}


		TextView txtdescriptionList = convertView.findViewById(R.id.descriptionText);
		// Without a description the fallback text is shown.
		if (htmlAsSpanned != null) {

			// Concatenating the Spanned with strings calls its toString, so the text shown is
			// plain, with the formatting from the HTML tags dropped; only three spaces of padding
			// are added on each side.
			txtdescriptionList.setText("   " + htmlAsSpanned + "   ");
		} else {

			txtdescriptionList.setText("BLa");

		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}


}
