/*
 * Builds the outer list for the write-the-word exercise that drives the WriteWordView: each row
 * becomes a horizontal RecyclerView backed by a new ChineseWordViewAdapter. The WriteWordView, row
 * position, showError and isParsing are passed down, so taps in any row reach the same
 * WriteWordView with a (row, cell) pair.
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

public class ChineseWriteWordsViewAdapter extends BaseRecyclerAdapter<List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean>> {

    private Context context;
    private WriteWordView writeWordView;
    private boolean isParsing;
    private boolean showError;

    /**
     * Not followed by a refresh; the inner adapters only see the new value once their rows are
     * bound again.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public ChineseWriteWordsViewAdapter(WriteWordView writeWordView, Context context, List<List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean>> list, int mLayoutId, boolean isParsing) {
        super(context, list, mLayoutId);
        this.context = context;
        this.writeWordView = writeWordView;
        // Fixed at construction, unlike showError, so switching to parsing mode needs a new
        // adapter.
        this.isParsing = isParsing;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> item, int childPosition, boolean isScrolling) {
        RecyclerView recyclerView = holder.getView(R.id.rec_child);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ChineseWordViewAdapter adapterChild = new ChineseWordViewAdapter(context, writeWordView, item, childPosition, R.layout.item_word, showError, isParsing);
        recyclerView.setAdapter(adapterChild);
    }
}
