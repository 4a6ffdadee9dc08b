/*
 * Binds one picture book to a grid cell. The cell gets the book's name and its cover, loaded from
 * a URL built from the cover path. The re_vip overlay is shown only when the item's is_open flag
 * is false.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltavik.primaryeducation.Bean.PictureBookHomeBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.util.List;

public class PictureBookHorizintalAdapter extends BaseRecyclerAdapter<PictureBookHomeBean.ListBean.PictureBookListBean> {
    public PictureBookHorizintalAdapter(Context context, List<PictureBookHomeBean.ListBean.PictureBookListBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PictureBookHomeBean.ListBean.PictureBookListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        RadiusImageView r_img = (RadiusImageView) holder.getView(R.id.r_img);
        MyBitmapUtil.display(r_img, ShortKeyUtil.getUrl(item.getCover_path()));
        RelativeLayout re_vip = (RelativeLayout) holder.getView(R.id.re_vip);
        // Both branches set re_vip's visibility, so a recycled cell never keeps the previous
        // book's overlay state.
        if (item.isIs_open()) {
            re_vip.setVisibility(View.GONE);
        } else {
            re_vip.setVisibility(View.VISIBLE);
            RadiusImageView xx_id = (RadiusImageView) holder.getView(R.id.xx_id);
            // ImageView.setAlpha(int) takes a value from 0 to 255, so 150 draws xx_id partly
            // transparent.
            xx_id.setAlpha(150);
        }
    }
}
