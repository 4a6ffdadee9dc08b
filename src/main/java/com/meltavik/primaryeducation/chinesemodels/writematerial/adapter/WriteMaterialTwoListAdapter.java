/*
 * Binds a flat list of writing-material subcategory items, one row each, showing the item's name,
 * its synopsis and a cover image. The base adapter owns the list and the item layout passed to the
 * constructor and calls convert once per visible row.
 */
package com.meltavik.primaryeducation.chinesemodels.writematerial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.writematerial.bean.WriteMaterialSmallTypeBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

public class WriteMaterialTwoListAdapter extends BaseRecyclerAdapter<WriteMaterialSmallTypeBean.ListBean> {
    public WriteMaterialTwoListAdapter(Context context, List<WriteMaterialSmallTypeBean.ListBean> list, int itemLayoutId) {
     super(context,list,itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WriteMaterialSmallTypeBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name,item.getName());
        // The synopsis is always set, even to an empty string, so a reused row never keeps text
        // from the item it showed before.
        if (!TextUtils.isEmpty(item.getSynopsis())) {
            holder.setText(R.id.tv_synopsis, item.getSynopsis());
        } else {
            holder.setText(R.id.tv_synopsis, "");
        }
        ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover);
        // The cover path goes through ShortKeyUtil.getUrl before MyBitmapUtil loads it into the
        // image view.
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(item.getCover_path()));
    }
}
