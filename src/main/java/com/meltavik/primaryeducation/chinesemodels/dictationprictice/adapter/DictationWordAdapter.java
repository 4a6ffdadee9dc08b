/*
 * Binds each word to a grid tile whose look follows the word's select flag. A selected word shows
 * the check image, black text and one background; an unselected word hides the image, uses grey
 * text and another background. Tapping a word flips the flag on the shared ListBean object and
 * redraws the whole list, so the owner of the list sees the change with no further call.
 */
package com.meltavik.primaryeducation.chinesemodels.dictationprictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.bean.ChineseLessonWordInfo;

import java.util.List;

public class DictationWordAdapter extends BaseRecyclerAdapter<ChineseLessonWordInfo.ListBean> {

    public DictationWordAdapter(Context context, List<ChineseLessonWordInfo.ListBean> data,
                                int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ChineseLessonWordInfo.ListBean item, int position,
                        boolean isScrolling) {
        TextView tvWord = (TextView) holder.getView(R.id.tv_word);
        ImageView ivSelectStatus = (ImageView) holder.getView(R.id.iv_select_status);
        tvWord.setText(item.getWord());
        // Both branches set the image, text colour and background, so a recycled holder never
        // keeps the previous word's look.
        if (item.isSelect()) {
            ivSelectStatus.setVisibility(View.VISIBLE);
            tvWord.setTextColor(Color.BLACK);
            tvWord.setBackgroundResource(R.mipmap.sgs_122);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so tiles stay the same size in
            // both states.
            ivSelectStatus.setVisibility(View.INVISIBLE);
            tvWord.setTextColor(Color.parseColor("#B3B3B3"));
            tvWord.setBackgroundResource(R.mipmap.sgs_121);
        }
        // A new listener is set on each bind and replaces the one left on this recycled view; it
        // captures item, which is why the parameter is final.
        tvWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is redrawn rather than just this position, so the tapped tile
                // picks up its new look.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
    }

}
