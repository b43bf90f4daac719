/*
 * Tapping the second phone view asks Gota to check CALL_PHONE for RestInfo; PhoneTwoCallPermission
 * gets this listener so it can reach restPhone2 and the activity.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.view.View;
import android.widget.TextView;

class PhoneTwoClickListener implements View.OnClickListener {
    final RestInfo restInfo;
    final TextView restPhone2;

    PhoneTwoClickListener(RestInfo restInfo, TextView restPhone2) {
        this.restInfo = restInfo;
        this.restPhone2 = restPhone2;
    }

    @Override
    public void onClick(View v) {
        new net.alhazmy13.gota.Gota(restInfo).checkPermission(new String[]{android.Manifest.permission.CALL_PHONE},new PhoneTwoCallPermission(this));

    }
}
