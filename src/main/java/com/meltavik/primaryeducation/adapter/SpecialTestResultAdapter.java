/*
 * Lists the questions of a finished test. Each row is titled with its one-based number and marked
 * with one of two icons according to the item's is_right flag. For example, position 0 with title
 * "X" shows "1.X".
 */
package com.meltavik.primaryeducation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class SpecialTestResultAdapter extends BaseRecyclerAdapter<SpecialTestResultBean.TopicListBean> {

    public SpecialTestResultAdapter(Context context, List<SpecialTestResultBean.TopicListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public void convert(BaseRecyclerHolder holder, SpecialTestResultBean.TopicListBean item, int position, boolean isScrolling) {

        ImageView img_left = holder.getView(R.id.img_left);

        // Adding one to position happens before the string concatenation because the expression is
        // evaluated left to right.
        holder.setText(R.id.tv_name, position + 1 + "." + item.getTitle());

        // Both branches set the image, so a recycled row never keeps the previous question's mark.
        if (item.isIs_right()) {
            img_left.setImageResource(R.mipmap.sds_59);
        } else {
            img_left.setImageResource(R.mipmap.sds_54);
        }

    }

}
