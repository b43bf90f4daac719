/*
 * A click handler that opens, through an ACTION_VIEW intent, the rate_app_url resource followed by
 * the package name of the hosting activity.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.devlomi.syrianrestaurantsinegypt.R;

/**
 * Opens this app's store page, to rate it.
 */
class RateAppClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    RateAppClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Calls getActivity() at click time, so the fragment must be attached to its activity at
        // that point.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.rate_app_url) + fragment.getActivity().getPackageName())));
    }
}
