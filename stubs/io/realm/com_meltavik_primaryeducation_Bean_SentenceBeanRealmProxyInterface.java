// Stand-in for the interface Realm's annotation processor generates for the model
// com.meltavik.primaryeducation.Bean.SentenceBean: its field accessors.
package io.realm;

public interface com_meltavik_primaryeducation_Bean_SentenceBeanRealmProxyInterface {

    String realmGet$key();

    void realmSet$key(String value);

    RealmList realmGet$words();

    void realmSet$words(RealmList value);
}
