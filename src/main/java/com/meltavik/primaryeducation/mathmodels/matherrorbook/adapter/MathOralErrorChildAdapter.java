/*
 * Shows each oral error entry as formula text split around the answer box, with the wrong answer
 * in the middle and a select marker shown in edit mode. Tapping the marker flips the entry's
 * selected flag and posts an EventDeleteErrorBean with the id and the new state. The activity
 * gathers these ids for deletion, then the whole list is redrawn. All text is wrapped in $…$ so
 * the rich text views render it as math.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.EventDeleteErrorBean;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.MathOralErrorBean;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MathOralErrorChildAdapter extends BaseRecyclerAdapter<MathOralErrorBean.ListBeanX.ListBean> {

    public MathOralErrorChildAdapter(Context context, List<MathOralErrorBean.ListBeanX.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, MathOralErrorBean.ListBeanX.ListBean item, int position, boolean isScrolling) {
        FlexibleRichTextView frtvLeft = holder.getView(R.id.frtv_left);
        FlexibleRichTextView frtvRight = holder.getView(R.id.frtv_right);
        FlexibleRichTextView frtvMiddle = holder.getView(R.id.frtv_middle);
        ImageView ivSelectStatus = holder.getView(R.id.iv_select_status);
        // The marker's visibility follows each item's own edit flag, not an adapter-wide setting.
        ivSelectStatus.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        // Captured when the row is bound; the click handler toggles from this value.
        boolean isselect = item.isSelected();
        ivSelectStatus.setBackgroundResource(isselect ? R.mipmap.sds_82 : R.drawable.shape_oral_blue);
        ivSelectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles relative to the state at bind time. The notifyDataSetChanged call at the
                // end rebinds the row, which recaptures isselect before the next tap.
                item.setSelected(!isselect);
                ivSelectStatus.setBackgroundResource(isselect ? R.mipmap.sds_82 : R.drawable.shape_oral_blue);
                // The event carries the new state, so the activity adds the id on select and
                // removes it on deselect.
                if (item.isSelected()) {
                    EventBus.getDefault().post(EventDeleteErrorBean.getInstance(item.getId(), true));
                    Logger.e("=========我要删除========" + item.getId());
                } else {
                    EventBus.getDefault().post(EventDeleteErrorBean.getInstance(item.getId(), false));
                    Logger.e("=========我取消删除========" + item.getId());
                }

                // Rebinding every row redraws this marker from the updated selected flag.
                notifyDataSetChanged();
            }
        });
        // The stem is split around the answer box into left and right parts
        String[] temp = item.getContent().getStem().split("\\\\square");
        String falesResult = item.getFalse_result();
        // Java's split drops trailing empty strings, so "5+2=\square" yields only "5+2=" and ends
        // up here with the right part hidden. A stem with no box marker also comes here.
        if (temp.length == 1) {
            frtvLeft.setText("$" + temp[0] + "$");
            frtvRight.setVisibility(View.GONE);
        } else if (temp.length == 2) {
            if (StringUtils.isEmpty(temp[0])) {
                frtvLeft.setText("");
            } else {
                frtvLeft.setText("$" + temp[0] + "$");
            }
            frtvRight.setText("$" + temp[1] + "$");
            frtvRight.setVisibility(View.VISIBLE);
        }
        // The wrong answer fills the box, e.g. $8$. With no wrong answer recorded, it shows $?$.
        if (!StringUtils.isEmpty(falesResult)) {
            frtvMiddle.setText("$" + falesResult + "$");
        } else {
            frtvMiddle.setText("$?$");
        }


    }


}
