// Stand-in for Gota's permission request (not served here): it checks the permissions with the
// system and answers through the listener; granting them is the device's part. No build can check
// these names against the library, so they follow what the calls do.
package net.alhazmy13.gota;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class Gota {
    public interface OnRequestPermissionsBack {
        void onRequestBack(GotaResponse response);
    }

    final Context context;

    public Gota(Context context) {
        this.context = context;
    }

    public void checkPermission(String[] permissions, OnRequestPermissionsBack listener) {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        listener.onRequestBack(new GotaResponse(permissions, refused));
    }
}
