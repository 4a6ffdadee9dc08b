/*
 * Binds picture-book rows with a cover image, a name, and an overlay that appears for books not
 * open to the user. Row views are recycled, so both cover branches set the image state explicitly.
 * That way a previous item's cover does not linger in the row.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.meltavik.primaryeducation.Bean.KnownSeriesDetailBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.util.List;

public class KnownSeriesDetailAdapter  extends BaseRecyclerAdapter<KnownSeriesDetailBean.PictureBookListBean> {
    public KnownSeriesDetailAdapter(Context context, List<KnownSeriesDetailBean.PictureBookListBean> list, int itemLayoutId) {
        super(context,list,itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, KnownSeriesDetailBean.PictureBookListBean item, int position, boolean isScrolling) {
        RadiusImageView r_img = holder.getView(R.id.r_img);
        if (item.getCover_path() != null) {
            //加载绘本封面
            MyBitmapUtil.display(r_img, ShortKeyUtil.getUrl(String.valueOf(item.getCover_path())));
        } else {
            // clear also cancels a load still running for the row's previous item
            Glide.with(r_img.getContext().getApplicationContext()).clear(r_img);
        }
        holder.setText(R.id.tv_name,item.getName());
        RelativeLayout re_vip = holder.getView(R.id.re_vip);
        // Open books hide the overlay. Only locked books set xx_id's alpha to 150, and open rows
        // leave that alpha as the recycled view had it.
        if (item.isIs_open()) {
            re_vip.setVisibility(View.GONE);
        } else {
            re_vip.setVisibility(View.VISIBLE);
            RadiusImageView xx_id = holder.getView(R.id.xx_id);
            xx_id.setAlpha(150);
        }
    }


}
