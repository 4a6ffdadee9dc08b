/*
 * Binds one known series to a row: its name, its synopsis, a labeled read count and a cover image.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.KnownSeriesBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.util.List;

public class PictureBookKnownSeriesAdapter extends BaseRecyclerAdapter<KnownSeriesBean.ListBean> {
    public PictureBookKnownSeriesAdapter(Context context, List<KnownSeriesBean.ListBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, KnownSeriesBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_detail, item.getSynopsis());
        // The read count follows a fixed label and shows whatever value the bean returns.
        holder.setText(R.id.tv_look_num, "阅读："+item.getRead_number());
        RadiusImageView look_img = (RadiusImageView) holder.getView(R.id.look_img);
        // The cover value passes through ShortKeyUtil.getUrl before MyBitmapUtil.display loads it
        // into the rounded image.
        MyBitmapUtil.display(look_img, ShortKeyUtil.getUrl(item.getCover()));
    }
}
