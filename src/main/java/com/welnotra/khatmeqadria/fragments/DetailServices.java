/*
 * Declares only a listener interface whose single method takes a Uri; the class holds no state.
 */
package com.welnotra.khatmeqadria.fragments;

import android.net.Uri;

/**
 * Holds only the callback that HomeActivity implements; no screen opens this one.
 */
public class DetailServices {

    public interface OnFragmentInteractionListener {
        void onDetailFragmentInteraction(Uri uri);
    }
}
