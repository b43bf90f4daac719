// Stand-in for Gota's permission request (not served here): it checks the permissions with the
// system and answers through the listener; granting them is the device's part.
package net.alhazmy13.gota;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class a {
    final Context context;

    public a(Context context) {
        this.context = context;
    }

    /** requestPermission(permissions, listener) */
    public void a(String[] permissions, b listener) {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        listener.a(new c(permissions, refused));
    }
}
