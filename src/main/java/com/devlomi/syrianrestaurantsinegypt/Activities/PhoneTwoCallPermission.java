/*
 * Handles the Gota result for the second phone's CALL_PHONE request. If all permissions were
 * granted it launches a call to restPhone2's text from RestInfo; if any was denied it shows a
 * toast.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.devlomi.syrianrestaurantsinegypt.R;

class PhoneTwoCallPermission implements net.alhazmy13.gota.Gota.OnRequestPermissionsBack {
    final PhoneTwoClickListener listener;

    PhoneTwoCallPermission(PhoneTwoClickListener twoClickListener) {
        this.listener = twoClickListener;
    }

    @Override
    public void onRequestBack(net.alhazmy13.gota.GotaResponse result) {
        result.getPermissions();
        if (result.isAllGranted()){
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The view text is read at this point, not when the tap happened.
            intent.setData(Uri.parse("tel:" + listener.restPhone2.getText()));
            listener.restInfo.startActivity(intent);
        }
        if(result.hasDeniedPermission()){
            Toast.makeText(listener.restInfo, listener.restInfo.getResources().getString(R.string.permissions_refused), Toast.LENGTH_LONG).show();
        }

    }
}
