/*
 * Hands all row binding for second-level commodity items to a caller-supplied callback, so this
 * adapter holds no layout logic of its own.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.BookCityBean;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

//二级列表数据
public class ClassSecondAdapter extends BaseRecyclerAdapter<BookCityBean.CommodityListBean> {
    /**
     * Set through setOnConvertCallBack; it must be in place before the first row is bound, since
     * convert calls it directly.
     */
    onConvertCallBack onConvertCallBack;
    public ClassSecondAdapter(Context context, List<BookCityBean.CommodityListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean item, int position, boolean isScrolling) {
        onConvertCallBack.onConvert(holder,item,position,isScrolling);
    }

    /**
     * Receives the same arguments convert gets, unchanged.
     */
    public interface onConvertCallBack{
        void onConvert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean item, int position, boolean isScrolling);
    }

    public void setOnConvertCallBack(onConvertCallBack onConvertCallBack) {
        this.onConvertCallBack = onConvertCallBack;
    }
}
