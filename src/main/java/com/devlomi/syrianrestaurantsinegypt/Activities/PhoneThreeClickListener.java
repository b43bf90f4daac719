/*
 * Tap handler for the third phone view: it requests CALL_PHONE through Gota on RestInfo and passes
 * itself to PhoneThreeCallPermission, which reads restPhone3 to dial.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.view.View;
import android.widget.TextView;

class PhoneThreeClickListener implements View.OnClickListener {
    final RestInfo restInfo;
    final TextView restPhone3;

    PhoneThreeClickListener(RestInfo restInfo, TextView restPhone3) {
        this.restInfo = restInfo;
        this.restPhone3 = restPhone3;
    }

    @Override
    public void onClick(View v) {
        new net.alhazmy13.gota.Gota(restInfo).checkPermission(new String[]{android.Manifest.permission.CALL_PHONE},new PhoneThreeCallPermission(this));
    }
}
