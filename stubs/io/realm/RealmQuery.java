// Stand-in for Realm's RealmQuery: equalTo on fields by name, findAll.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {
    final l realm;
    final Class<E> type;
    final List<String[]> conditions = new ArrayList<>();

    RealmQuery(l realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    /** equalTo */
    public RealmQuery<E> a(String field, String value) {
        conditions.add(new String[]{field, value});
        return this;
    }

    /** findAll: the results follow later changes to the store. */
    public RealmResults<E> a() {
        return new RealmResults<>(this);
    }

    boolean matches(Object object) {
        for (String[] condition : conditions) {
            Object value = l.value(object, condition[0]);
            if (value == null ? condition[1] != null : !value.equals(condition[1])) {
                return false;
            }
        }
        return true;
    }
}
