/*
 * Receives the CALL_PHONE result for the third phone. A full grant starts an ACTION_CALL on
 * RestInfo with restPhone3's text, and any denial shows a long permissions_refused toast.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.devlomi.syrianrestaurantsinegypt.R;

class PhoneThreeCallPermission implements net.alhazmy13.gota.Gota.OnRequestPermissionsBack {
    final PhoneThreeClickListener listener;

    PhoneThreeCallPermission(PhoneThreeClickListener threeClickListener) {
        this.listener = threeClickListener;
    }

    @Override
    public void onRequestBack(net.alhazmy13.gota.GotaResponse result) {
        result.getPermissions();
        if (result.isAllGranted()){
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The URI is tel: plus the view text at callback time; for example, 0123 gives
            // tel:0123.
            intent.setData(Uri.parse("tel:" + listener.restPhone3.getText()));
            listener.restInfo.startActivity(intent);
        }
        // A denial only informs the user; no call is attempted.
        if(result.hasDeniedPermission()){
            Toast.makeText(listener.restInfo, listener.restInfo.getResources().getString(R.string.permissions_refused), Toast.LENGTH_LONG).show();
        }


    }
}
