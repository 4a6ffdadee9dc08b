/*
 * Shares a KnowledgeExamBean between callers through a lazily built process-wide instance.
 * savaDoAnswerData stores the exam bean and getDoAnswerData returns the last one stored. It is
 * distinct from DoAnswerManager, so each class keeps its own bean and reads return null until that
 * class's own save.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.KnowledgeExamBean;
import com.meltavik.primaryeducation.MyApplication;

public class SpecialDoAnswerManager {
    private Context context = MyApplication.getContext().getApplicationContext();
    private static SpecialDoAnswerManager specialDoAnswerManager = null;
    private static final Object doSpecialAnswerLock = new Object();
    KnowledgeExamBean knowledgeExamBean;

    public static SpecialDoAnswerManager getInstance() {
        synchronized (doSpecialAnswerLock) {
            if (specialDoAnswerManager == null) {
                specialDoAnswerManager = new SpecialDoAnswerManager();
            }
        }
        return specialDoAnswerManager;
    }

    /**
     * Each save overwrites the previous exam; saving null makes later reads return null.
     */
    public void savaDoAnswerData(KnowledgeExamBean knowledgeExamBean1) {
        this.knowledgeExamBean = knowledgeExamBean1;
    }

    public KnowledgeExamBean getDoAnswerData() {

        return knowledgeExamBean;
    }
}
