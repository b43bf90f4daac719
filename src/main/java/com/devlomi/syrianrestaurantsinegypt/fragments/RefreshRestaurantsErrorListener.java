package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

/**
 * Shows a connection error on refresh failure, leaving the stored data untouched.
 */
class RefreshRestaurantsErrorListener implements w {
    final RefreshListener parent;

    RefreshRestaurantsErrorListener(RefreshListener refreshListener) {
        this.parent = refreshListener;
    }

    @Override
    public void a(ac error) {
        // Arabic message for a connection problem.
        Toast.makeText(parent.fragment.getActivity(), "مشكلة في الإتصال", Toast.LENGTH_SHORT).show();
    }
}
