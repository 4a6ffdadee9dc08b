/*
 * Binds each lesson of the spoken test list, showing its name and synopsis and labelling the
 * action text by mode: mode 1 is dialogue, mode 2 is reading.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.SpokenTestListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 类 描 述：口语测试--列表
 */

public class SpokenTestListAdapter extends BaseRecyclerAdapter<SpokenTestListBean.LessonListBean> {

    public SpokenTestListAdapter(Context context, List<SpokenTestListBean.LessonListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, SpokenTestListBean.LessonListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_name, item.getSynopsis());

        // Any other mode sets no label, so the row keeps the text from its previous binding or
        // from the layout.
        if (item.getMode() == 1){
            holder.setText(R.id.tv_go_test,"对话");
        }
        if (item.getMode() == 2){
            holder.setText(R.id.tv_go_test,"朗读");
        }

    }
}
