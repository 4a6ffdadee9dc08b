/*
 * Persists one sentence record in Realm: a unique string key plus an ordered RealmList of WordBean
 * entries. The public getters and setters delegate to realmGet$ and realmSet$ methods, which here
 * read and write the plain fields. An unmanaged instance therefore keeps its data in memory, while
 * a Realm proxy subclass can override those methods to reach stored data.
 */
package com.meltavik.primaryeducation.Bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meltavik_primaryeducation_Bean_SentenceBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class SentenceBean extends RealmObject implements Serializable,
        com_meltavik_primaryeducation_Bean_SentenceBeanRealmProxyInterface {

    /**
     * PrimaryKey makes key the identity Realm uses to find and update this record, so keys must be
     * unique among stored sentences.
     */
    @PrimaryKey
    private String key;
    private RealmList<WordBean> words;

    /**
     * The cast runs only when this object is a RealmObjectProxy, so a plain new SentenceBean()
     * skips it and stays unmanaged.
     */
    public SentenceBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey()
    {
        return realmGet$key();
    }

    public void setKey(String key)
    {
        realmSet$key(key);
    }

    public RealmList<WordBean> getWords()
    {
        return realmGet$words();
    }

    public void setWords(RealmList<WordBean> words)
    {
        realmSet$words(words);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public RealmList realmGet$words() {
        return words;
    }

    @Override
    public void realmSet$key(String value) {
        key=value;
    }

    @Override
    public void realmSet$words(RealmList value) {
        words=value;
    }
}
