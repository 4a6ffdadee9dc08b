/*
 * Binds each reading entry of a recycler list to a row by writing its name into the row's text
 * view. The base adapter supplies the list, inflation and holder handling.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;

import java.util.List;

public class ChineseYueDuPlayMemuAdapter extends BaseRecyclerAdapter<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> {

    public ChineseYueDuPlayMemuAdapter(Context context, List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean item, int position, boolean isScrolling) {
        // Only the name is shown; no other field of the entry is used here.
        holder.setText(R.id.item_textview, item.getName());
    }
}
