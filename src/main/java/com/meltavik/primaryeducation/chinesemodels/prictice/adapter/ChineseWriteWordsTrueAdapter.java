/*
 * Builds the answer view of the same nested layout: each outer row gets a horizontal RecyclerView
 * with a ChineseWordTrueAdapter built from that row's word items, the fragment and the row
 * position. No error flag is passed, so the inner adapter is built the same way whatever the
 * learner answered.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.ChinesePricticeBefore13Fragment;

import java.util.List;

public class ChineseWriteWordsTrueAdapter extends BaseRecyclerAdapter<List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean>> {

    private Context context;
    private ChinesePricticeBefore13Fragment chinesePricticeBefore13Fragment;

    public ChineseWriteWordsTrueAdapter(ChinesePricticeBefore13Fragment fragment, Context context, List<List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean>> list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context = context;
        this.chinesePricticeBefore13Fragment = fragment;
    }

    /**
     * A new layout manager and inner adapter are created on every bind, so a recycled row's inner
     * list is rebuilt from the current row's items.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> item, int childPosition, boolean isScrolling) {
        RecyclerView recyclerView = holder.getView(R.id.rec_child);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ChineseWordTrueAdapter adapterChild = new ChineseWordTrueAdapter(context, chinesePricticeBefore13Fragment, item, childPosition, R.layout.item_word);
        recyclerView.setAdapter(adapterChild);
    }
}
