package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles a failed first-launch restaurants request by keeping the first-time flag set and telling
 * the user.
 */
class RestaurantsErrorListener implements Response.ErrorListener {
    final RestaurantsFragment fragment;
    final SharedPreferences prefs;

    RestaurantsErrorListener(RestaurantsFragment f, SharedPreferences prefs) {
        this.fragment = f;
        this.prefs = prefs;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //If device was not connected to internet,then try on next run
        prefs.edit().putBoolean("my_first_time", true).apply();
        // Arabic message for a connection problem, shown while the fragment still has its
        // activity.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "مشكلة في الإتصال", Toast.LENGTH_SHORT).show();
        }
    }
}
