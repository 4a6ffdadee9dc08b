/*
 * Binds story entries from search results into rows; MathSearchView creates it with its result
 * list and the row layout to inflate. convert loads the entry image through ShortKeyUtil.getUrl
 * into the round image view, then sets the name and the read count, which is prefixed with the 阅读：
 * label.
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

public class MathStoryAdapter extends BaseRecyclerAdapter<MathStoryListBean.ListBean> {
    public MathStoryAdapter(Context context, List<MathStoryListBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathStoryListBean.ListBean item, int position, boolean isScrolling) {
        RoundImageView roud_img = holder.getView(R.id.roud_img);
        MyBitmapUtil.display(roud_img,ShortKeyUtil.getUrl(item.getImage_path()));
        holder.setText(R.id.tv_name,item.getName());
        // For a read count of 12 the row shows 阅读：12.
        holder.setText(R.id.tv_num,"阅读："+item.getRead_number());
    }
}
