/*
 * Lists word checkpoint labels and reports which one was tapped through onWordPointListener.
 * convert sets the label text and a click handler that passes the row position, so
 * setOnWordPointListener must be called before the first tap.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class ButtomWordAdapter extends BaseRecyclerAdapter<String> {
    onWordPointListener onWordPointListener;

    public ButtomWordAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String s, final int position, boolean isScrolling) {
        RelativeLayout re_check_point = (RelativeLayout) holder.getView(R.id.re_check_point);
        // A new handler is attached on every bind, so the position it reports matches the row's
        // latest binding.
        re_check_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWordPointListener.WordPointListener(position);
            }
        });
        holder.setText(R.id.tv_check_point, s);
    }

    public void setOnWordPointListener(ButtomWordAdapter.onWordPointListener onWordPointListener) {
        this.onWordPointListener = onWordPointListener;
    }

    /**
     * Callers implement this to learn which checkpoint index was tapped.
     */
    public interface onWordPointListener {
        /**
         * 点击子项回调
         */
        void WordPointListener(int postion);

    }
}
