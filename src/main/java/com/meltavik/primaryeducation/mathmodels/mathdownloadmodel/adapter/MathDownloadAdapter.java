/*
 * Shows units as group headers with their test-paper names as child rows, using the caller's list
 * of units directly rather than a copy. A group's rows exist only while its position is in the
 * expanded set: getChildrenCount reports zero otherwise, and the header arrow is turned from the
 * same set. expandGroup and collapseGroup change that set and then refresh the whole list, so
 * counts, rows and arrows are recomputed together.
 */
package com.meltavik.primaryeducation.mathmodels.mathdownloadmodel.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.mathmodels.mathdownloadmodel.bean.MathDownloadBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Units (headers) and their test papers (children). Groups start collapsed; the screen toggles
 * them on header clicks.
 */
public class MathDownloadAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Held by reference, so later changes to the caller's list show up on the next refresh; null
     * counts as no groups.
     */
    private List<MathDownloadBean.ListBean> mGroups;
    /**
     * Open groups, keyed by index, so the state stays with a position and does not follow a unit
     * that moves to another index.
     */
    private Set<Integer> expanded = new HashSet<>();

    public MathDownloadAdapter(Context context, List<MathDownloadBean.ListBean> list) {
        super(context);
        mGroups = list;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<MathDownloadBean.ListBean.TestPaperListBean> papers = mGroups.get(groupPosition).getTest_paper_list();
        // Example: a unit with 3 papers gives 0 rows while closed and 3 once opened; a unit whose
        // paper list is null gives 0 either way.
        return !isExpand(groupPosition) || papers == null ? 0 : papers.size();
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
        return R.layout.adapter_math_download_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_math_download_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_name, mGroups.get(groupPosition).getName());
        holder.get(R.id.iv_state).setRotation(isExpand(groupPosition) ? 180f : 0f);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        holder.setText(R.id.tv_name, mGroups.get(groupPosition).getTest_paper_list().get(childPosition).getName());
    }

    public boolean isExpand(int groupPosition) {
        return expanded.contains(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        expanded.add(groupPosition);
        notifyDataChanged();
    }

    public void collapseGroup(int groupPosition) {
        expanded.remove(groupPosition);
        notifyDataChanged();
    }
}
