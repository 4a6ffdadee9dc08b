/*
 * Lists the answered topics of a test result. Each title is numbered from 1 and marked with one of
 * two icons depending on whether the answer was right.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class TestResultAdapter extends BaseRecyclerAdapter<DoAnswerResultBean.TopicListBean> {


    public TestResultAdapter(Context context, List<DoAnswerResultBean.TopicListBean> datas,
                             int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, DoAnswerResultBean.TopicListBean item, int position,
            boolean isScrolling) {
        ImageView img_left=holder.getView(R.id.img_left);
        // Position 0 shows "1.Title", position 4 shows "5.Title".
        holder.setText(R.id.tv_name,(position+1)+"."+item.getTitle());
        // Both branches set an image, so a recycled row never keeps the previous topic's mark.
        if(item.isIs_right()){
            img_left.setImageResource(R.mipmap.sds_59);
        }else{
            img_left.setImageResource(R.mipmap.sds_54);
        }
    }
}
