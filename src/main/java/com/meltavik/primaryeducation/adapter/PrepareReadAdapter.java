/*
 * Hands all row binding to an outside callback: convert forwards the holder, item, position and
 * scrolling flag unchanged to the listener stored by setOnConvertCallBack. The callback has to be
 * set before the list binds its first row, because convert calls it without checking for null.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.PrepareReadBean;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.result.Result;

import java.util.List;

public class PrepareReadAdapter extends BaseRecyclerAdapter<PrepareReadBean.ListBean> {

    private Result mLastResult;

    public PrepareReadAdapter(Context context, List<PrepareReadBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PrepareReadBean.ListBean item, int position, boolean isScrolling) {
        onConvertCallBack.onConvert(holder, item, position, isScrolling);
    }

    /**
     * Single listener slot; a later call to setOnConvertCallBack replaces the earlier listener.
     */
    PrepareReadAdapter.onConvertCallBack onConvertCallBack;

    public void setOnConvertCallBack(PrepareReadAdapter.onConvertCallBack onEvaClick) {
        this.onConvertCallBack = onEvaClick;
    }

    /**
     * Implemented by the caller to fill the row's views itself; it receives exactly the arguments
     * that convert was given.
     */
    public interface onConvertCallBack {
        void onConvert(BaseRecyclerHolder holder, PrepareReadBean.ListBean item, int position, boolean isScrolling);
    }

}
