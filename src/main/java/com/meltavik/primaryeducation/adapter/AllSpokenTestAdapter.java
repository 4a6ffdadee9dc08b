/*
 * Lists spoken-test results, each showing lesson name, commit time and score with "分" appended,
 * with the score coloured by band. convert binds each row and wires its detail button to the
 * registered listener, passing the row position. setOnwordTestDetailListener must be called before
 * a detail button is tapped.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.AllSpokenTestBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class AllSpokenTestAdapter extends BaseRecyclerAdapter<AllSpokenTestBean.ListBean> {
    Context context;
    /**
     * Typed as AllTestAdapter.OnTestDetailListener, so callers register an implementation of that
     * interface, not the nested one declared below.
     */
    AllTestAdapter.OnTestDetailListener onTestDetailListener;
    public AllSpokenTestAdapter(Context context, List<AllSpokenTestBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AllSpokenTestBean.ListBean listBean, final int position, boolean isScrolling) {
        TextView tv_point = (TextView) holder.getView(R.id.tv_point);
        holder.setText(R.id.tv_name, listBean.getLesson_name());
        holder.setText(R.id.tv_time, listBean.getCommit_time());
        holder.setText(R.id.tv_point, listBean.getFraction()+"分");
        TextView tv_detail =(TextView)holder.getView(R.id.tv_detail);

        // The bands are: 30 or less is red, 31 to 60 is bg_FF9F09, 61 to 80 is blue, and anything
        // above 80 is green; for example, 75 falls in the blue band.
        if (listBean.getFraction()<=30){
            tv_point.setTextColor(context.getResources().getColor(R.color.red));
        }else if (listBean.getFraction()>30&&listBean.getFraction()<=60){
            tv_point.setTextColor(context.getResources().getColor(R.color.bg_FF9F09));

        }else  if (listBean.getFraction()>60&&listBean.getFraction()<=80){
            tv_point.setTextColor(context.getResources().getColor(R.color.blue));
        }else{
            tv_point.setTextColor(context.getResources().getColor(R.color.green));
        }
        // position is the value captured at bind time, so the callback receives the row index as
        // it was when the row was last bound.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTestDetailListener.TestDetailListener(position);
            }
        });
    }

    public interface OnTestDetailListener {
        /**
         * 点击明细回调
         */
        void TestDetailListener(int postion);
    }

    public void setOnwordTestDetailListener(AllTestAdapter.OnTestDetailListener onwordTestDetailListener) {
        this.onTestDetailListener = onwordTestDetailListener;
    }

}
