// Stand-in for Realm's RealmConfiguration: names the file the store is kept in; its Builder puts
// the store in the app's files folder as default.realm, as the real one does.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    final File file;

    RealmConfiguration(File file) {
        this.file = file;
    }

    public static class Builder {
        final Context context;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
            this.context = context;
        }

        /** The stand-in has no schema versions to migrate. */
        public Builder deleteRealmIfMigrationNeeded() {
            // No-op, unlike Realm, which deletes a file needing migration.
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(context.getFilesDir(), "default.realm"));
        }
    }
}
