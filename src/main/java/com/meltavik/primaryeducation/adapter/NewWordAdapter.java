/*
 * Lists word units with their name and total and a practice button that is always shown, never
 * locked.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.SychroTestBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class NewWordAdapter  extends BaseRecyclerAdapter<SychroTestBean.UnitListBean> {
    public NewWordAdapter(Context context, List<SychroTestBean.UnitListBean> list, int itemLayoutId) {
      super(context,list,itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, SychroTestBean.UnitListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name,item.getName());
        TextView tv_go_test = holder.getView(R.id.tv_go_test);
        ImageView img_lock = holder.getView(R.id.img_lock);
        // These values are set on every bind, so a recycled row always ends with the button
        // visible and the lock hidden, whatever it showed before.
        tv_go_test.setText("练习");
        tv_go_test.setVisibility(View.VISIBLE);
        img_lock.setVisibility(View.GONE);
        holder.setText(R.id.tv_word_tol,item.getTotal());


    }
}
