/*
 * Binds each wrong question's stem into a rich-text view and, while the item is in edit mode,
 * shows a select icon whose background follows the item's selected flag. A click flips the flag on
 * the item object itself, posts the item's id and new state on the default EventBus, then redraws
 * the list so the icon changes.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.EventDeleteErrorBean;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.MathSynErrorBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One wrong synchronous-test question per row (its stem). In edit mode the select icon marks it
 * for deletion, reported to MathErrorBookActivity through EventDeleteErrorBean.
 */
public class MathSynErrorChildAdapter extends BaseRecyclerAdapter<MathSynErrorBean.ListBeanX.ListBean> {

    public MathSynErrorChildAdapter(Context context, List<MathSynErrorBean.ListBeanX.ListBean> list) {
        super(context, list, R.layout.item_math_syn_error_child);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final MathSynErrorBean.ListBeanX.ListBean item, int position, boolean isScrolling) {
        FlexibleRichTextView frtvStem = holder.getView(R.id.frtv_stem);
        frtvStem.setText(item.getContent().getStem());
        ImageView ivSelectStatus = holder.getView(R.id.iv_select_status);
        ivSelectStatus.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        ivSelectStatus.setBackgroundResource(item.isSelected() ? R.mipmap.sds_82 : R.drawable.shape_oral_blue);
        // A new listener is set on every bind, so a recycled row always acts on the item it
        // currently shows.
        ivSelectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before posting, so the event carries the state after the
                // click, not before it.
                item.setSelected(!item.isSelected());
                EventBus.getDefault().post(EventDeleteErrorBean.getInstance(item.getId(), item.isSelected()));
                notifyDataSetChanged();
            }
        });
    }
}
