/*
 * Binds a list of strings to data-bound pager_view_item rows and keeps one row highlighted as the
 * selection. A click on a row recolours that row at once, asks the adapter to rebind the
 * previously selected row, stores the new position in row_index and forwards the click to the
 * optional ItemClickListener. While nothing is selected, binding position 0 simulates a click so
 * the first row starts selected. The layout passed to the constructor is stored, but rows always
 * inflate pager_view_item.
 */
package com.welnotra.khatmeqadria.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotra.khatmeqadria.R;
import com.welnotra.khatmeqadria.databinding.PagerViewItemBinding;

import java.util.List;

/**
 * Single-selection row list. row_index holds the selected adapter position, and NO_POSITION means
 * nothing is selected.
 */
public class MyPagerViewAdapter extends RecyclerView.Adapter<MyPagerViewAdapter.ViewHolder> {


	private List<String> mItem;

	private int mRowLayout;

	private Context mContext;

	private ItemClickListener clickListener;

	PagerViewItemBinding binding;
	boolean  isInit=true;
	int[] array = new int[2];

	int row_index = RecyclerView.NO_POSITION;

	public final String TAG = "MyPagerViewAdapter";

	public MyPagerViewAdapter(List<String> items, int rowlayout, Context context) {
		this.mItem = items;
		this.mContext = context;
		this.mRowLayout = rowlayout;
	}

	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
				, R.layout.pager_view_item, parent, false);

		Log.e(TAG, "On Create View Holder");


		return new ViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull MyPagerViewAdapter.ViewHolder holder, final int position) {

		holder.mBinding.contentPageView.setText(mItem.get(position));

		// Select the first row initially when nothing has been selected yet
		if (row_index == RecyclerView.NO_POSITION) {
			if (position == 0) {
				// performClick runs ViewHolder.onClick, which sets row_index, so later binds skip
				// this branch.
				holder.itemView.performClick();
				Log.e(TAG, "click ok");


			}
		}



		// The default look is applied first so a recycled holder drops an old highlight; only the
		// row at row_index is then repainted white on the coloured tab.
		holder.mBinding.contentPageView.setTextColor(mContext.getResources().getColor(R.color.button_default));

		holder.mBinding.linearLayout.setBackgroundResource(R.drawable.background_tab);

		if (row_index == position) {
			holder.mBinding.contentPageView.setTextColor(Color.WHITE);

			holder.mBinding.linearLayout.setBackgroundResource(R.drawable.background_tab_color);


		}

		Log.e(TAG, "onBindViewHolder");


	}


	@Override
	public int getItemCount() {
		return mItem == null ? 0 : mItem.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		final PagerViewItemBinding mBinding;

		public ViewHolder(PagerViewItemBinding binding) {
			super(binding.getRoot());
			mBinding = binding;

			Log.e(TAG, "onBindViewHolder");


			binding.getRoot().setTag(binding);
			binding.getRoot().setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			mBinding.linearLayout.setBackgroundResource(R.drawable.background_tab_color);


			mBinding.contentPageView.setTextColor(Color.WHITE);
			if (row_index != RecyclerView.NO_POSITION) {
				// The old row is rebound in a later layout pass, after row_index has moved on, so
				// onBindViewHolder paints it in the default style.
				notifyItemChanged(row_index);
			}

			// getAdapterPosition returns NO_POSITION while the holder is unbound. That puts
			// the adapter back in the nothing-selected state.
			row_index = getAdapterPosition();


			Log.e(TAG, String.valueOf(row_index));


			Log.e(TAG, "onClick");

			Log.e(TAG, String.valueOf(clickListener));

			if (clickListener != null) {
				clickListener.onClick(view, getAdapterPosition());
			}

		}


	}


	/**
	 * Set this before the first bind if the listener should hear the simulated click on row 0;
	 * onClick skips the listener while it is null.
	 */
	public void setClickListener(ItemClickListener itemClickListener) {
		this.clickListener = itemClickListener;
		Log.e(TAG, "Set Click Listnere");
	}


}
