// Stand-in for Realm's RealmResults: a live list, read again from the store on each access.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    List<E> current() {
        List<E> found = new ArrayList<>();
        for (Object object : query.realm.table(query.type)) {
            if (query.matches(object)) {
                found.add(query.type.cast(object));
            }
        }
        return found;
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }
}
