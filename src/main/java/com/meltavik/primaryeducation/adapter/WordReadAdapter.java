/*
 * Binds word cards that show the English word and its phonetic spelling. The Chinese meaning is
 * hidden behind an image until the item's is_select flag is set. Taps on the image area and on the
 * play button go to a listener along with the row position. The adapter never changes is_select
 * itself, so showing the Chinese depends on the caller updating the item and rebinding.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.NewWordListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.callback.onItemChildListener;

import java.util.List;

public class WordReadAdapter extends BaseRecyclerAdapter<NewWordListBean.ListBean.WordListBean> {
    private onItemChildListener onItemChildListener;

    public WordReadAdapter(Context context, List<NewWordListBean.ListBean.WordListBean> datas,
                           int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, NewWordListBean.ListBean.WordListBean item, int position,
                        boolean isScrolling) {
        // Each "" + prefix makes a null field show as "null" instead of passing null to setText.
        holder
                .setText(R.id.word_english_tv, "" + item.getWord())
                .setText(R.id.word_read_tv, "" + item.getPhonetic())
                .setText(R.id.word_chinese_tv, "" + item.getChinese());

        RelativeLayout re_img_click = holder.getView(R.id.re_img_click);
        ImageView ward_img = holder.getView(R.id.ward_img);
        ImageView play_img = holder.getView(R.id.play_img);
        TextView word_chinese_tv = holder.getView(R.id.word_chinese_tv);

        // The image and the Chinese text always take opposite visibility, so exactly one of them
        // shows.
        if (item.isIs_select()) {  //显示 中文
            ward_img.setVisibility(View.GONE);
            word_chinese_tv.setVisibility(View.VISIBLE);
        } else {
            ward_img.setVisibility(View.VISIBLE);
            word_chinese_tv.setVisibility(View.GONE);
        }


        // New click listeners are attached on every bind and capture the current position, so a
        // recycled view reports the position it was last bound for.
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

    /**
     * Must be set before any row can be tapped, since both click handlers call it directly.
     */
    public void setOnItemChildListener(com.meltavik.primaryeducation.callback.onItemChildListener itemChildListener) {
        onItemChildListener = itemChildListener;
    }
}
