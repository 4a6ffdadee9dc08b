/*
 * Binds one horizontal row of word cells for a write-the-word exercise, where each item carries a
 * pinyin spell, a stroke path, a fixed word and the learner's answer. The constructor fixes the
 * mode for the life of the adapter. Parsing mode shows results and has no tap handling. Practice
 * mode paints a selection or match/mismatch background and routes taps to the shared
 * WriteWordView.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.WriteWordView;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.PointView;

import java.util.List;

public class ChineseWordViewAdapter extends BaseRecyclerAdapter<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> {

    private Context context;
    /**
     * Position of this row in the outer list, so a tap reports a (row, cell) pair instead of a
     * bare cell index.
     */
    private int groupPosition;
    private boolean isParsing;
    private boolean showError;
    /**
     * Shared with the outer adapter and every other row; each tap in practice mode calls freshView
     * and then showWriteBoard on it.
     */
    private WriteWordView writeWordView;

    public ChineseWordViewAdapter(Context context, WriteWordView writeWordView, List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> list, int groupPosition, int mLayoutId, boolean showError, boolean isParsing) {
        super(context, list, mLayoutId);
        this.context = context;
        this.groupPosition = groupPosition;
        this.writeWordView = writeWordView;
        this.showError = showError;
        this.isParsing = isParsing;
    }

    /**
     * In parsing mode the answer check runs after the fixed-word block, so a cell with both a word
     * and an answer ends with the match or mismatch background rather than none.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, final ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item, final int childPosition, boolean isScrolling) {
        final TextView tvSpell = holder.getView(R.id.tv_spell);
        final PointView tvWord = holder.getView(R.id.tv_word);
        if (isParsing) {
            if (!StringUtils.isEmpty(item.getPointPath())) {
                tvWord.setPointPath(item.getPointPath());
            }
            if (!StringUtils.isEmpty(item.getSpell())) {
                tvSpell.setText(item.getSpell());
            }
            if (!StringUtils.isEmpty(item.getWord())) {
                tvWord.setEnabled(false);
                tvWord.setBackground(null);
                tvWord.setText(item.getWord());
            }
            // When myword equals trueword the sgs_121 background is used, otherwise sgs_130.
            if (!StringUtils.isEmpty(item.getMyword())) {
                if (item.getMyword().equals(item.getTrueword())) {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
                } else {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_130));
                }
            }
        } else {
            if (!StringUtils.isEmpty(item.getPointPath())) {
                tvWord.setPointPath(item.getPointPath());
            }
            if (!StringUtils.isEmpty(item.getSpell())) {
                tvSpell.setText(item.getSpell());
            }
            // showError takes precedence over selection: only answered cells get a match or
            // mismatch background, and cells without myword are left as they are.
            if (showError) {
                if (!StringUtils.isEmpty(item.getMyword())) {
                    if (item.getMyword().equals(item.getTrueword())) {
                        tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
                    } else {
                        tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_130));
                    }
                }
            } else {
                // Outside error display, the selected item gets sgs_122 and every other cell
                // sgs_121.
                if (item.isSelect()) {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_122));
                } else {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
                }
            }
            // Runs last, so a cell with a fixed word loses any background chosen above and is
            // disabled, leaving it as given text rather than a slot to write in.
            if (!StringUtils.isEmpty(item.getWord())) {
                tvWord.setEnabled(false);
                tvWord.setBackground(null);
                tvWord.setText(item.getWord());
            }
            // freshView is called before showWriteBoard, both with the same item and
            // (groupPosition, childPosition) pair.
            tvWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择
                    writeWordView.freshView(item, groupPosition, childPosition);
                    writeWordView.showWriteBoard(item, groupPosition, childPosition);
                }
            });
        }
    }
}
