/*
 * Callback for the CALL_PHONE request made by PhoneOneClickListener. When every permission is
 * granted it dials the first phone view's number through RestInfo, and when any is denied it shows
 * the permissions_refused toast.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.devlomi.syrianrestaurantsinegypt.R;

class PhoneOneCallPermission implements net.alhazmy13.gota.Gota.OnRequestPermissionsBack {
    final PhoneOneClickListener clickListener;

    PhoneOneCallPermission(PhoneOneClickListener oneClickListener) {
        this.clickListener = oneClickListener;
    }

    @Override
    public void onRequestBack(net.alhazmy13.gota.GotaResponse result) {
        result.getPermissions();
        if (result.isAllGranted()){
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is read from the view text when the result arrives and is prefixed with
            // the tel: scheme.
            intent.setData(Uri.parse("tel:" + clickListener.restPhone.getText()));
            clickListener.restInfo.startActivity(intent);
        }
        if(result.hasDeniedPermission()){
            Toast.makeText(clickListener.restInfo, clickListener.restInfo.getResources().getString(R.string.permissions_refused), Toast.LENGTH_LONG).show();
        }


    }
}
