/*
 * Shows reading entries as collapsible groups on the grouped recycler adapter. Each group in
 * mGroups contributes one header and no footer. While the group's expand flag is set and its child
 * list is present, it also contributes one row per child. The expand state lives on the group
 * beans themselves, so expandGroup and collapseGroup flip that flag and then notify the adapter,
 * which asks getChildrenCount again. Header and child backgrounds are chosen so that an open group
 * forms one card with rounded top and bottom corners.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;

import java.util.List;

public class ChineseYueduList2Adapter extends GroupedRecyclerViewAdapter {
    /**
     * Shared by reference with the caller, which adds and replaces its entries; the adapter only
     * reads them and toggles their expand flags.
     */
    private final List<ChineseYueDuTotalBean.ChineseYueDuListBean> mGroups;
    private String title;

    public ChineseYueduList2Adapter(Context context, List<ChineseYueDuTotalBean.ChineseYueDuListBean> groups, String title) {
        super(context);
        this.mGroups = groups;

    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports zero children, which is how collapsing hides rows without
        // removing data; a group whose list is still null also reports zero.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> childlist = mGroups.get(groupPosition).getList();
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

        return R.layout.adapter_yuedu_list2_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_yuedu_list2_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final ChineseYueDuTotalBean.ChineseYueDuListBean listBeanX = mGroups.get(groupPosition);
        holder.setText(R.id.tv_name, listBeanX.getName());
        holder.setText(R.id.tv_num, listBeanX.getNum());
        ImageView ivState = holder.get(R.id.iv_state);
        // An open group gets a header rounded only on top and its arrow turned 180 degrees; a
        // closed group is a fully rounded card with the arrow at rest.
        if (listBeanX.isExpand()) {
            ((LinearLayout) holder.get(R.id.ll_bg)).setBackgroundResource(R.drawable.shape_corner_10_ffffff_only_top);
            ivState.setRotation(180);
        } else {
            ((LinearLayout) holder.get(R.id.ll_bg)).setBackgroundResource(R.drawable.shape_corner_10_ffffff);
            ivState.setRotation(0);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean listBean = mGroups.get(groupPosition).getList().get(childPosition);
        holder.setText(R.id.tv_name, listBean.getName());
        holder.setVisible(R.id.tv_isread, listBean.isIs_read());
        // The last child of a group, for example childPosition 29 in a list of 30, gets the
        // bottom-rounded background that closes the card; earlier rows use plain white.
        if (mGroups.get(groupPosition).getList().size() == childPosition + 1) {
            ((RelativeLayout) holder.get(R.id.rl_bg)).setBackgroundResource(R.drawable.shape_corner_10_ffffff_only_buttom);
        } else {
            ((RelativeLayout) holder.get(R.id.rl_bg)).setBackgroundResource(R.color.white);
        }
    }

    public boolean isExpand(int groupPosition) {
        ChineseYueDuTotalBean.ChineseYueDuListBean entity = mGroups.get(groupPosition);
        return entity.isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        ChineseYueDuTotalBean.ChineseYueDuListBean entity = mGroups.get(groupPosition);
        entity.setExpand(true);
        // With animate set, the library is told the group's children were inserted; otherwise the
        // whole adapter is refreshed. The one-argument overloads pass false, so they always use
        // the full refresh.
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        ChineseYueDuTotalBean.ChineseYueDuListBean entity = mGroups.get(groupPosition);
        entity.setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
