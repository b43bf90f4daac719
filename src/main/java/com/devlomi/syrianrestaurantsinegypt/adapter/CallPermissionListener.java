/*
 * Acts on the CALL_PHONE request made by CallClickListener, reaching the restaurant and the
 * adapter context through its parent.
 */
package com.devlomi.syrianrestaurantsinegypt.adapter;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.devlomi.syrianrestaurantsinegypt.R;

class CallPermissionListener implements net.alhazmy13.gota.Gota.OnRequestPermissionsBack {
    final CallClickListener parent;

    CallPermissionListener(CallClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRequestBack(net.alhazmy13.gota.GotaResponse response) {
        response.getPermissions();
        // When granted, dials phone1 directly with ACTION_CALL, which needs the permission just
        // requested; for example, phone1 0123 gives tel:0123.
        if (response.isAllGranted()) {
            Intent NumbereIntent = new Intent(Intent.ACTION_CALL);
            NumbereIntent.setData(Uri.parse("tel:" + parent.restaurant.getPhone1()));
            parent.adapter.context.startActivity(NumbereIntent);
        }

        // Any denial shows the refusal toast, and no call is placed.
        if (response.hasDeniedPermission()) {
            Toast.makeText(parent.adapter.context, parent.adapter.context.getResources().getString(R.string.permissions_refused), Toast.LENGTH_LONG).show();
        }
    }
}
