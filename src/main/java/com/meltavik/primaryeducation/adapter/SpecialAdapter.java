/*
 * Builds a fixed grid of home entries. The list items themselves are ignored, and each row takes
 * its label and icon from the two parallel arrays at its position. The list passed in decides only
 * how many rows appear, and it must hold at most eight entries because both arrays are indexed by
 * position.
 */
package com.meltavik.primaryeducation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class SpecialAdapter extends BaseRecyclerAdapter<String> {

    /**
     * images[i] pairs with texts[i]; adding or reordering an entry means changing both arrays in
     * the same way.
     */
    private int[] images = {

            R.mipmap.sds_112, R.mipmap.sds_114, R.mipmap.sds_110,
            R.mipmap.sds_113, R.mipmap.sds_161, R.mipmap.sds_109,
            R.mipmap.sds_111, R.mipmap.sds_194
    };

    private String[] texts = {"音标", "绘本", "儿歌", "知识点", "自然拼读", "错题本", "生词本", "我的作品"};

    public SpecialAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {

        // The position, not the item, picks the entry, so row 0 always shows "音标" with the first
        // icon.
        holder.setText(R.id.tv_home_name, texts[position]);
        holder.setImageResource(R.id.img_home_name, images[position]);

    }

}
