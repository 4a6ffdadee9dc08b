/*
 * Feeds a grouped RecyclerView in which each ListBean is a group with a header showing its name,
 * and each entry of its lesson_list is a child row; no group has a footer. Child rows read
 * per-lesson progress and the current book's permanent flag from SharedPreferences, so the list
 * shows progress written elsewhere under the same "CL_ID" keys. Nothing shows until setList is
 * called, because the group count is zero while the list is null.
 */
package com.meltavik.primaryeducation.chinesemodels.strokemodel.adapter;

import android.content.Context;
import android.graphics.Color;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.bean.ChineseStrokeListBean;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.List;

public class ChineseStrokeListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Group data, held by reference; null until setList, which getGroupCount treats as no groups.
     */
    private List<ChineseStrokeListBean.ListBean> list;

    private Context context;

    public ChineseStrokeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only reached for a groupPosition below getGroupCount, so list is non-null here; a group
        // whose lesson_list is null has no children.
        List<ChineseStrokeListBean.ListBean.LessonListBean> children = list.get(groupPosition).getLesson_list();
        return children == null ? 0 : children.size();
    }

    public void setList(List<ChineseStrokeListBean.ListBean> list) {
        this.list = list;
        // Rebinds the whole grouped list, so headers and rows pick up fresh progress and lock
        // state.
        notifyDataChanged();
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
        return R.layout.adapter_chinese_stroke_list_head;
    }
    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }
    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_chinese_stroke_list_child;
    }
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        // position is used as the group index. The stripe color cycles every three groups: group 4
        // gives 4 % 3 = 1, the second color, which matches the child background chosen below for
        // the same group.
        ChineseStrokeListBean.ListBean bean = list.get(position);
        if (position%3 == 0) {
            holder.setBackgroundColor(R.id.view_bg, Color.parseColor("#41C0A6"));
        }
        else if (position%3 == 1) {
            holder.setBackgroundColor(R.id.view_bg, Color.parseColor("#57AEFE"));
        }
        else if (position%3 == 2) {
            holder.setBackgroundColor(R.id.view_bg, Color.parseColor("#F6A730"));
        }
        holder.setText(R.id.tv_header, bean.getName());
    }
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChineseStrokeListBean.ListBean.LessonListBean bean = list.get(groupPosition).getLesson_list().get(childPosition);
        // Finished count saved for this lesson, 0 if none; a stored 3 with getNumber() 10 shows
        // "3/10".
        int clid = SharedPreferencesUtil.getInt(context, "CL_ID" + bean.getId(), 0);
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_num, clid + "/" + bean.getNumber());
        String bookId = SharedPreferencesUtil.getString(context, "CHINESE_HOME_BOOK_ID","");
        // A permanent flag on the current home book hides every lock; otherwise a lesson is drawn
        // locked when getOpen() is 1 and unlocked for any other value.
        if (SharedPreferencesUtil.getBoolean(context, bookId + "BOOK_ISPERMANENT", false)) {
            holder.setVisible(R.id.iv_lock_bg, false);
            holder.setVisible(R.id.iv_lock, false);
        } else {
            if (bean.getOpen() == 1) {
                holder.setVisible(R.id.iv_lock_bg, true);
                holder.setVisible(R.id.iv_lock, true);
            } else {
                holder.setVisible(R.id.iv_lock_bg, false);
                holder.setVisible(R.id.iv_lock, false);
            }
        }
        // Same three-way cycle as the header, so a group's rows share its header's color family.
        if (groupPosition%3 == 0) {
            holder.setBackgroundRes(R.id.rl_bg, R.drawable.shape_chinese_green_10_pull);
        }
        else if (groupPosition%3 == 1) {
            holder.setBackgroundRes(R.id.rl_bg, R.drawable.shape_chinese_blue_10_pull);
        }
        else if (groupPosition%3 == 2) {
            holder.setBackgroundRes(R.id.rl_bg, R.drawable.shape_chinese_yellow_10_pull);
        }
    }

}
