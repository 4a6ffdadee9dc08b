/*
 * Shows a ranked list of idioms: each row shows the name, plus the pinyin when present, and a rank
 * number with a colored badge. The badge color depends only on the row position, so the order of
 * the data list is the ranking.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;

import java.util.List;

public class IdiomsHotSearchAdapter extends BaseRecyclerAdapter<IdiomsDetailsBean.ListBean> {

    private Context context;

    public IdiomsHotSearchAdapter(Context context, List<IdiomsDetailsBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdiomsDetailsBean.ListBean bean, int position, boolean isScrolling) {
        // An empty or null pinyin leaves just the name; otherwise three spaces separate name and
        // pinyin.
        if (TextUtils.isEmpty(bean.getPinyin())) {
            holder.setText(R.id.tv_name, bean.getName());
        } else {
            holder.setText(R.id.tv_name, bean.getName() + "   " + bean.getPinyin());
        }
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        // The first three positions each get their own badge color (dark red, orange, yellow), and
        // every later position gets green.
        if (position == 0) {
            tvNum.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_dark_red));
        } else if (position == 1) {
            tvNum.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_orange));
        } else if (position == 2) {
            tvNum.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_yellow));
        } else {
            tvNum.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_5_green));
        }
        // position + 1 is added as an int before the concatenation, so position 0 shows "1" rather
        // than "01".
        tvNum.setText(position + 1 + "");

    }
}
