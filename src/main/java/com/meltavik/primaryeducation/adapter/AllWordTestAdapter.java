/*
 * Lists word-test results by unit name, commit time and score with "分" appended, colouring the
 * score by band. convert binds each row and sends taps on the detail button to
 * OnwordTestDetailListener with the row position. The listener must be registered through
 * setOnwordTestDetailListener before any detail tap, because it is invoked without a check.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.AllWordTestBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class AllWordTestAdapter extends BaseRecyclerAdapter<AllWordTestBean.ListBean> {
    Context context;
    OnwordTestDetailListener onwordTestDetailListener;
    public AllWordTestAdapter(Context context, List<AllWordTestBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AllWordTestBean.ListBean listBean, final int position, boolean isScrolling) {
        TextView tv_point = (TextView) holder.getView(R.id.tv_point);
        TextView tv_detail = (TextView) holder.getView(R.id.tv_detail);
        // Word tests are labelled by unit name, where the other test lists use lesson name.
        holder.setText(R.id.tv_name, listBean.getUnit_name());
        holder.setText(R.id.tv_time, listBean.getCommit_time());
        holder.setText(R.id.tv_point, listBean.getFraction()+"分");
        // Same bands as the other test lists: red for 30 or less, bg_FF9F09 for 31 to 60, blue for
        // 61 to 80, and green above 80; for example, 81 is green.
        if (listBean.getFraction()<=30){
            tv_point.setTextColor(context.getResources().getColor(R.color.red));
        }else if (listBean.getFraction()>30&&listBean.getFraction()<=60){
            tv_point.setTextColor(context.getResources().getColor(R.color.bg_FF9F09));

        }else  if (listBean.getFraction()>60&&listBean.getFraction()<=80){
            tv_point.setTextColor(context.getResources().getColor(R.color.blue));
        }else{
            tv_point.setTextColor(context.getResources().getColor(R.color.green));
        }
        // The position is captured at bind time and passed unchanged to the callback.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onwordTestDetailListener.wordTestDetailListener(position);
            }
        });
    }

    public  interface OnwordTestDetailListener {
        /**
         * 点击明细回调
         */
        void wordTestDetailListener(int postion);

    }

    public void setOnwordTestDetailListener(AllWordTestAdapter.OnwordTestDetailListener onwordTestDetailListener) {
        this.onwordTestDetailListener = onwordTestDetailListener;
    }

}
