// Stand-in for Realm's RealmConfiguration: names the file the store is kept in.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File file;

    RealmConfiguration(File file) {
        this.file = file;
    }
}
