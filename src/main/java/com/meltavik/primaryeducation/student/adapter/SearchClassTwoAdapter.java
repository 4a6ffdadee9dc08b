/*
 * Binds class search results the same way as the plain search adapter. It also shows, for each
 * class, whether the user is already in it.
 */
package com.meltavik.primaryeducation.student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.TeamInfo;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class SearchClassTwoAdapter extends BaseRecyclerAdapter<TeamInfo.ListBean>{
    public SearchClassTwoAdapter(Context context, List<TeamInfo.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TeamInfo.ListBean item, int position, boolean isScrolling) {
        // Needs a non-empty name, since substring(0,1) throws on an empty string.
        holder.setText(R.id.tv_class_pre,item.getName().substring(0,1));
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_class_num,"班号："+item.getId());

        TextView tvEnterClass = holder.getView(R.id.tv_enter_class);
        TextView tvAlreadyEnterClass = holder.getView(R.id.tv_already_enter_class);
        // Both views are set in each branch, so exactly one of them shows. For a class already
        // joined, the enter button is hidden. For any other class, the enter button is shown and
        // labelled 更换班级, and that label is set again on every bind.
        if (item.isIn_team()){
            tvEnterClass.setVisibility(View.GONE);
            tvAlreadyEnterClass.setVisibility(View.VISIBLE);
        }else {
            tvEnterClass.setText("更换班级");
            tvEnterClass.setVisibility(View.VISIBLE);
            tvAlreadyEnterClass.setVisibility(View.GONE);
        }
    }
}
