/*
 * Uses the same nested row layout as the other outer adapters, but the inner
 * ChineseWordTrueViewAdapter gets the shared WriteWordView instead of a fragment. Each bind sets a
 * horizontal LinearLayoutManager on the row's rec_child list and attaches a new inner adapter
 * built from that row's items and row position.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.WriteWordView;

import java.util.List;

public class ChineseWriteWordsTrueViewAdapter extends BaseRecyclerAdapter<List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean>> {
    private Context context;
    private WriteWordView mWriteWordView;

    public ChineseWriteWordsTrueViewAdapter(WriteWordView writeWordView, Context context, List<List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean>> list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context = context;
        this.mWriteWordView = writeWordView;
    }

    /**
     * childPosition here is the outer row index, passed on as the inner adapter's group position
     * so cells in different rows can be told apart.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> item, int childPosition, boolean isScrolling) {
        RecyclerView recyclerView = holder.getView(R.id.rec_child);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ChineseWordTrueViewAdapter adapterChild = new ChineseWordTrueViewAdapter(context, mWriteWordView, item, childPosition, R.layout.item_word);
        recyclerView.setAdapter(adapterChild);
    }
}
