/*
 * Binds reading entries to recycler rows showing the name, a read count prefixed with a "阅读："
 * label, and a marker that appears only when the entry is flagged as already read.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter;

import android.content.Context;
import android.view.View;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

public class ChineseYueduListAdapter extends BaseRecyclerAdapter<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> {
    public ChineseYueduListAdapter(Context context, List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean item, int position, boolean isScrolling) {
        RoundImageView view = holder.getView(R.id.roud_img);
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_num, "阅读：" + item.getRead_number());
        // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not an
        // entry has been read.
        holder.getView(R.id.tv_isread).setVisibility(item.isIs_read() ? View.VISIBLE : View.INVISIBLE);
    }
}
