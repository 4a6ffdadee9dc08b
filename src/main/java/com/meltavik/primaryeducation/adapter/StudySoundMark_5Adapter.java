/*
 * Lists practice sentences or passages with one selectable row. Each sentence's English text has
 * its #-marked segments stripped and highlighted, and its Chinese text is shown beneath. The
 * phonetic line of the row layout is hidden. setCheckForPosition stores the chosen position and
 * rebinds every row, so the previous selection loses its highlight.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 描 述：短句或者课文
 */

public class StudySoundMark_5Adapter extends BaseRecyclerAdapter<StudySoundmarkBean.SentensesPracticeBean> {

    /**
     * Starts at 0, so the first sentence is selected until a caller chooses another.
     */
    private int Checkposition;
    private Context context;

    public StudySoundMark_5Adapter(Context context, List<StudySoundmarkBean.SentensesPracticeBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, StudySoundmarkBean.SentensesPracticeBean item, int position, boolean isScrolling) {
        TextView tv_en = holder.getView(R.id.tv_en);
        TextView tv_ch = holder.getView(R.id.tv_ch);
        TextView tv_sdmark = holder.getView(R.id.tv_sdmark);
        tv_sdmark.setVisibility(View.GONE);

        String finalItem = item.getSentenseEn().replaceAll("#", "");
        String[] contentList = item.getSentenseEn().split("#");
        List<String> mDatas = new ArrayList<>();
        for (int j = 0; j < contentList.length; j++) {
            if (j % 2 == 1) {
                mDatas.add(contentList[j]);
            }
        }
        holder.setText(R.id.tv_ch, item.getSentenseCn());

        LinearLayout ll_root = holder.getView(R.id.ll_root);

        // The selected row gets yellow segments on white text, and the others get blue segments on
        // dark text. Colours are set in both branches because rows are recycled.
        if (Checkposition == position) {//选中

            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_dictation_good_5_blue));
            tv_en.setTextColor(context.getResources().getColor(R.color.white));
            tv_ch.setTextColor(context.getResources().getColor(R.color.white));
            tv_en.setText(StringUtils.changeTextForYellow(finalItem, mDatas));

        } else {//未选中

            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_dictation_good_5_littleblue));
            tv_en.setTextColor(context.getResources().getColor(R.color.text_bg));
            tv_ch.setTextColor(context.getResources().getColor(R.color.text_bg));
            tv_en.setText(StringUtils.changeTextForBlue(finalItem, mDatas));
        }

    }

    public void setCheckForPosition(int position) {
        Checkposition = position;
        notifyDataSetChanged();
    }
}
