/*
 * Holds one MathSelectTopicBean for the whole process so a later screen can read it. getInstance
 * lazily creates the shared instance under a lock. savaMathOralSelectData overwrites the stored
 * bean, and getMathOralSelectData returns the last one saved, or null before any save.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.manager;

import android.content.Context;

import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathSelectTopicBean;

/**
 * Description 保存当前选择的 MathSelectTopicBean 对象，供后续取出使用
 */
public class MathOralSelectManager {

    private static MathOralSelectManager MathOralSelectManager = null;
    //用于同步的一个静态对象，因为这个是单例的
    private static final Object mMathOralSelectLock = new Object();

    private Context context;

    MathSelectTopicBean mathSelectTopicBean;
    /**
     * The constructor is public, so an instance made with new has its own empty slot, apart from
     * getInstance's; building one needs MyApplication.getContext() to be non-null.
     */
    public MathOralSelectManager() {
        // 获取无内存泄露的context
        context = MyApplication.getContext().getApplicationContext();

    }


    public static MathOralSelectManager getInstance() {
        synchronized (mMathOralSelectLock) {
            if (MathOralSelectManager == null) {
                MathOralSelectManager = new MathOralSelectManager();
            }
        }
        return MathOralSelectManager;
    }


    /**
     * 保存当前MathSelectTopicBean 对象
     */
    public void savaMathOralSelectData(MathSelectTopicBean mathSelectTopicBean){
        this.mathSelectTopicBean=mathSelectTopicBean;
    }

    /**
     * 取出当前MathSelectTopicBean 对象
     */
    public MathSelectTopicBean getMathOralSelectData(){
         return mathSelectTopicBean;
    }
}
