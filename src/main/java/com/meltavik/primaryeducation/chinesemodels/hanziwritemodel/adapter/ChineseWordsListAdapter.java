/*
 * Shows lessons as a grouped RecyclerView list, where each lesson is one group with a header
 * holding its name and one child cell per word. setList supplies the data and triggers a full
 * refresh. Header and child binding both pick one of three color schemes from the group index
 * modulo 3, so a lesson's header and its words share colors. Whether each word shows a lock icon
 * depends on a per-book flag read from SharedPreferences and on the lesson's open value.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.adapter;

import android.content.Context;
import android.graphics.Color;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean.ChineseAllWordInfoBean;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.List;

public class  ChineseWordsListAdapter extends GroupedRecyclerViewAdapter {

    private Context context;
    /**
     * Stays null until setList is called. Each element becomes one group, in list order.
     */
    private List<ChineseAllWordInfoBean.ListBean.LessonListBean> list;

    public ChineseWordsListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so nothing is drawn before setList has been called.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A lesson whose word list is null reports zero children, so only its header row appears.
        List<ChineseAllWordInfoBean.ListBean.LessonListBean.WordListBean> word_list = list.get(groupPosition).getWord_list();
        return word_list==null?0:word_list.size();
    }

    /**
     * Stores the caller's list reference itself and then refreshes every group, header and child.
     */
    public  void setList(List<ChineseAllWordInfoBean.ListBean.LessonListBean> list){
        this.list = list;
        notifyDataChanged();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header and none gets a footer. getFooterLayout returning 0 and the
        // empty onBindFooterViewHolder go with this choice.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_chinese_word_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_chinese_word_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        ChineseAllWordInfoBean.ListBean.LessonListBean lessonListBean = list.get(groupPosition);
        // Cycles the header background every three lessons. For example, group 4 gives 4 % 3 = 1
        // and so the second color.
        if(groupPosition % 3 == 0 ){
            holder.setBackgroundColor(R.id.tv_header, Color.parseColor("#E1FDE6"));
        }else if(groupPosition % 3 == 1 ){
            holder.setBackgroundColor(R.id.tv_header, Color.parseColor("#E8FDFF"));
        }else if(groupPosition % 3 == 2 ){
            holder.setBackgroundColor(R.id.tv_header, Color.parseColor("#FEF0C8"));
        }
        holder.setText(R.id.tv_header, lessonListBean.getName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder,  int groupPosition, int childPosition) {

        ChineseAllWordInfoBean.ListBean.LessonListBean.WordListBean wordListBean =  list.get(groupPosition).getWord_list().get(childPosition);

        holder.setText(R.id.tv_child, wordListBean.getWord());

        // The permanent flag is stored under the saved book id followed by "BOOK_ISPERMANENT". For
        // example, book id "12" reads the key "12BOOK_ISPERMANENT". Both values are read again for
        // every child that is bound.
        String bookid= SharedPreferencesUtil.getString(context,"CHINESE_HOME_BOOK_ID", "");
        boolean isperament =  SharedPreferencesUtil.getBoolean(context,bookid+"BOOK_ISPERMANENT", false);
        if(isperament){
            holder.setVisible(R.id.tingxie_vip_lock,false);
        }else {
            // When the book lacks the permanent flag, the lock is shown only for lessons whose
            // open value equals 1.
            if(list.get(groupPosition).getOpen()==1){
                holder.setVisible(R.id.tingxie_vip_lock, true);
            }else {
                holder.setVisible(R.id.tingxie_vip_lock,false);
            }
        }


        // Uses the same remainder as the header, so the words of group 4 get the second text color
        // and the blue background.
        if(groupPosition % 3 == 0 ){
            holder.setTextColor(R.id.tv_child, Color.parseColor("#00BC50"));
            holder.setBackgroundRes(R.id.tv_child, R.mipmap.matts_green );
        }else if(groupPosition % 3 == 1 ){
            holder.setTextColor(R.id.tv_child, Color.parseColor("#05B0F2"));
            holder.setBackgroundRes(R.id.tv_child, R.mipmap.matts_blue );
        }else if(groupPosition % 3 == 2 ){
            holder.setTextColor(R.id.tv_child, Color.parseColor("#FF8F16"));
            holder.setBackgroundRes(R.id.tv_child, R.mipmap.matts_yellow );
        }

    }


}
