/*
 * Binds one class search result to each row: a one-character badge, the class name, and the class
 * id shown after a 班号 label.
 */
package com.meltavik.primaryeducation.student.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.TeamInfo;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 搜索班级列表适配器
 */

public class SearchClassAdapter extends BaseRecyclerAdapter<TeamInfo.ListBean>{
    public SearchClassAdapter(Context context, List<TeamInfo.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TeamInfo.ListBean item, int position, boolean isScrolling) {
        // Takes the first character of the name, so "Maple" gives "M". The name must be non-null
        // and non-empty, or substring throws.
        holder.setText(R.id.tv_class_pre,item.getName().substring(0,1));
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_class_num,"班号："+item.getId());
    }
}
