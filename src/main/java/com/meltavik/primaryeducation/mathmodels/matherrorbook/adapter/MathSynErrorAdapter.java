/*
 * Fills each group row of the sync test error list. A row shows the group name and a nested
 * vertical list of its entries, bound by MathSynErrorChildAdapter, which is built without a layout
 * id.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.MathSynErrorBean;

import java.util.List;

public class MathSynErrorAdapter extends BaseRecyclerAdapter<MathSynErrorBean.ListBeanX> {
    Context context;

    public MathSynErrorAdapter(Context context, List<MathSynErrorBean.ListBeanX> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;

    }


    @Override
    public void convert(BaseRecyclerHolder holder, MathSynErrorBean.ListBeanX item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        if (item.getList() != null) {
            MathSynErrorChildAdapter childAdapter = new MathSynErrorChildAdapter(context, item.getList());
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(childAdapter);

        }
    }

    /**
     * Defers entirely to the base class, so the view type comes from BaseRecyclerAdapter.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
