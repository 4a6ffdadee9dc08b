// Stand-in for Realm's io.realm.RealmModel (Realm's native core cannot load on a JVM).
package io.realm;

public interface RealmModel {
}
