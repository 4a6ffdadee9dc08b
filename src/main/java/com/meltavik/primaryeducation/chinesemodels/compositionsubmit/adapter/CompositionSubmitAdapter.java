/*
 * Binds one CompositionSubmitBean.ListBean per recycler row, writing the name, author, commit
 * time, read count, like count and synopsis into text views. The base adapter calls convert for
 * each row it binds. Unlike the delete variant, rows here have no per-item button.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.bean.CompositionSubmitBean;

import java.util.List;

public class CompositionSubmitAdapter extends BaseRecyclerAdapter<CompositionSubmitBean.ListBean> {
    private Context mContext;

    public CompositionSubmitAdapter(Context context, List<CompositionSubmitBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CompositionSubmitBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_author, "作者:"+item.getAuthor());
        holder.setText(R.id.tv_commit_time, item.getCommit_time());
        // Numbers are joined into labels by string concatenation; for example, a read_number of 12
        // shows as 12次阅读.
        holder.setText(R.id.tv_read_num, item.getRead_number() + "次阅读");
        holder.setText(R.id.tv_like_num, "点赞次数:"+item.getAwesome_number());
        holder.setText(R.id.tv_synopsis, item.getSynopsis());
    }
}
