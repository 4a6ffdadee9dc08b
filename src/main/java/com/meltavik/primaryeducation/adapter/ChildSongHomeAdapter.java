/*
 * Shows children's-song cards. Each row loads a cover image from the URL ShortKeyUtil builds from
 * the item's image path and shows the item's name and Chinese name. All list handling comes from
 * BaseRecyclerAdapter.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.ChildSongHomeBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

public class ChildSongHomeAdapter extends BaseRecyclerAdapter<ChildSongHomeBean.ListBean> {

    public ChildSongHomeAdapter(Context context, List<ChildSongHomeBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChildSongHomeBean.ListBean childSongHomeBean, int position, boolean isScrolling) {
        //加载图片
        RoundImageView roud_img = (RoundImageView) holder.getView(R.id.roud_img);
        // The stored image path is passed through ShortKeyUtil.getUrl to get the address
        // MyBitmapUtil loads.
        MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(childSongHomeBean.getImage_path()));
        holder.setText(R.id.tv_title, childSongHomeBean.getName());
        holder.setText(R.id.tv_name, childSongHomeBean.getChinese_name());
    }
}
