/*
 * Shows fill-in items with two blanks each, read from entries 0 and 1 of the item's list, each a
 * head text followed by a bracketed answer. Parsing mode shows the saved result and turns it red
 * when it differs from trueResult. Practice mode shows the chosen word or blank brackets. It
 * either reports taps to OnFillClickListener or, after setShowError(true), marks wrong choices in
 * red.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.FillWordBean;

import java.util.List;

public class CombineFillWordAdapter extends BaseRecyclerAdapter<FillWordBean> {

    OnFillClickListener onClickListener;
    private boolean isShowError;
    private boolean isParsing;
    /**
     * Captured once from the first bound row, before any red is applied, and reapplied on every
     * bind so red set on a recycled view does not carry over to another item.
     */
    private ColorStateList defaultOneColors;
    private ColorStateList defaultTwoColors;

    /**
     * Unlike the word-writing adapters, this rebinds every row at once, so the red marking appears
     * immediately.
     */
    public void setShowError(boolean showError) {
        isShowError = showError;
        notifyDataSetChanged();
    }


    public CombineFillWordAdapter(Context context, List<FillWordBean> list, int mLayoutId, boolean isParsing) {
        super(context, list, mLayoutId);
        this.isParsing = isParsing;
    }

    /**
     * Each item must have at least two entries in getList(); only the first two are shown.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, final FillWordBean item, final int position, boolean isScrolling) {
        final TextView tvOne = holder.getView(R.id.tv_one);
        final TextView tvTwo = holder.getView(R.id.tv_two);
        if (defaultOneColors == null) {
            defaultOneColors = tvOne.getTextColors();
            defaultTwoColors = tvTwo.getTextColors();
        }
        tvOne.setTextColor(defaultOneColors);
        tvTwo.setTextColor(defaultTwoColors);
        if (isParsing) {
            // Builds "head(result)" with '#' removed from the head, e.g. head "ab#" and result "c"
            // give "ab(c)".
            tvOne.setText(item.getList().get(0).getHead().replace("#", "") + "(" + item.getList().get(0).getMyParsingResult() + ")");
            tvTwo.setText(item.getList().get(1).getHead().replace("#", "") + "(" + item.getList().get(1).getMyParsingResult() + ")");
            // Text keeps the layout colour and is set to red only on a mismatch.
            if (!item.getList().get(0).getMyParsingResult().equals(item.getList().get(0).getTrueResult())) {
                tvOne.setTextColor(Color.RED);
            }
            if (!item.getList().get(1).getMyParsingResult().equals(item.getList().get(1).getTrueResult())) {
                tvTwo.setTextColor(Color.RED);
            }
        } else {
            // A select word of "&" means nothing chosen yet, so the brackets are filled with
            // spaces to keep room for the answer.
            if (!item.getList().get(0).getSelectWord().equals("&")) {
                tvOne.setText(item.getList().get(0).getHead().replace("#", "") + "(" + item.getList().get(0).getSelectWord() + ")");
            } else {
                tvOne.setText(item.getList().get(0).getHead().replace("#", "") + "(        )");
            }
            if (!item.getList().get(1).getSelectWord().equals("&")) {
                tvTwo.setText(item.getList().get(1).getHead().replace("#", "") + "(" + item.getList().get(1).getSelectWord() + ")");
            } else {
                tvTwo.setText(item.getList().get(1).getHead().replace("#", "") + "(        )");
            }
            // Compares trueResult with selectWord, so a blank still holding "&" turns red unless
            // trueResult is itself "&".
            if (isShowError) {
                if (!item.getList().get(0).getTrueResult().equals(item.getList().get(0).getSelectWord())) {
                    tvOne.setTextColor(Color.RED);
                }
                if (!item.getList().get(1).getTrueResult().equals(item.getList().get(1).getSelectWord())) {
                    tvTwo.setTextColor(Color.RED);
                }
            } else {
                // indexPosition 0 or 1 tells the listener which blank was tapped; the raw head is
                // passed, still containing any '#'.
                tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onFillClickListener(tvOne, item.getList().get(0).getHead(), position, 0);
                    }
                });

                tvTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onFillClickListener(tvTwo, item.getList().get(1).getHead(), position, 1);
                    }
                });
            }
        }
    }

    public interface OnFillClickListener {
        void onFillClickListener(TextView tv, String head, int questionPosition, int indexPosition);
    }

    /**
     * Must be called before the first tap in practice mode, since the click handlers call the
     * listener without a check.
     */
    public void setOnckListener(OnFillClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
