/*
 * Handles the CALL_PHONE result for RestMenuCallListener and reaches the activity and both intents
 * through its parent.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.net.Uri;
import android.widget.Toast;

import com.devlomi.syrianrestaurantsinegypt.R;

class RestMenuCallPermissionListener implements net.alhazmy13.gota.Gota.OnRequestPermissionsBack {

    final RestMenuCallListener parent;

    RestMenuCallPermissionListener(RestMenuCallListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRequestBack(net.alhazmy13.gota.GotaResponse response) {
        response.getPermissions();
        // Only when granted, the phone1 extra of callIntent becomes a tel: URI on dataIntent and
        // is launched from the menu activity; for example, 0123 gives tel:0123.
        if (response.isAllGranted()) {
            String phone = parent.callIntent.getExtras().getString("phone1");
            parent.dataIntent.setData(Uri.parse("tel:" + phone));
            parent.menu.startActivity(parent.dataIntent);
        }

        // This is checked separately from the grant, so a refusal shows the toast instead of
        // calling.
        if (response.hasDeniedPermission()) {
            Toast.makeText(parent.menu, parent.menu.getResources().getString(R.string.permissions_refused), Toast.LENGTH_LONG).show();
        }
    }
}
