/*
 * Builds a grouped list of sound symbols, where each group has a coloured header and no footer.
 * Each child shows a symbol with a practice progress bar. The grouped-adapter library takes group
 * and child counts from mGroups before binding. Each child's progress comes from a stored count
 * keyed by the symbol text, and the bind methods below choose the header and bar colours.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChildEntity;
import com.meltavik.primaryeducation.Bean.GroupEntity;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.ArrayList;

public class NoFooterAdapter extends GroupedRecyclerViewAdapter {
    Context context;
    protected ArrayList<GroupEntity> mGroups;

    public NoFooterAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context);
        mGroups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as no groups, so nothing is bound.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, but the group list itself must be non-null
        // here.
        ArrayList<ChildEntity> children = mGroups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        //该示例所有Group都有header，可以根据groupPosition处理不同Group
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        //该示例所有Group都没有footer，可以根据groupPosition处理不同Group
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.adapter_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Colours cycle green, blue, yellow, red by group index: groups 0, 4 and 8 are green, 1
        // and 5 are blue, and so on. Only groups 0 to 8 are covered. A header for group 9 or later
        // gets no colour from this switch and keeps whatever its recycled view had.
        switch (groupPosition) {
            case 0:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.green_5FC6B1));
                break;
            case 1:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.blue_57AEFE));

                break;
            case 2:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.yellow_F6A730));

                break;
            case 3:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.red_FB6D55));

                break;
            case 4:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.green_5FC6B1));

                break;
            case 5:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.blue_57AEFE));

                break;
            case 6:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.yellow_F6A730));

                break;
            case 7:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.red_FB6D55));

                break;
            case 8:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.green_5FC6B1));
                break;
        }
        // The header text is set after the colour for every group, including groups outside the
        // switch.
        GroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_header, entity.getHeader());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChildEntity entity = mGroups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.tv_child, entity.getChild());
        TextView tv_child = holder.get(R.id.tv_child);
        ProgressBar mProgressBar = holder.get(R.id.progress_bar);
        // A max of 10 fixes the bar scale; the stored counts are mapped onto it below.
        mProgressBar.setMax(10);
        // The key uses the symbol with every slash removed, so a child "/ei/" reads the key
        // "WordPhoneei".
        String phone = entity.getChild().replaceAll("/", "");
        Logger.e("音标为"+phone);
        // A key that was never stored reads as 0, which draws an empty blue bar.
        int anInt = SharedPreferencesUtil.getInt(context,  "WordPhone"+phone,0);
        // Negative counts draw in red at their absolute value, so -3 fills 3 of 10. Counts from 0
        // to 10 draw in blue as they are, and counts above 10 are capped at 10 in blue. A count
        // below -10 passes a value over the max, which ProgressBar clamps to 10.
        if (anInt < 0) {
            mProgressBar.setProgress(0 - anInt);
            mProgressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.progressbar_bg_red));
        }
        if (anInt >= 0 && anInt <= 10) {
            mProgressBar.setProgress(anInt);
            mProgressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.progressbar_bg_blue));
        }
        if (anInt > 10) {
            mProgressBar.setProgress(10);
            mProgressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.progressbar_bg_blue));
        }

     }
}
