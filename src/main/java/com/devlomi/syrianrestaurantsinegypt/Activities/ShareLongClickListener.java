/*
 * On a long press, shows a short hint toast over RestInfo and returns true, which consumes the
 * press so the view's ordinary click does not also fire.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.view.View;
import android.widget.Toast;

class ShareLongClickListener implements View.OnLongClickListener {

    final RestInfo activity;

    ShareLongClickListener(RestInfo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Toast.makeText(activity, " شارك المطعم مع أصدقائك", Toast.LENGTH_SHORT).show();

        return true;
    }
}
