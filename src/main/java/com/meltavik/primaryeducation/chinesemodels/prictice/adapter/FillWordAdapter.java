/*
 * Binds SortFillWordBean rows to a single text view in which "#" marks the blank and "&" is
 * removed from the content. In parsing mode a row turns red when myResult differs from trueResult
 * and has no click handler. Otherwise the row shows an empty blank or the entered answer, is red
 * only while showError is set, and forwards taps to the listener given through setOnckListener.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.SortFillWordBean;

import java.util.List;

/**
 * 填空题列表
 */
public class FillWordAdapter extends BaseRecyclerAdapter<SortFillWordBean> {
    /**
     * Called with no null check on every tap in non-parsing mode, so setOnckListener must run
     * before the user can tap a row.
     */
    OnFillClickListener onFillClickListener;
    private boolean isParsing;
    private boolean showError;

    /**
     * Only stores the flag and does not refresh the list, so it takes effect the next time rows
     * are bound.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public FillWordAdapter(Context context, List<SortFillWordBean> mList, int mItemLayoutId, boolean isParsing) {
        super(context, mList, mItemLayoutId);
        this.isParsing = isParsing;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, final SortFillWordBean item, final int position, boolean isScrolling) {
        final TextView tvWord = holder.getView(R.id.tv_word);

        // getMyResult() must be non-null here because equals is called on it directly.
        if (isParsing) {

            if (!item.getMyResult().equals(item.getTrueResult())) {
                tvWord.setTextColor(Color.RED);
            } else {
                tvWord.setTextColor(Color.BLACK);
            }
            // "&" is stripped first, then the blank is filled; for content "a#b&" and myResult "x"
            // the text becomes "a( x )b".
            tvWord.setText(item.getContent().replace("&","").replace("#", "( " + item.getMyResult() + " )"));
        } else {

            // A myResult of "&" means nothing has been entered yet, so the row shows a wide empty
            // blank instead of an answer.
            if (!item.getMyResult().equals("&")) {
                tvWord.setText(item.getContent().replace("&","").replace("#", "( " + item.getMyResult() + " )"));
            } else {
                tvWord.setText(item.getContent().replace("#", "(      )").replace("&",""));

            }

            if (showError) {
                if (!item.getMyResult().equals(item.getTrueResult())) {
                    tvWord.setTextColor(Color.RED);
                } else {
                    tvWord.setTextColor(Color.BLACK);
                }
            } else {
                tvWord.setTextColor(Color.BLACK);
            }
            tvWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the raw content, still holding its "#" and "&" markers, together with
                    // the adapter position.
                    onFillClickListener.onFillClickListener(tvWord, item.getContent(), position);
                }
            });
        }

    }


    public void setOnckListener(OnFillClickListener onClickListener) {
        this.onFillClickListener = onClickListener;
    }

    public interface OnFillClickListener {
        void onFillClickListener(TextView tv, String content, int position);
    }

}
