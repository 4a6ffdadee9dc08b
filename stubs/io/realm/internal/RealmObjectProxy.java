// Stand-in for Realm's io.realm.internal.RealmObjectProxy, the type of generated managed
// proxies. The in-memory stand-in makes no proxies, so no model object is ever one.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
