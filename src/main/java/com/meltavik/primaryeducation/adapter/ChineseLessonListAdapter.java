/*
 * Builds a grouped lesson list in which each group gets a header with its name and no footer, and
 * each child row shows a lesson with a selected state and a lock icon. setList stores the data and
 * triggers a redraw. The group library then asks getGroupCount and getChildrenCount for counts and
 * calls the bind methods to fill each header and child. The lock icon depends on whether the
 * current home book is saved as permanent in shared preferences.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.graphics.Color;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.bean.ChineseStrokeListBean;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 分组的课列表，组头为组名，子项为课
 */
public class ChineseLessonListAdapter extends GroupedRecyclerViewAdapter {

    private List<ChineseStrokeListBean.ListBean> list;
    private Context context;

    public ChineseLessonListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // Before setList is called, the list is null and zero groups are reported, so no other
        // method indexes into it.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Called only for existing groups; a group with a null lesson list counts as empty.
        List<ChineseStrokeListBean.ListBean.LessonListBean> lessonListBeen = list.get(groupPosition).getLesson_list();
        return lessonListBeen == null ? 0 : lessonListBeen.size();
    }

    public void setList(List<ChineseStrokeListBean.ListBean> list) {
        this.list = list;
        // Uses the grouped adapter's notifyDataChanged so group and child positions are
        // recalculated.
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
        return R.layout.adapter_chinese_lesson_list_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never used for inflation, because hasFooter always returns false.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_chinese_lesson_list_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ChineseStrokeListBean.ListBean lessonListBeen = list.get(groupPosition);
        holder.setText(R.id.tv_header, lessonListBeen.getName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChineseStrokeListBean.ListBean.LessonListBean lessonListBean = list.get(groupPosition).getLesson_list().get(childPosition);
        holder.setText(R.id.tv_name, lessonListBean.getName());
        holder.setVisible(R.id.iv_select, lessonListBean.isSeclet());
        // A selected lesson gets a tinted background, a check icon and brown text; an unselected
        // lesson gets white and grey.
        holder.setBackgroundRes(R.id.rl_bg, lessonListBean.isSeclet() ? R.color.chinese_lesson_select : R.color.white);
        holder.setTextColor(R.id.tv_name, Color.parseColor(lessonListBean.isSeclet() ? "#AC6C18" : "#666666"));
        // The permanence flag is stored under the book id followed by "BOOK_ISPERMANENT"; for
        // example, book id "12" reads key "12BOOK_ISPERMANENT", and an unset id gives just
        // "BOOK_ISPERMANENT".
        String mHomeKey = SharedPreferencesUtil.getString(context, "CHINESE_HOME_BOOK_ID", "");
        boolean isPermanent = SharedPreferencesUtil.getBoolean(context, mHomeKey + "BOOK_ISPERMANENT", false);
        // A permanent book hides every lock; otherwise only lessons whose open value is 1 show the
        // lock.
        if (isPermanent) {
            holder.setVisible(R.id.iv_lock, false);
        } else {
            if (lessonListBean.getOpen() == 1) {
                holder.setVisible(R.id.iv_lock, true);
            } else {
                holder.setVisible(R.id.iv_lock, false);
            }
        }

    }
}
