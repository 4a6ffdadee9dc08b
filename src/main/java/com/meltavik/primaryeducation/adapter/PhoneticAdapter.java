/*
 * Lists phonetic symbols grouped by type, with a colored header for each group and a progress row
 * for each symbol. Expansion state lives on each group bean. Because getChildrenCount reports zero
 * for a collapsed group, expandGroup and collapseGroup only flip that flag and then notify the
 * base adapter. Each child reads two SharedPreferences values keyed by its symbol: a finished flag
 * for its background and a signed count for its progress bar.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.PhoneticBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 1.继承GroupedRecyclerViewAdapter
 * 2.重写三个布局方法，你需要返回你自定义的组布局
 */
public class PhoneticAdapter extends GroupedRecyclerViewAdapter {
    protected List<PhoneticBean.DataBean> mGroups ;
    private Context context;
    public PhoneticAdapter(Context context, List<PhoneticBean.DataBean> mGroups) {
        super(context);
        this.context = context;
        this.mGroups = mGroups;
    }

    @Override
    public int getGroupCount() {
        // A null group list is treated as empty.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group contributes no child rows, even if its list has items.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<PhoneticBean.DataBean.ListBean> childlist = mGroups.get(groupPosition).getList();
        return childlist == null ? 0 : childlist.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Colors cycle green, blue, yellow, red by position for groups 0 to 8. A group at position
        // 9 or beyond gets no color here and keeps whatever background its view already has.
        switch (groupPosition){
            case 0:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.green_5FC6B1));
                break;
            case 1:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.blue_57AEFE));
                break;
            case 2:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.yellow_F6A730));
                break;
            case 3:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.red_FB6D55));
                break;
            case 4:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.green_5FC6B1));
                break;
            case 5:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.blue_57AEFE));
                break;
            case 6:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.yellow_F6A730));
                break;
            case 7:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.red_FB6D55));
                break;
            case 8:
                holder.setBackgroundColor(R.id.tv_header,context.getResources().getColor(R.color.green_5FC6B1));
                break;
        }
        holder.setText(R.id.tv_header,(mGroups.get(groupPosition).getTypeName()));
        ImageView ivArraw = (ImageView) holder.get(R.id.iv_arraw);
        // The arrow turns 180 degrees while the group is expanded and returns to 0 when it is
        // collapsed.
        if ((mGroups.get(groupPosition).isExpand())) {
            ivArraw.setRotation(180);
        } else {
            ivArraw.setRotation(0);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // This is reached only for expanded groups, since collapsed ones report no children.
        PhoneticBean.DataBean.ListBean entity = mGroups.get(groupPosition).getList().get( childPosition);
        holder.setText(R.id.tv_child, "/"+entity.getSyll()+"/");
        TextView view = (TextView) holder.get(R.id.tv_child);
        LinearLayout llChild = (LinearLayout) holder.get(R.id.ll_child);
        // Finished symbols get one rounded background and unfinished ones another. A missing key
        // counts as unfinished.
        boolean isfinish = SharedPreferencesUtil.getBoolean(context,"englishPhoneticIsfinish"+ entity.getSyll(),false);
        if (isfinish){
            llChild.setBackgroundResource(R.drawable.shape_corner_5_deeeff);
        }else {
            llChild.setBackgroundResource(R.drawable.shape_corner_5_ffffff);
        }
        ProgressBar mProgressBar = (ProgressBar) holder.get(R.id.progress_bar);
        // The bar's range is fixed at 0 to 10 before the stored count is mapped onto it.
        mProgressBar.setMax(10);
        String phone = entity.getSyll();
        Logger.e("音标为"+phone);
        int anInt = SharedPreferencesUtil.getInt(context, "WordPhone" + phone, 0);
        // Negative counts show their magnitude in red, counts from 0 to 10 show as they are in
        // blue, and larger counts are clamped to 10 in blue. For example, -3 fills 3 in red and 14
        // fills 10 in blue.
        if (anInt < 0){
            mProgressBar.setProgress(0-anInt);
            mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_red));
        }
        if (anInt >= 0 && anInt <=10){
            mProgressBar.setProgress(anInt);
            mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_blue));
        }

        if (anInt > 10){
            mProgressBar.setProgress(10);
            mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_blue));
        }
    }
    //判断是否展开
    public boolean isExpand(int groupPosition) {
        // Reads the flag stored on the group bean, which both getChildrenCount and the header
        // arrow depend on.
        PhoneticBean.DataBean entity = mGroups.get(groupPosition);
        return entity.isExpand();
    }

    //展开一个组
    public void expandGroup(int groupPosition) {
        // Without animation, the whole list is refreshed.
        expandGroup(groupPosition, false);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        PhoneticBean.DataBean entity = mGroups.get(groupPosition);
        // The flag is set before notifying, so getChildrenCount already reports the group's
        // children when the base adapter updates.
        entity.setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    //关闭一个组
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        PhoneticBean.DataBean entity = mGroups.get(groupPosition);
        // Clearing the flag makes getChildrenCount report zero for this group from now on, and the
        // notify call then updates the view.
        entity.setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
