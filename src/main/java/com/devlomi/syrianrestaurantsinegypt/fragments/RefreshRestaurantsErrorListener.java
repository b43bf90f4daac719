package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows a connection error on refresh failure, leaving the stored data untouched.
 */
class RefreshRestaurantsErrorListener implements Response.ErrorListener {
    final RefreshListener parent;

    RefreshRestaurantsErrorListener(RefreshListener refreshListener) {
        this.parent = refreshListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Arabic message for a connection problem, shown while the fragment still has its
        // activity.
        if (parent.fragment.getActivity() != null) {
            Toast.makeText(parent.fragment.getActivity(), "مشكلة في الإتصال", Toast.LENGTH_SHORT).show();
        }
    }
}
