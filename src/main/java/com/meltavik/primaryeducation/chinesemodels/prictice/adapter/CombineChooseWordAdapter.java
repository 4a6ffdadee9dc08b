/*
 * Shows candidate words as tappable chips and highlights the one equal to selectWord. A tap only
 * reports the position and word to the registered listener. The adapter never changes selectWord
 * itself, so the listener side must call setSelectWord and refresh the list for the highlight to
 * move.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class CombineChooseWordAdapter extends BaseRecyclerAdapter<String> {

    onClickListener onClickListener;
    private String selectWord;

    public CombineChooseWordAdapter(Context context, List list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    public void setSelectWord(String selectWord) {
        this.selectWord = selectWord;
    }

    public String getSelectWord() {
        return selectWord;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final String item, final int position, boolean isScrolling) {
        TextView tv = holder.getView(R.id.tv_word);
        // With no selected word no background is set here; once a word is selected, the matching
        // chip gets shape_corner_25_btn_yellow and every other chip shape_corner_25_e6e7eb.
        if (!StringUtils.isEmpty(selectWord)) {
            if (selectWord.equals(item)) {
                tv.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
            } else {
                tv.setBackgroundResource(R.drawable.shape_corner_25_e6e7eb);
            }
        }
        tv.setText(item);
        tv.setOnClickListener(new View.OnClickListener() {
                                  @Override
                                  public void onClick(View v) {
                                      // The position is passed as the listener's answerID
                                      // argument; the listener must be set through setOnckListener
                                      // before any tap.
                                      onClickListener.onClickListener(position, item);
                                  }
                              }
        );
    }

    public interface onClickListener {
        void onClickListener(int answerID, String word);
    }

    public void setOnckListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
