/*
 * Fills each group row of the oral calculation error list. A row shows the group name and a nested
 * vertical list of its entries, bound by MathOralErrorChildAdapter. The class also declares a
 * listener type that can be stored through a setter.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.MathOralErrorBean;

import java.util.List;

public class MathOralErrorAdapter extends BaseRecyclerAdapter<MathOralErrorBean.ListBeanX> {
    Context context;

    public MathOralErrorAdapter(Context context, List<MathOralErrorBean.ListBeanX> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }


    @Override
    public void convert(BaseRecyclerHolder holder, MathOralErrorBean.ListBeanX item, int position, boolean isScrolling) {
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        holder.setText(R.id.tv_name, item.getName());
        if (item.getList() != null) {

            MathOralErrorChildAdapter childAdapter = new MathOralErrorChildAdapter(context, item.getList(), R.layout.item_child_math_oral_error);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(childAdapter);

        }
    }

    /**
     * Callback type held in onChidClickListener and set through setOnChidClickListener.
     */
    public interface OnChidClickListener {
        void ChidClickListene();
    }

    public void setOnChidClickListener(OnChidClickListener onChidClickListener) {
        this.onChidClickListener = onChidClickListener;
    }

    OnChidClickListener onChidClickListener;
}
