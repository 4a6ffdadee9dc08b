/*
 * Lays out the outer list of a write-the-word exercise, one horizontal RecyclerView per row, where
 * each row is a list of word items. Every bind builds a fresh LinearLayoutManager and
 * ChineseWordAdapter for that row. It passes the fragment, the row's items, the row's position and
 * the current showError flag.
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

public class ChineseWriteWordsAdapter extends BaseRecyclerAdapter<List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean>> {

    private Context context;
    private boolean showError;
    private ChinesePricticeBefore13Fragment chinesePricticeBefore13Fragment;

    /**
     * Read only when a row is bound, so rows already on screen keep the old value until the list
     * is rebound.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public ChineseWriteWordsAdapter(ChinesePricticeBefore13Fragment fragment, Context context, List<List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean>> list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context = context;
        this.chinesePricticeBefore13Fragment = fragment;
    }

    /**
     * The parameter named childPosition is this outer row's position; it becomes the group
     * position of the inner adapter.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> item, int childPosition, boolean isScrolling) {
        final RecyclerView recyclerView = ((RecyclerView) holder.getView(R.id.rec_child));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ChineseWordAdapter adapterChild = new ChineseWordAdapter(context, chinesePricticeBefore13Fragment, item, childPosition, R.layout.item_word, showError);
        recyclerView.setAdapter(adapterChild);
    }
}
