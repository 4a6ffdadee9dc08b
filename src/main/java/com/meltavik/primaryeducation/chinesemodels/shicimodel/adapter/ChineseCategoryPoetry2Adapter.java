/*
 * Shows poetry categories as collapsible groups in a grouped RecyclerView: each group has a header
 * with its name and count, has no footer, and has one child row per poem title while expanded. The
 * expanded flag is stored on each group bean rather than in the adapter, and getChildrenCount
 * reads it, so a collapsed group reports zero children. expandGroup and collapseGroup set that
 * flag first and then tell the base adapter either to animate this group's children in or out, or
 * to refresh everything. Header and child rows pick rounded backgrounds so that an open group
 * looks like one card.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;

import java.util.List;

public class ChineseCategoryPoetry2Adapter extends GroupedRecyclerViewAdapter {

    /**
     * Held by reference, so the expand flags that expandGroup and collapseGroup change are written
     * into the caller's beans.
     */
    private final List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean> mGroups;

    private String title;

    public ChineseCategoryPoetry2Adapter(Context context, List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean> groups, String title) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, which is how collapsing hides its rows. A null
        // child list also counts as zero.
        if (!isExpand(groupPosition)){
            return 0;
        }
        List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> childlist = mGroups.get(groupPosition).getList();
        return childlist != null ? childlist.size() : 0;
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
        return R.layout.adapter_math_formula_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_math_formula_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean listBeanX = mGroups.get(groupPosition);
        holder.setText(R.id.tv_name,listBeanX.getName());
        holder.setText(R.id.tv_num,listBeanX.getNum());
        ImageView iv_state = holder.get(R.id.iv_state);

        // header, 根据展开更新状态箭头
        if (listBeanX.isExpand()){
            ((LinearLayout)holder.get(R.id.ll_bg)).setBackgroundResource(R.drawable.shape_corner_10_ffffff_only_top);
            // Open groups turn the arrow 180 degrees and round only the header's top corners, so
            // the header joins the child rows below it. Closed groups keep the arrow at 0 and use
            // a fully rounded card.
            iv_state.setRotation(180);
        }else{
            ((LinearLayout)holder.get(R.id.ll_bg)).setBackgroundResource(R.drawable.shape_corner_10_ffffff);
            iv_state.setRotation(0);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        // empty
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean listBean
                = mGroups.get(groupPosition).getList().get(childPosition);
        holder.setText(R.id.tv_name,listBean.getTitle());
        // Only the last child gets a bottom-rounded background. For example, with 3 poems only
        // childPosition 2 passes 3 == 2 + 1, and positions 0 and 1 stay plain white, so the header
        // and its children close as one block.
        if (mGroups.get(groupPosition).getList().size() == (childPosition + 1)){
            ((RelativeLayout)holder.get(R.id.rl_bg)).setBackgroundResource(R.drawable.shape_corner_10_ffffff_only_buttom);
        } else {
            ((RelativeLayout)holder.get(R.id.rl_bg)).setBackgroundResource(R.color.white);
        }
    }

    /**
     * Group是否展开
     */
    public boolean isExpand(int groupPosition) {
        // Reads the flag stored on the bean, so the state survives rebinding.
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean entity = mGroups.get(groupPosition);
        return entity.isExpand();
    }

    /**
     * 展开Group
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开Group
     */
    public void expandGroup(int groupPosition, boolean animate) {
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean entity = mGroups.get(groupPosition);
        // The flag is set before notifying, so getChildrenCount already counts the new rows when
        // the base adapter asks about them.
        entity.setExpand(true);
        if (animate) {
            // An animated expand inserts only this group's children. Otherwise the whole list is
            // redrawn.
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 收起Group
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 收起Group
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean entity = mGroups.get(groupPosition);
        // The flag is cleared before notifying, so getChildrenCount returns 0 for this group when
        // the removal is processed.
        entity.setExpand(false);
        if (animate) {
            // An animated collapse removes only this group's children. Otherwise the whole list is
            // redrawn.
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
