// Stand-in for Realm's RealmQuery: equalTo on fields by name, findAll.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {
    final Realm realm;
    final Class<E> type;
    final List<String[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        conditions.add(new String[]{field, value});
        return this;
    }

    /** The results follow later changes to the store. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    boolean matches(Object object) {
        for (String[] condition : conditions) {
            Object value = Realm.value(object, condition[0]);
            if (value == null ? condition[1] != null : !value.equals(condition[1])) {
                return false;
            }
        }
        return true;
    }
}
