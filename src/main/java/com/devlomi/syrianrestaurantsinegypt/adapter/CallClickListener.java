/*
 * Call button handler for one restaurant row: a click asks Gota for CALL_PHONE using the adapter's
 * context. The CallPermissionListener given this listener later reads the restaurant's phone1
 * through it.
 */
package com.devlomi.syrianrestaurantsinegypt.adapter;

import android.Manifest;
import android.view.View;

import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;

class CallClickListener implements View.OnClickListener {

    final RestaurantAdapter adapter;
    final Restaurant restaurant;

    CallClickListener(RestaurantAdapter adapter, Restaurant restaurant) {
        this.adapter = adapter;
        this.restaurant = restaurant;
    }

    @Override
    public void onClick(View v) {

        new net.alhazmy13.gota.Gota(adapter.context)
                .checkPermission(new String[]{Manifest.permission.CALL_PHONE},
                        //set listener
                        new CallPermissionListener(this)
                );


    }
}
