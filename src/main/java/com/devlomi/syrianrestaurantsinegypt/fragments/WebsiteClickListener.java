/*
 * A click handler that opens, through an ACTION_VIEW intent, the fixed address in the website_url
 * resource.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.devlomi.syrianrestaurantsinegypt.R;

/**
 * Opens the developer's website.
 */
class WebsiteClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    WebsiteClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The resource string is used as the whole address.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.website_url))));
    }
}
