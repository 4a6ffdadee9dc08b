/*
 * Holds two independent word lists in one lazily created singleton: NewWordListBean word entries
 * through saveWordlistDetailBeans and getWordlistDetailBeans, and WordUnitBean unit entries
 * through the methods ending in 2. Each list is stored and returned by reference, and either
 * getter returns null until its own save has run.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.NewWordListBean;
import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.MyApplication;

import java.util.List;

public class WordPlayManger {

    private Context context = MyApplication.getContext().getApplicationContext();
    private static WordPlayManger wordPlayManger = null;
    private static final Object mWordPlayLock = new Object();


    /**
     * Creation runs under mWordPlayLock, so concurrent first calls still share one instance.
     */
    public static WordPlayManger getInstance() {
        synchronized (mWordPlayLock) {
            if (wordPlayManger == null) {
                wordPlayManger = new WordPlayManger();
            }


        }
        return wordPlayManger;
    }

    private List<NewWordListBean.ListBean.WordListBean> DetaillistBeans;

    /**
     * Keeps the caller's list object; later changes to it are visible to readers, and each save
     * replaces the previous list.
     */
    public void saveWordlistDetailBeans(List<NewWordListBean.ListBean.WordListBean> detaillistBeans) {
        this.DetaillistBeans = detaillistBeans;
    }

    public List<NewWordListBean.ListBean.WordListBean> getWordlistDetailBeans() {
        return DetaillistBeans;
    }

    private List<WordUnitBean.ListBean> DetaillistBeans2;

    /**
     * Independent of the first list: saving here leaves getWordlistDetailBeans unchanged.
     */
    public void saveWordlistDetailBeans2(List<WordUnitBean.ListBean> detaillistBeans) {
        this.DetaillistBeans2 = detaillistBeans;
    }

    public List<WordUnitBean.ListBean> getWordlistDetailBeans2() {
        return DetaillistBeans2;
    }

}
