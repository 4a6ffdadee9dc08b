/*
 * Shows a sentence-ordering list: each row has the sentence content with "#" removed and an order
 * slot showing myResult, or staying blank when myResult is "&". In parsing mode the order slot is
 * red when myResult differs from trueResult, and it is not clickable. In answer mode it is red
 * only while showError is set, and taps on it go to the listener set through setOnckListener.
 * setShowError refreshes the list at once.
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
 * 句子排序题列表
 */
public class SortFillWordAdapter extends BaseRecyclerAdapter<SortFillWordBean> {
    /**
     * Called without a null check when the order slot is tapped, so it must be set first.
     */
    OnFillClickListener onClickListener;
    private boolean isParsing;
    private boolean showError;

    /**
     * Unlike FillWordAdapter, this refreshes every row immediately.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
        notifyDataSetChanged();
    }

    public SortFillWordAdapter(Context context, List<SortFillWordBean> mList, int mItemLayoutId, boolean isParsing) {
        super(context, mList, mItemLayoutId);
        this.isParsing = isParsing;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, final SortFillWordBean item, final int position, boolean isScrolling) {
        final TextView tvContent = holder.getView(R.id.tv_content);
        final TextView tvOrder = holder.getView(R.id.tv_order);

        if (isParsing) {
            // Plain string equality on myResult, so myResult must be non-null before rows bind.
            if (item.getMyResult().equals(item.getTrueResult())) {
                tvOrder.setTextColor(Color.BLACK);
            } else {
                tvOrder.setTextColor(Color.RED);
            }
        } else {

            if (showError) {
                if (item.getMyResult().equals(item.getTrueResult())) {
                    tvOrder.setTextColor(Color.BLACK);
                } else {
                    tvOrder.setTextColor(Color.RED);
                }
            } else {
                tvOrder.setTextColor(Color.BLACK);
            }
            tvOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the tapped order view itself, the raw content and the row
                    // position.
                    onClickListener.onFillClickListener(tvOrder, item.getContent(), position);
                }
            });
        }

        // "&" means no order entered yet, so tvOrder is cleared.
        if (!item.getMyResult().equals("&")) {
            tvOrder.setText(item.getMyResult());
        } else {
            tvOrder.setText("");
        }
        // For content "#abc" the row shows "abc".
        tvContent.setText(item.getContent().replace("#", ""));

    }


    public void setOnckListener(OnFillClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnFillClickListener {
        void onFillClickListener(TextView tv, String content, int position);
    }

}
