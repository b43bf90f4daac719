// Stand-in for Realm's RealmConfiguration.Builder (shortened to v): the store goes in the app's
// files folder as default.realm, as the real one does.
package io.realm;

import android.content.Context;

import java.io.File;

public class v {
    final Context context;

    public v(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("A non-null Context must be provided");
        }
        this.context = context;
    }

    /** deleteRealmIfMigrationNeeded: the stand-in has no schema versions to migrate. */
    public v a() {
        return this;
    }

    /** build */
    public RealmConfiguration b() {
        return new RealmConfiguration(new File(context.getFilesDir(), "default.realm"));
    }
}
