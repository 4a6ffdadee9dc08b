// Stand-in for the interface Realm's annotation processor generates for the model
// com.meltavik.primaryeducation.Bean.ChineseExitResultBean: its field accessors.
package io.realm;

public interface com_meltavik_primaryeducation_Bean_ChineseExitResultBeanRealmProxyInterface {

    String realmGet$key();

    void realmSet$key(String value);

    String realmGet$lessonName();

    void realmSet$lessonName(String value);

    String realmGet$result();

    void realmSet$result(String value);
}
