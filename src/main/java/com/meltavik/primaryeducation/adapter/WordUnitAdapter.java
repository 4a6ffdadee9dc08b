/*
 * Binds one vocabulary entry per row: the word, its phonetic spelling and its Chinese meaning.
 * Each item's selection flag chooses whether the meaning or an image covering it is shown. Taps on
 * the image area and on the play icon are passed to a single listener with the row position, and
 * the caller flips state and rebinds.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.callback.onItemChildListener;

import java.util.List;

public class WordUnitAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {

    /**
     * Both click handlers call this without checking it, so it must be set before any row can be
     * tapped.
     */
    private onItemChildListener onItemChildListener;

    public WordUnitAdapter(Context context, List<WordUnitBean.ListBean> data, int layoutItemId) {
        super(context, data, layoutItemId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, final int position, boolean isScrolling) {
        // Prefixing "" turns each getter result into text before it is set.
        holder.setText(R.id.word_english_tv, "" + item.getWord())
                .setText(R.id.word_read_tv, "" + item.getPhonetic())
                .setText(R.id.word_chinese_tv, "" + item.getChinese());

        RelativeLayout re_img_click = (RelativeLayout) holder.getView(R.id.re_img_click);
        ImageView ward_img = (ImageView) holder.getView(R.id.ward_img);
        ImageView play_img = (ImageView) holder.getView(R.id.play_img);
        TextView word_chinese_tv = (TextView) holder.getView(R.id.word_chinese_tv);

        // A selected item reveals the meaning and hides the image; an unselected one does the
        // opposite. Exactly one of the two is visible.
        if (item.isIs_select()) {
            ward_img.setVisibility(View.GONE);
            word_chinese_tv.setVisibility(View.VISIBLE);

        } else {
            ward_img.setVisibility(View.VISIBLE);
            word_chinese_tv.setVisibility(View.GONE);
        }

        // The position is captured when the row binds. If items are inserted or removed without a
        // rebind, the listener may get a stale index.
        re_img_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildListener.OnImgListener(position);
            }
        });
        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildListener.OnPlayListener(position);
            }
        });
    }

    public void setOnItemChildListener(onItemChildListener onItemChildListener) {
        this.onItemChildListener = onItemChildListener;
    }

}
