/*
 * Builds a fixed grid of five entries. The list items are ignored, and each row takes its label
 * and icon from the parallel arrays at its position. The list passed in decides only the row
 * count, which must not exceed five.
 */
package com.meltavik.primaryeducation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class SpecialMathAdapter extends BaseRecyclerAdapter<String> {

    /**
     * images[i] pairs with texts[i]; keep both arrays the same length and order.
     */
    private int[] images = {

            R.mipmap.sgs_180, R.mipmap.sgs_179, R.mipmap.sgs_183,
            R.mipmap.sgs_182, R.mipmap.sgs_181
    };

    private String[] texts = {"公式", "错题本", "智力开发", "趣味故事", "试卷下载"};

    public SpecialMathAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {

        // Row 1 shows "错题本" with the second icon, whatever the list item holds.
        holder.setText(R.id.tv_home_name, texts[position]);
        holder.setImageResource(R.id.img_home_name, images[position]);

    }
}
