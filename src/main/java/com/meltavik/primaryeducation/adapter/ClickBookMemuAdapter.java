/*
 * Binds each point-reading book menu item by writing its name into item_textview; nothing else in
 * the row changes.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.ClickBookMemuBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

/**
 *点读书列表 Item
 */
public class ClickBookMemuAdapter extends BaseRecyclerAdapter<ClickBookMemuBean.ListBean>{

    public ClickBookMemuAdapter(Context context, List<ClickBookMemuBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ClickBookMemuBean.ListBean item, int position, boolean isScrolling) {
        // Only the name is read from the item; other bean fields play no part in the row.
        holder.setText(R.id.item_textview,item.getName());
    }
}
