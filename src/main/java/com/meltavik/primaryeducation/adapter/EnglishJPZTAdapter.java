/*
 * Displays the fixed English featured-topic cards, where each card's title and image come from two
 * four-element arrays at the row's position.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

//精品主题
public class EnglishJPZTAdapter extends BaseRecyclerAdapter<String> {

    private int[]  images = new int[]{
            R.mipmap.index_math_dtjj_icon,
            R.mipmap.index_english_jpzt_pic2,
            R.mipmap.index_english_jpzt_pic3,
            R.mipmap.index_english_jpzt_pic4
    };

    private String[] texts = new String[]{"自然拼读","科学记忆140个英语核心词汇",
            "1000个英语单词分类速记","60天英语情景口语能力训练营"};


    public EnglishJPZTAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // The list item itself is not read; position alone selects the card, so the list must not
        // hold more than four entries.
        holder.setText(R.id.tv_jpzt,texts[position]);
        holder.setImageResource(R.id.iv_jpzt,images[position]);
    }

}
