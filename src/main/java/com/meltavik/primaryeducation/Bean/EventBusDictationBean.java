/*
 * Wraps one word list in a public field, stored by reference through the constructor or the
 * getInstance factory.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class EventBusDictationBean {


    public List<WordUnitBean.ListBean> word_list;

    public EventBusDictationBean(List<WordUnitBean.ListBean> word_list) {
        this.word_list = word_list;
    }

    public static EventBusDictationBean getInstance(List<WordUnitBean.ListBean> word_list) {
        return new EventBusDictationBean(word_list);
    }
}
