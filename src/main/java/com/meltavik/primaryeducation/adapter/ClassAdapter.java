/*
 * Binds each textbook-edition item to a row by writing its publishing text into tv_publishing; no
 * selection state is shown in these rows.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.PublishingBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

//所属教材版本
public class ClassAdapter extends BaseRecyclerAdapter<PublishingBean.PublishingListBean> {

    public ClassAdapter(Context context, List<PublishingBean.PublishingListBean> publishing_list, int itemLayoutId) {
        super(context, publishing_list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PublishingBean.PublishingListBean item, int position, boolean isScrolling) {
        // The text comes straight from the item, with no formatting applied.
        holder.setText(R.id.tv_publishing,item.getPublishing());
    }
}
