// Stand-in for Realm's io.realm.RealmResults: the stored objects a query matched (a snapshot
// list, not a live one).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    RealmResults(Collection<E> matched) {
        super(matched);
    }

    /** Removes every matched object from the store (call inside a transaction). */
    public boolean deleteAllFromRealm() {
        for (E e : this) {
            Realm.delete(e);
        }
        boolean any = !isEmpty();
        clear();
        return any;
    }
}
