/*
 * Lists the items of one homework. Each row shows a do-work button for an unfinished item or a
 * score view for a finished one. Taps on the button are forwarded to a single listener registered
 * on the adapter.
 */
package com.meltavik.primaryeducation.student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.student.bean.HomeWorkDetailBean;

import java.util.List;

public class MyHomeWorkDetailAdapter extends BaseRecyclerAdapter<HomeWorkDetailBean.ListBean>{
    /**
     * May be null. Because the null check runs at tap time, registering through
     * setOnDoWorkClickListener after rows are bound still takes effect.
     */
    private onDoWorkClickListener mOnDoWorkClickListener;
    public MyHomeWorkDetailAdapter(Context context, List<HomeWorkDetailBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, HomeWorkDetailBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_do_work = holder.getView(R.id.tv_do_work);
        TextView tv_fraction = holder.getView(R.id.tv_fraction);
        tv_name.setText(item.getName());
        // Both views are set in each branch, so exactly one of them is visible per row.
        if (item.isIs_finish()){
            tv_do_work.setVisibility(View.GONE);
            tv_fraction.setVisibility(View.VISIBLE);
        }else {
            tv_do_work.setVisibility(View.VISIBLE);
            tv_fraction.setVisibility(View.GONE);
        }

        // Each bind replaces any earlier click listener on the recycled view. The callback carries
        // no item or position, so the receiver cannot tell which row was tapped.
        tv_do_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDoWorkClickListener!=null){
                    mOnDoWorkClickListener.goToDoWork();
                }
            }
        });
    }

    public void setOnDoWorkClickListener(onDoWorkClickListener onDoWorkClickListener){
        this.mOnDoWorkClickListener = onDoWorkClickListener;
    }

    /**
     * Single-method callback fired by the do-work button.
     */
    public interface onDoWorkClickListener{
        void goToDoWork();
    }
}
