/*
 * Keeps one PictureBookAllBean in memory so different callers can share the picture-book data
 * without reloading it. getInstance lazily creates the single manager under
 * pictureBookAllDataLock, savaPictureBookData stores the bean, and getPictureBookData returns it,
 * or null before the first save.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.PictureBookAllBean;
import com.meltavik.primaryeducation.MyApplication;

public class PictureBookAllDataManager  {

    private Context context = MyApplication.getContext().getApplicationContext();
    private static PictureBookAllDataManager pictureBookAllDataMannager = null;
    private static final Object pictureBookAllDataLock = new Object();
    PictureBookAllBean pictureBookAllBean;

    public static PictureBookAllDataManager getInstance() {
        synchronized (pictureBookAllDataLock) {
            if (pictureBookAllDataMannager == null) {
                pictureBookAllDataMannager = new PictureBookAllDataManager();
            }
        }
        return pictureBookAllDataMannager;
    }

    /**
     * @param pictureBookBean1 保存数据到内存
     */
    public void savaPictureBookData(PictureBookAllBean pictureBookBean1) {
        this.pictureBookAllBean = pictureBookBean1;
    }

    /**
     * @return 返回内存中的数据
     */
    public PictureBookAllBean getPictureBookData() {
        return pictureBookAllBean;
    }


}
