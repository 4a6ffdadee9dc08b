/*
 * Shows each knowledge point as a progress bar out of 100 with its name as the label, scaling the
 * item's fraction to a percent and shortening long names.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.KnowledgePointBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.widget.SaleProgressView;

import java.util.List;

public class KnowledgePointAdapter extends BaseRecyclerAdapter<KnowledgePointBean.ListBean> {
    private int fraction;

    public KnowledgePointAdapter(Context context, List<KnowledgePointBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, KnowledgePointBean.ListBean item, int position, boolean isScrolling) {
        SaleProgressView sale_progress = holder.getView(R.id.sale_progress);
        // The int cast truncates toward zero, so 0.357 becomes 35 and -0.2 becomes -20;
        // setFraction gets the signed value while the bar count uses its absolute value.
        fraction = (int) (item.getFraction() * 100);
        sale_progress.setFraction((int) (item.getFraction() * 100));
        if (fraction >= 0) {
            sale_progress.setTotalAndCurrentCount(100, fraction);
        } else {
            // Negating keeps the bar length non-negative: -20 draws 20 of 100.
            fraction = 0 - fraction;
            sale_progress.setTotalAndCurrentCount(100, fraction);

        }
        // Names longer than 12 characters keep their first 11 plus "...", so a 13-character name
        // shows as 14 characters; names of 12 or fewer show whole.
        if (item.getName().length() > 12) {
            sale_progress.setText(item.getName().substring(0, 11) + "...");
        } else {
            sale_progress.setText(item.getName());
        }

    }
}
