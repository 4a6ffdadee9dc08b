/*
 * Shows a group of cells with the correct answers filled in, bound to a WriteWordView owner. Cells
 * with a spelling get the sgs_121 background, and each cell's text is the correct word, falling
 * back to the preset word. The binding matches ChineseWordTrueAdapter; only the stored owner
 * differs, and no tap handling is attached.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.WriteWordView;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class ChineseWordTrueViewAdapter extends BaseRecyclerAdapter<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> {
    private WriteWordView writeWordView;
    private Context context;
    private int groupPosition;

    public ChineseWordTrueViewAdapter(Context context,
                                      WriteWordView writeWordView,
                                      List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> list,
                                      int groupPosition, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
        this.groupPosition = groupPosition;
        this.writeWordView = writeWordView;
    }

    @Override
    public void convert(BaseRecyclerHolder holder,
                        ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean item,
                        int position, boolean isScrolling) {
        TextView tvSpell = (TextView) holder.getView(R.id.tv_spell);
        TextView tvWord = (TextView) holder.getView(R.id.tv_word);
        ImageView ivWord = (ImageView) holder.getView(R.id.iv_word);
        if (!StringUtils.isEmpty(item.getSpell())) {
            tvSpell.setText(item.getSpell());
            ivWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
        }

        // The correct word wins when present. An item with an empty trueword shows its preset word
        // instead, so the words already given in the question still read correctly.
        if (!StringUtils.isEmpty(item.getTrueword())) {
            tvWord.setText(item.getTrueword());
        } else {
            tvWord.setText(item.getWord());

        }
    }

}
