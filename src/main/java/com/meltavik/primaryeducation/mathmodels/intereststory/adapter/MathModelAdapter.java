/*
 * Fills each row for a story model entry: convert, called by the base adapter for each position,
 * sets the entry's name as the row text and loads its logo into the row's image.
 */
package com.meltavik.primaryeducation.mathmodels.intereststory.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.intereststory.bean.MathStoryModelBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

public class MathModelAdapter extends BaseRecyclerAdapter<MathStoryModelBean.ListBean> {
    public MathModelAdapter(Context context, List<MathStoryModelBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathStoryModelBean.ListBean item, int position, boolean isScrolling) {
       holder.setText(R.id.tv_item,item.getName());
        ImageView img_item = holder.getView(R.id.img_item);
        // The logo field goes through ShortKeyUtil.getUrl before loading, the same way the story
        // adapters handle their image paths.
        MyBitmapUtil.display(img_item,ShortKeyUtil.getUrl(item.getLogo()));
    }
}
