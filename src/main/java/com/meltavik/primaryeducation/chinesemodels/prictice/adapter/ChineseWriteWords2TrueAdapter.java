/*
 * Shows each sentence string beside a PointView filled with the true word from the parallel
 * mWriteWordBeans list at the same position, always on the sgs_121 background. There is no mode,
 * selection or tap handling.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.WriteWordBean;
import com.meltavik.primaryeducation.widget.PointView;

import java.util.List;

public class ChineseWriteWords2TrueAdapter extends BaseRecyclerAdapter<String> {

    private Context context;
    private int selectPosition = -1;
    private List<WriteWordBean> mWriteWordBeans;

    public ChineseWriteWords2TrueAdapter(Context context, List<String> list, List<WriteWordBean> writeWordBeans, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context = context;
        mWriteWordBeans = writeWordBeans;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
        final PointView tvWord = holder.getView(R.id.tv_word);
        // Unlike ChineseWriteWords2Adapter, the sentence is shown as given, including any '#'.
        holder.setText(R.id.tv_content, item);
        tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
        // writeWordBeans must be at least as long as the string list, as it is indexed by the same
        // position.
        tvWord.setText(mWriteWordBeans.get(position).getTrueword());
    }
}
