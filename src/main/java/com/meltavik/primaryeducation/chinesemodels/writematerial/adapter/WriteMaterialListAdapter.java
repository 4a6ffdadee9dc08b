/*
 * Shows writing-material categories as a grouped list: each category is a group with a header
 * carrying its name, and its items are child rows with a cover image, a name and a synopsis. Data
 * comes in only through setList, which replaces the whole list and refreshes the adapter. No group
 * has a footer, so only header and child layouts are used.
 */
package com.meltavik.primaryeducation.chinesemodels.writematerial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.writematerial.bean.WriteMaterialBigTypeBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

public class WriteMaterialListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Stays null until setList is called, so the adapter starts out with no groups.
     */
    private List<WriteMaterialBigTypeBean.ListBeanX> list;
    private Context context;

    public WriteMaterialListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the adapter is empty before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<WriteMaterialBigTypeBean.ListBeanX.ListBean> lesson_list = list.get(groupPosition).getList();
        // A group whose item list is null still shows its header, but with no child rows under it.
        return lesson_list == null ? 0 : lesson_list.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header, which is where the category name is shown.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_write_material_list_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Returns 0 for the footer layout, in line with hasFooter returning false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_write_material_list_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The background view is hidden above the first group only; for example, group 0 hides
        // view_bg while groups 1, 2 and so on show it.
        if (groupPosition==0)
        {
            holder.setVisible(R.id.view_bg,View.GONE);
        }else {
            holder.setVisible(R.id.view_bg,View.VISIBLE);
        }
        holder.setText(R.id.tv_header, list.get(groupPosition).getName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Positions index straight into the category list and then its item list, so they must
        // match the counts reported above.
        WriteMaterialBigTypeBean.ListBeanX.ListBean lessonListBean = list.get(groupPosition).getList().get(childPosition);
        ImageView ivCover = (ImageView) holder.get(R.id.iv_cover);
        // The stored cover path goes through ShortKeyUtil.getUrl before the image loads.
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(lessonListBean.getCover_path()));
        holder.setText(R.id.tv_name, lessonListBean.getName());
        // Setting an empty string when the synopsis is empty or null keeps a recycled row from
        // showing an earlier item's synopsis.
        if (!TextUtils.isEmpty(lessonListBean.getSynopsis())) {
            holder.setText(R.id.tv_synopsis, lessonListBean.getSynopsis());
        } else {
            holder.setText(R.id.tv_synopsis, "");
        }
    }

    public void setList(List<WriteMaterialBigTypeBean.ListBeanX> list) {
        this.list = list;
        // Refreshes all groups, since the whole list is replaced at once.
        notifyDataChanged();
    }
}
