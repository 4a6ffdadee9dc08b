/*
 * Shows write-skill data as a grouped RecyclerView list: each ListBean is a group with a header
 * that shows its name, and its skill_list entries are the child rows, each with a cover image, a
 * name and a synopsis. Nothing is displayed until setList supplies the groups. Every group has a
 * header and none has a footer.
 */
package com.meltavik.primaryeducation.chinesemodels.writeskills.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.writeskills.bean.WriteSkillBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

public class WriteSkillListAdapter extends GroupedRecyclerViewAdapter {

    private Context context;
    private List<WriteSkillBean.ListBean> list;

    public WriteSkillListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // With no list set yet there are zero groups, so the adapter shows nothing before setList
        // is called.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose skill_list is null reports zero children, so only its header row is shown.
        List<WriteSkillBean.ListBean.SkillListBean> lesson_list = list.get(groupPosition).getSkill_list();
        return lesson_list == null ? 0 : lesson_list.size();
    }

    public void setList(List<WriteSkillBean.ListBean> list) {
        this.list = list;
        // The caller's list object is kept as is, and the whole grouped list is refreshed from it.
        notifyDataChanged();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Headers are on for every group; footers are off, which is why getFooterLayout can return
        // 0 and onBindFooterViewHolder does nothing.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_write_skill_list_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_write_skill_list_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Only the first group's header hides view_bg; groups 1, 2 and so on show it, so it
        // appears on every header except the top one.
        if (groupPosition == 0) {
            holder.setVisible(R.id.view_bg, View.GONE);
        } else {
            holder.setVisible(R.id.view_bg, View.VISIBLE);
        }
        holder.setText(R.id.tv_header, list.get(groupPosition).getName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        WriteSkillBean.ListBean.SkillListBean lessonListBean = list.get(groupPosition).getSkill_list().get(childPosition);

        // 封面
        ImageView ivCover = (ImageView) holder.get(R.id.iv_cover);
        // The stored cover path is first turned into a full address by ShortKeyUtil.getUrl, and
        // the image is then loaded into the cover view.
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(lessonListBean.getCover_path()));

        // 标题
        holder.setText(R.id.tv_name, lessonListBean.getName());
        // 摘要
        if (!TextUtils.isEmpty(lessonListBean.getSynopsis())) {
            holder.setText(R.id.tv_synopsis, lessonListBean.getSynopsis());
        } else {
            // The text is cleared explicitly because row holders are recycled; without this, a row
            // with a null or empty synopsis would keep showing the previous row's text.
            holder.setText(R.id.tv_synopsis, "");
        }
    }

}
