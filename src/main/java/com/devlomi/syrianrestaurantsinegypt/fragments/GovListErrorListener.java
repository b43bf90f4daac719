/*
 * Error callback for the first-run governorate request; it does nothing, so a failed fetch stores
 * no governorates and shows nothing to the user.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GovListErrorListener implements Response.ErrorListener {
    final RestaurantsFragment parent;

    GovListErrorListener(RestaurantsFragment restaurantsFragment) {
        this.parent = restaurantsFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
