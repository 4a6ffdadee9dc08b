/*
 * Renders one textbook-edition row, switching between a selected style and a plain style from the
 * item's select flag, then shows the edition's publishing text.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.PublishingBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

//教材版本选择
public class ChoosePublishAdapter extends BaseRecyclerAdapter<PublishingBean.PublishingListBean>{

    public ChoosePublishAdapter(Context context, List<PublishingBean.PublishingListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PublishingBean.PublishingListBean item, int position, boolean isScrolling) {
        TextView tv_publishing=holder.getView(R.id.tv_publishing);
        View view_left=holder.getView(R.id.view_left);
        // Both branches set the marker visibility, background and typeface, so the row's look
        // comes only from the current item's flag and nothing carries over from what the view
        // showed before.
        if (item.isSelect()){
            view_left.setVisibility(View.VISIBLE);
            // Selected rows get a light grey background; unselected rows get plain white.
            tv_publishing.setBackgroundColor(Color.parseColor("#F5F6F7"));
            tv_publishing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            view_left.setVisibility(View.GONE);
            tv_publishing.setBackgroundColor(Color.WHITE);
            tv_publishing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tv_publishing.setText(item.getPublishing());

    }
}
