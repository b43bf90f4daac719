/*
 * Starts a phone call from the menu screen: a click asks Gota for CALL_PHONE with the menu
 * activity as context, and RestMenuCallPermissionListener, which holds this listener, reads both
 * intents from it once the request returns.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.Manifest;
import android.content.Intent;
import android.view.View;

class RestMenuCallListener implements View.OnClickListener {

    final RestMenu menu;
    final Intent callIntent;
    final Intent dataIntent;

    RestMenuCallListener(RestMenu menu, Intent callIntent, Intent dataIntent) {
        this.menu = menu;
        this.callIntent = callIntent;
        this.dataIntent = dataIntent;
    }

    @Override
    public void onClick(View v) {
        new net.alhazmy13.gota.Gota(menu)
                .checkPermission(new String[]{Manifest.permission.CALL_PHONE},
                        new RestMenuCallPermissionListener(this)
                );
    }
}
