package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.devlomi.syrianrestaurantsinegypt.R;

/**
 * Receives the permission result for phone 3.
 */
class PhoneThreeCallPermission implements net.alhazmy13.gota.b {
    final PhoneThreeClickListener listener;

    PhoneThreeCallPermission(PhoneThreeClickListener threeClickListener) {
        this.listener = threeClickListener;
    }

    @Override
    public void a(net.alhazmy13.gota.c result) {
        result.a();
        // Dials the number currently shown in the third phone view.
        if (result.b()){
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + listener.restPhone3.getText()));
            listener.restInfo.startActivity(intent);
        }
        // Checked separately from the dial branch, so both can run.
        if(result.c()){
            Toast.makeText(listener.restInfo, listener.restInfo.getResources().getString(R.string.permissions_refused), Toast.LENGTH_LONG).show();
        }


    }
}
