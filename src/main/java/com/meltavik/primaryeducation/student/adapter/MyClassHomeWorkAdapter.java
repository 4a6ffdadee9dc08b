/*
 * Binds one homework entry to each list row: a status chip, the homework name, the deadline, a
 * subject chip and a colored score badge. Status and score are each chosen by an ordered chain of
 * checks on the item, so exactly one style applies to each of them.
 */
package com.meltavik.primaryeducation.student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.student.bean.MyClassHomeWorkBean;
import com.meltavik.primaryeducation.utils.StringFormatUtil;

import java.util.List;

/**
 * 我的班级作业列表适配器
 */
public class MyClassHomeWorkAdapter extends BaseRecyclerAdapter<MyClassHomeWorkBean.ListBean>{

    private Context mContext;

    public MyClassHomeWorkAdapter(Context context, List<MyClassHomeWorkBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MyClassHomeWorkBean.ListBean item, int position, boolean isScrolling) {
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvFraction = holder.getView(R.id.tv_fraction);
        TextView tvSubject = holder.getView(R.id.tv_subject);
        TextView tvEndTime = holder.getView(R.id.tv_end_time);

        /**
         * 作业状态
         */
        if (item.isIs_correction()){
            // The checks run in the order corrected, finished, urgent. An item that is both
            // finished and corrected therefore shows 已批改, and only an item with none of the three
            // flags gets the red 未完成 chip.
            tvStatus.setText("已批改");
            tvStatus.setBackgroundResource(R.drawable.shape_corner_25_homework_blue);
        }else if (item.isIs_finish()){
            tvStatus.setText("已完成");
            tvStatus.setBackgroundResource(R.drawable.shape_corner_25_homework_green);
        }else if (item.isIs_emergency()){
            tvStatus.setText("加急");
            tvStatus.setBackgroundResource(R.drawable.shape_corner_25_homework_orange);
        }else {
            tvStatus.setText("未完成");
            tvStatus.setBackgroundResource(R.drawable.shape_corner_25_homework_red);
        }

        tvName.setText(item.getName());

        // The end time is shown after the 截止日期 label exactly as returned, with no formatting here.
        tvEndTime.setText("截止日期："+item.getEnd_time());
        // Only the three listed subject strings change the chip. equals is called directly on
        // getSubject(), so the subject must be non-null.
        if (item.getSubject().equals("英语")){
            tvSubject.setBackgroundResource(R.drawable.shape_corner_3_english);
            tvSubject.setText("英语");
            tvSubject.setTextColor(Color.parseColor("#FF5B4E"));
        }else if (item.getSubject().equals("数学")){
            tvSubject.setBackgroundResource(R.drawable.shape_corner_3_math);
            tvSubject.setText("数学");
            tvSubject.setTextColor(Color.parseColor("#4990FF"));
        }else if (item.getSubject().equals("语文")){
            tvSubject.setBackgroundResource(R.drawable.shape_corner_3_chinese);
            tvSubject.setText("语文");
            tvSubject.setTextColor(Color.parseColor("#FFC222"));
        }

        // Score badge: 70 and above is green, 50 to 69 is blue, and anything lower, including 0,
        // is red; for example, 65 gives blue. Every branch makes the badge visible.
        int fraction = item.getFraction();
        if (fraction >= 70){
            tvFraction.setBackgroundResource(R.mipmap.speaking_tab_green);
            tvFraction.setVisibility(View.VISIBLE);
        }else if (fraction >= 50 && fraction < 70){
            tvFraction.setBackgroundResource(R.mipmap.speaking_tab_blue);
            tvFraction.setVisibility(View.VISIBLE);
        }else {
            tvFraction.setBackgroundResource(R.mipmap.speaking_tab_red);
            tvFraction.setVisibility(View.VISIBLE);
        }

        // The text is the score followed by 分, so 65 becomes "65分". It is passed with the sizes
        // 25f and 12f to StringFormatUtil.getTextViewSizeSpannable.
        tvFraction.setText(StringFormatUtil.getTextViewSizeSpannable(fraction+"分",25f,12f));
    }
}
