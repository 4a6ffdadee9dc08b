/*
 * Lists available classes from the book-city data by showing each item's name. Binding and list
 * handling come from BaseRecyclerAdapter.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.BookCityBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class ChooseClassAdapter extends BaseRecyclerAdapter<BookCityBean.CommodityListBean> {

    public ChooseClassAdapter(Context context, List<BookCityBean.CommodityListBean> list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean commodityListBean, int position, boolean isScrolling) {
        // Only the name is bound, and no click handling is attached in this adapter.
        holder.setText(R.id.tv_class, commodityListBean.getName());

    }

}
