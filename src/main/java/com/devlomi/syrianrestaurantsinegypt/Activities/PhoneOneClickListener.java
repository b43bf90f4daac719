/*
 * On tap, asks Gota to check CALL_PHONE for RestInfo and hands itself to a PhoneOneCallPermission,
 * which later reads restInfo and restPhone to place the call.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.view.View;
import android.widget.TextView;

class PhoneOneClickListener implements View.OnClickListener {
    final RestInfo restInfo;
    final TextView restPhone;

    PhoneOneClickListener(RestInfo restInfo, TextView restPhone) {
        this.restInfo = restInfo;
        this.restPhone = restPhone;
    }

    @Override
    public void onClick(View v) {
        new net.alhazmy13.gota.Gota(restInfo).checkPermission(new String[]{android.Manifest.permission.CALL_PHONE},new PhoneOneCallPermission(this));



    }
}
