/*
 * Binds each word of a result list to a row. The word text goes into tv_name, and img_left shows
 * one of two drawables depending on the item's is_right flag.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltavik.primaryeducation.Bean.ParentsWordResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class ParentWordResultAdapter extends BaseRecyclerAdapter<ParentsWordResultBean.WordListBean> {

    Context context;
    public ParentWordResultAdapter(Context context, List<ParentsWordResultBean.WordListBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ParentsWordResultBean.WordListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name,item.getWord());
        ImageView img_left = (ImageView) holder.getView(R.id.img_left);
        // Both branches set the image, so a recycled row never keeps the mark from the item it
        // showed before.
        if(item.isIs_right()){
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_50));
        }else{
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_49));
        }
    }
}
