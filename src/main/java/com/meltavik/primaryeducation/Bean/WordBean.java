/*
 * Persists one Realm record holding a text color string, start and end indexes and a global index.
 * Each public getter and setter goes through the matching realmGet$ or realmSet$ method, which
 * here use the plain fields. A Realm proxy subclass can override those methods to reach stored
 * data.
 */
package com.meltavik.primaryeducation.Bean;

import io.realm.RealmObject;
import io.realm.com_meltavik_primaryeducation_Bean_WordBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WordBean extends RealmObject implements com_meltavik_primaryeducation_Bean_WordBeanRealmProxyInterface {

    /**
     * The fields are public, but callers should use the getters and setters. Direct field access
     * skips realmGet$ and realmSet$, so on a proxy it bypasses whatever the proxy overrides.
     */
    public String textColor;
    /**
     * Nothing checks that startIndex is at most endIndex or that either is non-negative. A start
     * of 5 with an end of 2 is stored as given.
     */
    public int startIndex;
    public int endIndex;
    public int global_index;

    /**
     * As in SentenceBean, only an instance that is a RealmObjectProxy gets its object context
     * injected; a plain new WordBean() stays unmanaged.
     */
    public WordBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTextColor() {
        return realmGet$textColor();
    }

    public void setTextColor(String textColor) {
        realmSet$textColor(textColor);
    }

    public int getStartIndex() {
        return realmGet$startIndex();
    }

    public void setStartIndex(int startIndex) {
        realmSet$startIndex(startIndex);
    }

    public int getEndIndex() {
        return realmGet$endIndex();
    }

    public void setEndIndex(int endIndex) {
        realmSet$endIndex(endIndex);
    }

    public int getGlobal_index() {
        return realmGet$global_index();
    }

    public void setGlobal_index(int global_index) {
        realmSet$global_index(global_index);
    }

    @Override
    public String realmGet$textColor() {
        return this.textColor;
    }

    @Override
    public int realmGet$startIndex() {
        return this.startIndex;
    }

    @Override
    public int realmGet$endIndex() {
        return this.endIndex;
    }

    @Override
    public int realmGet$global_index() {
        return this.global_index;
    }

    @Override
    public void realmSet$textColor(String value) {
        this.textColor = value;
    }

    @Override
    public void realmSet$startIndex(int value) {
        this.startIndex = value;
    }

    @Override
    public void realmSet$endIndex(int value) {
        this.endIndex = value;
    }

    @Override
    public void realmSet$global_index(int value) {
        this.global_index = value;
    }
}
