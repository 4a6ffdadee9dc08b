/*
 * Binds each page of a picture book to a thumbnail row in a RecyclerView list; BaseRecyclerAdapter
 * calls convert once for each row it binds. Each row loads the page image through MyBitmapUtil
 * after ShortKeyUtil turns the stored path into a URL, shows a one-based page number, and picks a
 * blue or gray rounded background from the page's isShow flag.
 */
package com.meltavik.primaryeducation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import com.meltavik.primaryeducation.Bean.PictureBookAllBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.util.List;

public class PictureBookMenuAdapter extends BaseRecyclerAdapter<PictureBookAllBean.PagesBean> {

    /**
     * Kept so convert can look up drawables from resources.
     */
    private Context context;

    public PictureBookMenuAdapter(Context context, List<PictureBookAllBean.PagesBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseRecyclerHolder holder, PictureBookAllBean.PagesBean item, int position, boolean isScrolling) {

        RadiusImageView img_background = holder.getView(R.id.img_background);
        LinearLayout ll_root = holder.getView(R.id.ll_root);

        MyBitmapUtil.display(img_background, ShortKeyUtil.getUrl(item.getImage_path()));
        // Position is zero-based, so it is shifted by one before becoming text: position 0 shows
        // "1". The addition happens before the concatenation with "" because the expression is
        // evaluated left to right.
        holder.setText(R.id.page_index, position + 1 + "");
        // Both branches set the background, so a recycled row never keeps the previous item's
        // color.
        if (item.isShow()) {
            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_10_blue));
        } else {
            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_10_gray));
        }

    }
}
