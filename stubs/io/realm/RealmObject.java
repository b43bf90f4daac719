// Stand-in for Realm's RealmObject (Realm's native library can't run on the JVM): the base of
// the stored model classes.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
