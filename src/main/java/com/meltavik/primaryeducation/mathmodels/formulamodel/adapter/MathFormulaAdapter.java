/*
 * Turns a list of formula groups into a two-level RecyclerView. Each group has a header row and no
 * footer, and its child rows appear only while the group bean's expand flag is set. The flag lives
 * on the shared ListBeanX objects, so the activity's click handler, getChildrenCount and
 * onBindHeaderViewHolder all read the same state. Expanding or collapsing sets that flag and then
 * refreshes. Headers and children pick rounded or plain backgrounds so an open group reads as one
 * card.
 */
package com.meltavik.primaryeducation.mathmodels.formulamodel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.mathmodels.formulamodel.MathFormulaActivity;
import com.meltavik.primaryeducation.mathmodels.formulamodel.bean.MathFormulaBean;

import java.util.List;

/**
 * <p> 数学公式列表适配器
 */
public class MathFormulaAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Stores the list reference as given, so the expand flags are written into the caller's bean
     * objects.
     */
    private final List<MathFormulaBean.ListBeanX> mGroups;

    public MathFormulaAdapter(MathFormulaActivity context, List<MathFormulaBean.ListBeanX> list) {
        super(context);
        mGroups = list;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups instead of throwing.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports zero children, so its rows are not laid out at all.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<MathFormulaBean.ListBeanX.ListBean> childlist = mGroups.get(groupPosition).getList();
        // A group with a null child list shows no children even when expanded.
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
        return R.layout.adapter_math_formula_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // hasFooter is false for every group, so this 0 layout is paired with footers that never
        // appear.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_math_formula_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        MathFormulaBean.ListBeanX listBeanX = mGroups.get(groupPosition);
        holder.setText(R.id.tv_name, listBeanX.getName());
        // The count is shown with a fixed suffix; a number of 3 displays as "3个公式运用".
        holder.setText(R.id.tv_num, listBeanX.getNumber() + "个公式运用");
        ImageView ivState = holder.get(R.id.iv_state);
        // An open group gets a top-only rounded background and its arrow turned 180 degrees, to
        // join the child rows below. A closed group is fully rounded with the arrow at 0.
        if (listBeanX.isExpand()) {
            LinearLayout llBg = holder.get(R.id.ll_bg);
            llBg.setBackgroundResource(R.drawable.shape_corner_10_ffffff_only_top);
            ivState.setRotation(180f);
        } else {
            LinearLayout llBg = holder.get(R.id.ll_bg);
            llBg.setBackgroundResource(R.drawable.shape_corner_10_ffffff);
            ivState.setRotation(0f);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {


    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        MathFormulaBean.ListBeanX.ListBean listBean = mGroups.get(groupPosition).getList().get(childPosition);
        holder.setText(R.id.tv_name, listBean.getName());

        // The last child gets a bottom-rounded background to close the card. With 4 children,
        // childPosition 3 matches because 4 == 3 + 1, and the other children stay plain white.
        if (mGroups.get(groupPosition).getList().size() == childPosition + 1) {
            ((RelativeLayout) holder.get(R.id.rl_bg)).setBackgroundResource(R.drawable.shape_corner_10_ffffff_only_buttom);
        } else {
            ((RelativeLayout) holder.get(R.id.rl_bg)).setBackgroundResource(R.color.white);
        }
    }

    /**
     * Reads the flag straight from the group bean; a position outside the list throws from
     * List.get.
     */
    public boolean isExpand(int groupPosition) {
        MathFormulaBean.ListBeanX entity = mGroups.get(groupPosition);
        return entity.isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * With animate true, only this group's child insertion is announced. Otherwise the whole
     * adapter is refreshed, which also rebinds the header so its arrow and background change.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        MathFormulaBean.ListBeanX entity = mGroups.get(groupPosition);

        entity.setExpand(true);

        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Mirrors expandGroup. The flag is cleared first so getChildrenCount returns zero during the
     * refresh that follows.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        MathFormulaBean.ListBeanX entity = mGroups.get(groupPosition);

        entity.setExpand(false);

        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
