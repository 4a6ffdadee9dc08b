/*
 * Binds each story list entry into a row of a recycler view: the base adapter calls convert for
 * each position, which loads the entry's image into the round image view and fills the name and
 * read-count text fields.
 */
package com.meltavik.primaryeducation.mathmodels.intereststory.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.intereststory.bean.MathStoryListBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

public class MathListAdapter extends BaseRecyclerAdapter<MathStoryListBean.ListBean> {
    public MathListAdapter(Context context, List<MathStoryListBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathStoryListBean.ListBean item, int position, boolean isScrolling) {
        RoundImageView roud_img = holder.getView(R.id.roud_img);
        // The stored image path goes through ShortKeyUtil.getUrl to get the address that
        // MyBitmapUtil then loads into the view.
        MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getImage_path()));
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_num,"阅读："+item.getRead_number());
    }
}
