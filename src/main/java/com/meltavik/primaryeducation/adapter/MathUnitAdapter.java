/*
 * Binds unit rows that show a selected state and a lock icon. Selection comes from the item. The
 * lock combines a per-book permanent flag from SharedPreferences with the item's own open flag.
 * setList swaps in a whole new data set and redraws every row.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathTestBean;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.List;

public class MathUnitAdapter  extends BaseRecyclerAdapter<MathTestBean.ListBean> {
    private List<MathTestBean.ListBean> list;
    private Context mContext;
    public MathUnitAdapter(Context context, List<MathTestBean.ListBean> list, int itemLayoutId) {
        super(context,list,itemLayoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathTestBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_select =  (ImageView) holder.getView(R.id.iv_select);
        ImageView iv_lock =  (ImageView) holder.getView(R.id.iv_lock);
        RelativeLayout rl_bg =  (RelativeLayout) holder.getView(R.id.rl_bg);
        tv_name.setText(item.getName());
        // The selected flag drives three things together: the check icon, the row background and
        // the text colour, which is #AC6C18 when selected and #666666 otherwise.
        iv_select.setVisibility(item.isSeclet()? View.VISIBLE:View.GONE);
        rl_bg.setBackgroundResource(item.isSeclet() ? R.color.chinese_lesson_select:R.color.white);
        tv_name.setTextColor(Color.parseColor(item.isSeclet()? "#AC6C18":"#666666"));
        // The current book id is read on every bind and prefixes the permanent key, so id "12"
        // gives "12BOOK_ISPERMANENT". When that flag is true no row shows a lock; otherwise only
        // rows whose item is not open do.
        String bookId= SharedPreferencesUtil.getString(mContext, "MATH_HOME_BOOK_ID", "");
        boolean ispermanent = SharedPreferencesUtil.getBoolean(mContext,bookId+"BOOK_ISPERMANENT",false);
        if(ispermanent){
            iv_lock.setVisibility(View.GONE);
        }else{
            if(!item.isIs_open()){
                iv_lock.setVisibility(View.VISIBLE);
            }else{
                iv_lock.setVisibility(View.GONE);
            }
        }
    }

    public void setList(List<MathTestBean.ListBean> bean) {
        // Assigns the base class's list, which the base class binds from, then
        // notifyDataSetChanged rebinds all rows.
        super.list = bean;
        notifyDataSetChanged();
    }
}
