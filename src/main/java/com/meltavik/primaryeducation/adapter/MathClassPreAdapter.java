/*
 * Draws a fixed four-entry menu whose label and icon come from the row position, ignoring the
 * String item; the list length decides how many tiles appear.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class MathClassPreAdapter  extends BaseRecyclerAdapter<String> {
    /**
     * Entries pair up by index with texts, and both hold four, which limits the list to four rows.
     */
    private int images[]={R.mipmap.sds_95,R.mipmap.sds_85,R.mipmap.sds_88,R.mipmap.sds_90};
    private String texts[]={"学习目标","笔画顺序","汉字书写","课前小练"};
    public MathClassPreAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context,list,itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_give_like,texts[position]);
        holder.setImageResource(R.id.img_have,images[position]);
    }
}
