/*
 * Binds English unit-test rows: the selected unit gets a highlight background, darker text and a
 * tick, and a lock icon shows for units whose open value is 1 unless the current book is stored as
 * permanent. The book id and permanent flag are read from SharedPreferences on every bind, and
 * setList swaps the whole data list and redraws.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.SychroTestBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.List;

//单元测试
public class EnglishUnitAdapter extends BaseRecyclerAdapter<SychroTestBean.UnitListBean> {

    private List<SychroTestBean.UnitListBean> list;
    private Context mContext;

    public EnglishUnitAdapter(Context context, List<SychroTestBean.UnitListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, SychroTestBean.UnitListBean item, int position, boolean isScrolling) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        ImageView ivLock = holder.getView(R.id.iv_lock);
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);
        tvName.setText(item.getName());
        ivSelect.setVisibility(item.isSeclet() ? View.VISIBLE : View.GONE);
        rlBg.setBackgroundResource(item.isSeclet() ? R.color.chinese_lesson_select : R.color.white);
        tvName.setTextColor(Color.parseColor(item.isSeclet() ? "#AC6C18" : "#666666"));
        // The key is the book id followed by BOOK_ISPERMANENT, so book id "12" reads
        // "12BOOK_ISPERMANENT"; a missing entry counts as false.
        String bookId = SharedPreferencesUtil.getString(mContext, "ENGLISH_HOME_BOOK_ID", "");
        boolean ispermanent = SharedPreferencesUtil.getBoolean(mContext, bookId + "BOOK_ISPERMANENT", false);
        if (ispermanent) {
            ivLock.setVisibility(View.GONE);
        } else {
            ivLock.setVisibility(item.getOpen() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Writes the base class's list field rather than one of this class, then notifyDataSetChanged
     * rebinds every row.
     */
    public void setList(List<SychroTestBean.UnitListBean> bean) {
        super.list = bean;
        notifyDataSetChanged();
    }
}
