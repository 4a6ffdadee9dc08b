/*
 * Shows a user's own submitted compositions, one ListBean per row, with a delete button that
 * reports the row's composition id to a registered listener. The list owner registers through
 * setOnDeleteClickListener and performs the actual deletion. The adapter only forwards the id.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.bean.CompositionSubmitBean;

import java.util.List;

public class CompositionSubmitDeleteAdapter extends BaseRecyclerAdapter<CompositionSubmitBean.ListBean> {

    private OnDeleteClickListener mOnDeleteClickListener;

    public CompositionSubmitDeleteAdapter(Context context, List<CompositionSubmitBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final CompositionSubmitBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        // Author and commit time share one text view, separated by three spaces.
        holder.setText(R.id.tv_author, item.getAuthor() + "   " + item.getCommit_time());
        holder.setText(R.id.tv_read_num, item.getRead_number() + "次阅读");
        holder.setText(R.id.tv_synopsis, item.getSynopsis());
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
        // A fresh listener is attached on every bind. This way a recycled row reports the id of
        // the item it currently shows, captured through the final item parameter.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is registered, taps on delete do nothing.
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDeleteClickListener(item.getId());
                }
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnDeleteClickListener = listener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClickListener(int id);
    }
}
