/*
 * Shows a group of cells with the correct answers filled in, for display only. Cells with a
 * spelling get the plain sgs_121 background. Each cell's text is the correct word, or the preset
 * word when no correct word is given. No tap handling is attached, so the cells only display.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.ChinesePricticeBefore13Fragment;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class ChineseWordTrueAdapter extends BaseRecyclerAdapter<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> {
    private ChinesePricticeBefore13Fragment chinesePricticeBefore13Fragment;
    private Context context;
    private int groupPosition;

    public ChineseWordTrueAdapter(Context context,
                                  ChinesePricticeBefore13Fragment chinesePricticeBefore13Fragment,
                                  List<ChineseBeforeBean.TopicListBean.ContentBean.ObjResultBean> list,
                                  int groupPosition, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
        this.groupPosition = groupPosition;
        this.chinesePricticeBefore13Fragment = chinesePricticeBefore13Fragment;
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

        // Fallback order is trueword if it is non-empty, else word. A cell with an empty trueword
        // and the word "好" shows "好". When both are empty, setText receives whatever getWord
        // returns.
        if (!StringUtils.isEmpty(item.getTrueword())) {
            tvWord.setText(item.getTrueword());
        } else {
            tvWord.setText(item.getWord());

        }
    }

}
