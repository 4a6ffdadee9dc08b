/*
 * Draws every word as an unselected tile whatever its select flag is, and sets no click handling,
 * so the grid cannot be changed from here.
 */
package com.meltavik.primaryeducation.chinesemodels.dictationprictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.bean.ChineseLessonWordInfo;

import java.util.List;

public class DictationWordResultAdapter extends BaseRecyclerAdapter<ChineseLessonWordInfo.ListBean> {

    public DictationWordResultAdapter(Context context, List<ChineseLessonWordInfo.ListBean> data,
                                      int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ChineseLessonWordInfo.ListBean item, int position,
                        boolean isScrolling) {
        TextView tvWord = (TextView) holder.getView(R.id.tv_word);
        ImageView ivSelectStatus = (ImageView) holder.getView(R.id.iv_select_status);
        tvWord.setText(item.getWord());

        // INVISIBLE keeps the image's space, so tiles have the same size as when the image is
        // shown.
        ivSelectStatus.setVisibility(View.INVISIBLE);
        tvWord.setTextColor(Color.parseColor("#B3B3B3"));
        tvWord.setBackgroundResource(R.mipmap.sgs_121);

    }

}
