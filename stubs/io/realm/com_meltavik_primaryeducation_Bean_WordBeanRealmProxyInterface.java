// Stand-in for the interface Realm's annotation processor generates for the model
// com.meltavik.primaryeducation.Bean.WordBean: its field accessors.
package io.realm;

public interface com_meltavik_primaryeducation_Bean_WordBeanRealmProxyInterface {

    String realmGet$textColor();

    void realmSet$textColor(String value);

    int realmGet$startIndex();

    void realmSet$startIndex(int value);

    int realmGet$endIndex();

    void realmSet$endIndex(int value);

    int realmGet$global_index();

    void realmSet$global_index(int value);
}
