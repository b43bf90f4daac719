package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

/**
 * Handles a failed first-launch restaurants request by keeping the first-time flag set and telling
 * the user.
 */
class RestaurantsErrorListener implements w {
    final RestaurantsFragment fragment;
    final SharedPreferences prefs;

    RestaurantsErrorListener(RestaurantsFragment f, SharedPreferences prefs) {
        this.fragment = f;
        this.prefs = prefs;
    }

    @Override
    public void a(ac error) {
        //If device was not connected to internet,then try on next run
        prefs.edit().putBoolean("my_first_time", true).apply();
        // Arabic message for a connection problem.
        Toast.makeText(fragment.getActivity(), "مشكلة في الإتصال", Toast.LENGTH_SHORT).show();
    }
}
