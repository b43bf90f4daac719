/*
 * Error callback for the governorate request sent on pull-to-refresh; it ignores the error, so the
 * stored governorates stay as they were.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RefreshGovListErrorListener implements Response.ErrorListener {
    final RefreshListener parent;

    RefreshGovListErrorListener(RefreshListener refreshListener) {
        this.parent = refreshListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
