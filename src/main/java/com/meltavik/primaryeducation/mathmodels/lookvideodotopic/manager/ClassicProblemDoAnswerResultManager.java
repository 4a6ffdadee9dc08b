/*
 * Holds one process-wide answer-result bean in a lazily created singleton, so one screen can store
 * it with savaDoAnswerResultData and another can read it with getDoAnswerResultData. Only creation
 * is guarded by the lock object; storing and reading are not. The getter returns null until
 * something has been stored, and each save replaces the previous bean.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic.manager;

import android.content.Context;

import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.bean.ClassicProblemDoAnswerResultBean;

/**
 * 答题结果管理
 */

public class ClassicProblemDoAnswerResultManager {

    private static ClassicProblemDoAnswerResultManager doAnswerResultManager = null;
    private static final Object doAnswerResultLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();

    ClassicProblemDoAnswerResultBean doAnswerResultBean;

    public static ClassicProblemDoAnswerResultManager getInstance(){

        // The null check and the creation both happen inside the lock, so concurrent first calls
        // share one instance.
        synchronized (doAnswerResultLock){
            if (doAnswerResultManager == null){
                doAnswerResultManager = new ClassicProblemDoAnswerResultManager();
            }
        }
        return  doAnswerResultManager;
    }

    public  void savaDoAnswerResultData(ClassicProblemDoAnswerResultBean doAnswerResultBean){
        this.doAnswerResultBean = doAnswerResultBean;
    }

    public  ClassicProblemDoAnswerResultBean getDoAnswerResultData(){

        return  doAnswerResultBean;
    }
}
