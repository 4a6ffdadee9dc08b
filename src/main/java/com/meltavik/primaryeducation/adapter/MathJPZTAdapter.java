/*
 * Renders four featured topic cards, taking the title and picture for each row from the arrays
 * below by position rather than from the list item.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class MathJPZTAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Keep this array and texts in the same length and order: row i shows texts[i] with images[i],
     * and a list longer than four overruns both.
     */
    private int images[]={R.mipmap.index_math_jpzt_pic1,R.mipmap.index_math_jpzt_pic2,R.mipmap.index_math_jpzt_pic3,R.mipmap.index_math_jpzt_pic4};
    private String texts[]={"小升初阶段","奥数培优","60天应用题训练营","30天数学破冰计划"};

    public MathJPZTAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context,list,itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_jpzt,texts[position]);
        holder.setImageResource(R.id.iv_jpzt,images[position]);
    }
}
