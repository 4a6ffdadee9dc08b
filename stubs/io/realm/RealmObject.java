// Stand-in for Realm's io.realm.RealmObject: base of the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this object from the store (call inside a transaction). */
    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
