/*
 * Callback HomeActivity registers with MyPagerViewAdapter to receive tapped views and positions.
 */
package com.welnotra.khatmeqadria.adapters;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
}
