/*
 * Binds grade items to rows: each row shows the item's name, loads its cover image from a URL
 * built by ShortKeyUtil.getUrl, and toggles two marker views from the item's have and select
 * flags.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meltavik.primaryeducation.Bean.BookCityBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

//选择年级
public class ClassClickSelectAdapter extends BaseRecyclerAdapter<BookCityBean.CommodityListBean> {
    public ClassClickSelectAdapter(Context context, List<BookCityBean.CommodityListBean> commodity_list, int itemLayoutId) {
        super(context, commodity_list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_gread,item.getName());
        ImageView img_gread=holder.getView(R.id.img_gread);
        // The cover field is turned into a URL by ShortKeyUtil.getUrl before MyBitmapUtil loads it
        // into the image view.
        MyBitmapUtil.display(img_gread, ShortKeyUtil.getUrl(item.getCover()));
        View view_circinate=holder.getView(R.id.view_circinate);
        ImageView img_have=holder.getView(R.id.img_have);
        // The two flags are checked on their own, so a row can show img_have, view_circinate, both
        // or neither, and each is set to GONE when its flag is off.
        if (item.isIs_have()){
            img_have.setVisibility(View.VISIBLE);
        }else{
            img_have.setVisibility(View.GONE);
        }
        if (item.isIs_select()){
            view_circinate.setVisibility(View.VISIBLE);
        }else {
            view_circinate.setVisibility(View.GONE);
        }
    }
}
