/*
 * Shows children's-song categories as a logo and a name. The logo path is turned into a URL by
 * ShortKeyUtil and loaded by MyBitmapUtil. List handling comes from BaseRecyclerAdapter.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltavik.primaryeducation.Bean.ChildSongModelBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

public class ChildSongModelAdapter extends BaseRecyclerAdapter<ChildSongModelBean.ListBean> {

    public ChildSongModelAdapter(Context context, List<ChildSongModelBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChildSongModelBean.ListBean childSongModelBean, int position, boolean isScrolling) {
        //加载图片
        ImageView img_item = (ImageView) holder.getView(R.id.img_item);
        // The image source is the item's logo field, not its image path.
        MyBitmapUtil.display(img_item, ShortKeyUtil.getUrl(childSongModelBean.getLogo()));
        holder.setText(R.id.tv_item, childSongModelBean.getName());
    }
}
