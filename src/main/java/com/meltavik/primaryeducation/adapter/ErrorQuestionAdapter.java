/*
 * Binds wrong-answer practice items: title, question stem with each # shown as a blank, and the
 * add time formatted as a date when present.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.TimeUtils;

import java.util.List;

//错题练习
public class ErrorQuestionAdapter extends BaseRecyclerAdapter<ErrorQuestionBean.ListBean> {

    private String str;

    public ErrorQuestionAdapter(Context context, List<ErrorQuestionBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ErrorQuestionBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getTitle());
        // Every # in the stem becomes ▁▁, so "3 + # = 5" shows as "3 + ▁▁ = 5".
        holder.setText(R.id.tv_title, item.getContent().getStem().replace("#", "▁▁"));
        if (!StringUtils.isEmpty(item.getAdd_time())) {
            // add_time is multiplied by 1000L to turn seconds into milliseconds; an empty value
            // leaves tv_time unset, and a non-numeric one makes parseLong throw.
            holder.setText(R.id.tv_time, TimeUtils.millisecond2String(Long.parseLong(item.getAdd_time()) * 1000L, "yyyy-MM-dd HH:mm:ss"));
        }

    }
}
