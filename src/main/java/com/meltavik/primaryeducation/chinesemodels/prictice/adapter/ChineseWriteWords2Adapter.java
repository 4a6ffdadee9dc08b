/*
 * Binds a list of sentence strings, each next to a PointView answer cell, where the string list
 * and mWriteWordBeans are parallel lists read at the same position. Parsing mode shows the saved
 * stroke path with a match or mismatch background. Practice mode highlights selectPosition or,
 * after setShowError(true), colours each cell by whether myword equals trueword. Taps are passed
 * on as a position to OnPaintViewClickListener.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.view.View;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.WriteWordBean;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.PointView;

import java.util.List;

public class ChineseWriteWords2Adapter extends BaseRecyclerAdapter<String> {

    private Context context;
    /**
     * -1 matches no adapter position, so no cell is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;
    /**
     * Must hold an entry for every position of the string list, since convert indexes it with the
     * same position.
     */
    private List<WriteWordBean> mWriteWordBeans;
    private OnPaintViewClickListener mOnPaintViewClickListener;
    private boolean isParsing;
    private boolean showError;

    /**
     * Only stores the flag; rows pick it up the next time they are bound.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setWriteWordBeans(List<WriteWordBean> writeWordBeans) {
        mWriteWordBeans = writeWordBeans;
    }

    public ChineseWriteWords2Adapter(Context context, List<String> list, List<WriteWordBean> writeWordBeans, int mLayoutId, boolean isParsing) {
        super(context, list, mLayoutId);
        this.context = context;
        mWriteWordBeans = writeWordBeans;
        this.isParsing = isParsing;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
        final PointView tvWord = holder.getView(R.id.tv_word);
        // Strips every '#' from the sentence, so "ab#c" shows as "abc".
        holder.setText(R.id.tv_content, item.replace("#", ""));
        if (isParsing) {
            // Unlike practice mode, the path is set even when empty, and myword must be non-null
            // for the equals check below.
            tvWord.setPointPath(mWriteWordBeans.get(position).getPointPath());
            if (mWriteWordBeans.get(position).getMyword().equals(mWriteWordBeans.get(position).getTrueword())) {
                tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
            } else {
                tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_130));
            }
        } else {
            if (!StringUtils.isEmpty(mWriteWordBeans.get(position).getPointPath())) {
                tvWord.setPointPath(mWriteWordBeans.get(position).getPointPath());
            }
            if (showError) {
                if (mWriteWordBeans.get(position).getMyword().equals(mWriteWordBeans.get(position).getTrueword())) {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
                } else {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_130));
                }
            } else {
                // Only the cell at selectPosition gets sgs_122; setSelectPosition does not rebind,
                // so the list must be refreshed for the highlight to move.
                if (position == selectPosition) {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_122));
                } else {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
                }
            }
            tvWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set through setOnPaintViewClickListener before the
                    // first tap.
                    mOnPaintViewClickListener.onPaintViewClick(position);
                }
            });
        }
    }

    public void setOnPaintViewClickListener(OnPaintViewClickListener onPaintViewClickListener) {
        mOnPaintViewClickListener = onPaintViewClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public interface OnPaintViewClickListener {
        void onPaintViewClick(int position);
    }
}
