/*
 * Realm-stored record keyed by a string primary key, holding a result string and a lesson name.
 * The public getters and setters never touch the fields directly; they go through the realmGet$
 * and realmSet$ methods that the Realm proxy interface declares, which a Realm proxy subclass may
 * override to read and write the database. Both constructors first inject the object context when
 * the instance is a RealmObjectProxy.
 */
package com.meltavik.primaryeducation.Bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meltavik_primaryeducation_Bean_ChineseExitResultBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ChineseExitResultBean extends RealmObject implements Serializable,
        com_meltavik_primaryeducation_Bean_ChineseExitResultBeanRealmProxyInterface {

    /**
     * Primary key: within one Realm, no two stored rows may share the same key value.
     */
    @PrimaryKey
    private String key;//课程ID
    private String result;
    private String lessonName;

    public String getLessonName() {
        return realmGet$lessonName();
    }

    public void setLessonName(String lessonName) {
        realmSet$lessonName(lessonName);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getResult() {
        return realmGet$result();
    }

    public void setResult(String result) {
        realmSet$result(result);
    }

    /**
     * No-argument constructor, which Realm needs in order to create instances itself.
     */
    public ChineseExitResultBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets key and result only after context injection; lessonName stays null until setLessonName
     * is called.
     */
    public ChineseExitResultBean(String key, String result) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$key(key);
        realmSet$result(result);
    }

    /**
     * Static factory that passes key and result to the two-argument constructor.
     */
    public static ChineseExitResultBean getInstance(String key, String result){
        return new ChineseExitResultBean(key,result);
    }

    /**
     * Plain field reads and writes; on a managed object, proxy overrides of these serve the values
     * instead.
     */
    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$lessonName() {
        return lessonName;
    }

    @Override
    public String realmGet$result() {
        return result;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$lessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    @Override
    public void realmSet$result(String result) {
        this.result = result;
    }
}
