/*
 * Shows each word with its phonetic and Chinese meaning, and forwards taps on the play icon to a
 * listener along with the row position. setOnItemChildListener must be called before any play icon
 * is tapped, because the click handler calls the listener without a null check.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.callback.onItemChildListener;

import java.util.List;

public class NewWordsAdapter  extends BaseRecyclerAdapter<WordUnitBean.ListBean>  {
    private onItemChildListener onItemChildListener;

    public NewWordsAdapter(Context context, List<WordUnitBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, final int position, boolean isScrolling) {
        // Prefixing "" turns each value into text, and a null field shows as the word "null".
        holder.setText(R.id.word_english_tv, ""+item.getWord())
                .setText(R.id.word_read_tv,""+item.getPhonetic())
                .setText(R.id.word_chinese_tv,""+item.getChinese());
        RelativeLayout view =  holder.getView(R.id.re_img_click);
        ImageView ward_img = holder.getView(R.id.ward_img);
        ImageView play_img = holder.getView(R.id.play_img);
        TextView word_chinese_tv =  holder.getView(R.id.word_chinese_tv);
            // Forces the word image hidden and the meaning visible on every bind, so recycled rows
            // never carry over a different visibility.
            ward_img.setVisibility(View.GONE);
            word_chinese_tv.setVisibility(View.VISIBLE);
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when this row was bound.
                onItemChildListener.OnPlayListener(position);
            }
        });

    }
    public void setOnItemChildListener(onItemChildListener onProgressBarListener) {
        this.onItemChildListener = onProgressBarListener;
    }
}
