/*
 * Renders unit-test rows for a RecyclerView: a name split over two lines, the question count, and
 * a status button that looks different for done and not-done tests. Taps on the status button go
 * to the single listener set with setOnStatusClickListener, which receives the test's done flag
 * and its id.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseUnitTestBean;

import java.util.List;

public class ChineseUnitTestAdapter extends BaseRecyclerAdapter<ChineseUnitTestBean.ListBean> {
    Context mContext;

    public ChineseUnitTestAdapter(Context context, List<ChineseUnitTestBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseUnitTestBean.ListBean item, int position, boolean isScrolling) {
        // Splits on single spaces, so "Unit 1" puts "Unit" on the first line and "1" on the
        // second, and any third part is dropped. An empty name yields one empty part. A name made
        // only of spaces yields no parts, and neither line is set.
        String[] split = item.getName().split(" ");
        if (split.length > 1) {
            holder.setText(R.id.tv_name1, split[0]);
            holder.setText(R.id.tv_name2, split[1]);
        } else if (split.length == 1) {
            holder.setText(R.id.tv_name1, split[0]);
            holder.setText(R.id.tv_name2, "");
        }
        TextView tvNum = (TextView) holder.getView(R.id.tv_number);
        TextView tvFraction = (TextView) holder.getView(R.id.tv_fraction);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        ImageView ivStatus = (ImageView) holder.getView(R.id.iv_status);
        RelativeLayout rlStatus = (RelativeLayout) holder.getView(R.id.rl_status);
        tvNum.setText("共" + item.getNumber() + "题");
        // A test that is not done gets a yellow "去练习" (practise) button and no score. A done test
        // gets a blue "已完成" (completed) button and shows its score followed by "分". Each branch
        // sets the visibility of the score, so a recycled row never keeps the other state's
        // layout.
        if (!item.isIs_todo()) {
            tvNum.setBackgroundResource(R.drawable.shape_corner_2_fff7d2);
            tvFraction.setVisibility(View.GONE);
            rlStatus.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
            tvStatus.setText("去练习");
            ivStatus.setBackgroundResource(R.mipmap.sgs_154);
        } else {
            tvNum.setBackgroundResource(R.drawable.shape_corner_2_dcedff);
            tvFraction.setVisibility(View.VISIBLE);
            tvFraction.setBackgroundResource(R.drawable.shape_corner_2_dcedff);
            tvFraction.setText(item.getFraction() + "分");
            rlStatus.setBackgroundResource(R.drawable.shape_corner_25_50a6ff);
            tvStatus.setText("已完成");
            ivStatus.setBackgroundResource(R.mipmap.sgs_155);
        }
        rlStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after rows are bound still
                // receives taps; with none set, taps do nothing.
                if (mOnStatusClickListener != null) {
                    mOnStatusClickListener.onStatusClick(item.isIs_todo(), item.getId());
                }
            }
        });

    }

    private OnStatusClickListener mOnStatusClickListener;

    public void setOnStatusClickListener(OnStatusClickListener onStatusClickListener) {
        mOnStatusClickListener = onStatusClickListener;
    }


    public interface OnStatusClickListener {
        void onStatusClick(boolean toTodo, int testID);
    }
}
