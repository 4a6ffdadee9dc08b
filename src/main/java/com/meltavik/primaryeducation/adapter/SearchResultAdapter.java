/*
 * Binds search results as cards with a cover image, a name and an overlay. The cover is loaded
 * through MyBitmapUtil from a URL built by ShortKeyUtil, or cleared with Glide when the item has
 * none. The re_vip overlay is hidden for items whose is_open flag is set and shown for the rest,
 * where xx_id also gets a reduced alpha.
 */
package com.meltavik.primaryeducation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.meltavik.primaryeducation.Bean.SearchResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.util.List;

public class SearchResultAdapter extends BaseRecyclerAdapter<SearchResultBean.ListBean> {

    public SearchResultAdapter(Context context, List<SearchResultBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void convert(BaseRecyclerHolder holder, SearchResultBean.ListBean item, int position, boolean isScrolling) {

        RadiusImageView r_img = holder.getView(R.id.r_img);

        // A null cover path skips the image load and clears the image the row showed before.
        if (item.getCover_path() != null) {
            // String.valueOf turns the cover path into text before ShortKeyUtil builds the full
            // URL from it.
            MyBitmapUtil.display(r_img, ShortKeyUtil.getUrl(String.valueOf(item.getCover_path())));
        } else {
            // clear also cancels a load still running for the row's previous item
            Glide.with(r_img.getContext().getApplicationContext()).clear(r_img);
        }
        holder.setText(R.id.tv_name, item.getName());

        RelativeLayout re_vip = holder.getView(R.id.re_vip);

        // Both branches set the overlay's visibility, so a recycled card does not keep the
        // previous item's overlay.
        if (item.isIs_open()) {
            re_vip.setVisibility(View.GONE);
        } else {
            re_vip.setVisibility(View.VISIBLE);
            RadiusImageView xx_id = holder.getView(R.id.xx_id);
            // The alpha is set only on this branch, so open items leave xx_id untouched.
            xx_id.setAlpha(150);
        }

    }

}
