/*
 * Leaves row binding to the caller: convert forwards each holder, item and position to an
 * OnConvertListener set through setOnConvertListener, and drops the isScrolling flag.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.HistoryListBean;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public  class ParentAdapter  extends BaseRecyclerAdapter<HistoryListBean> {

    public OnConvertListener mOnConvertListener;

    public ParentAdapter(Context context, List<HistoryListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, HistoryListBean item, int position,boolean isScrolling) {
        // Without a listener, rows are still created but nothing is bound into them.
        if (mOnConvertListener != null) {
            mOnConvertListener.convert( holder,  item,  position);
        }
    }
    public void setOnConvertListener(OnConvertListener onConvertListener) {
        mOnConvertListener =  onConvertListener;
    }
    /**
     * The callback runs on every bind, including rebinds of recycled rows, so it must set every
     * view it relies on.
     */
    public interface OnConvertListener {
        void convert(BaseRecyclerHolder holder, HistoryListBean item, int position);
    }
}
