/*
 * Renders each record of one date group with its name, its error count and a state icon, and lets
 * the user mark records for deletion while edit mode is on. The edit and selected flags live on
 * each ListBean, so the parent fragment sets editing on every record and this adapter reads both
 * flags at bind time. Each tap in edit mode flips the record's selected flag and posts an
 * EventDeleteErrorBean with the id and the new state on the default EventBus. It then rebinds the
 * whole list.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.bean.ChineseErrorBean;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.bean.EventDeleteErrorBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChineseErrorChildAdapter extends BaseRecyclerAdapter<ChineseErrorBean.ListBeanX.ListBean> {
    Context mContext;
    /**
     * Kept only to find the last position for the bottom divider; it is the same list handed to
     * the base adapter.
     */
    List<ChineseErrorBean.ListBeanX.ListBean> mList;

    public ChineseErrorChildAdapter(Context context, List<ChineseErrorBean.ListBeanX.ListBean> list, int itemLayout) {
        super(context, list, itemLayout);
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ChineseErrorBean.ListBeanX.ListBean item, int position, final boolean isScrolling) {
        View view_bottom_line = holder.getView(R.id.view_bottom_line);
        ConstraintLayout layout_base = holder.getView(R.id.layout_base);
        final ImageView iv_state = holder.getView(R.id.iv_state);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_error_topic_num = holder.getView(R.id.tv_error_topic_num);

        tv_name.setText(item.getName());
        // Captured at bind time, so a click acts on the state shown when the row was bound; the
        // notifyDataSetChanged after each click rebinds the row and refreshes this value.
        final boolean isselect = item.isSelected();
        tv_error_topic_num.setText("错题量：" + item.getError_topic_number() + "题");

        // Only the last record hides its bottom divider; with 3 records, only position 2 hides it.
        if (position == mList.size() - 1) {
            view_bottom_line.setVisibility(View.INVISIBLE);
        } else {
            view_bottom_line.setVisibility(View.VISIBLE);
        }

        // Outside edit mode the icon ignores the selected flag; in edit mode it shows selected
        // versus unselected.
        if (item.isEdit()) {
            if (item.isSelected()) {
                iv_state.setBackground(mContext.getResources().getDrawable(R.mipmap.sgs_146));
            } else {
                iv_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oral_stroke2_yellow));
            }
        } else {
            iv_state.setBackground(mContext.getResources().getDrawable(R.mipmap.sgs_147));
        }

        iv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps outside edit mode do nothing: the selection is unchanged and no event is
                // posted.
                if (item.isEdit()) {
                    item.setSelected(!isselect);
                    iv_state.setBackgroundResource(isselect ? R.mipmap.sgs_146 : R.drawable.shape_oral_stroke2_yellow);

                    // The event carries the new state, true when the record was just selected and
                    // false when it was just deselected, so subscribers can track which ids are
                    // marked.
                    if (item.isSelected()) {
                        EventBus.getDefault().post(EventDeleteErrorBean.getInstance(item.getId(), true));
                        Logger.e("=========语文我要删除========" + item.getId());
                    } else {
                        EventBus.getDefault().post(EventDeleteErrorBean.getInstance(item.getId(), false));
                        Logger.e("=========语文我取消删除========" + item.getId());
                    }

                    // Rebinding redraws every icon from the stored selected flag and refreshes the
                    // captured state for the next tap.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
