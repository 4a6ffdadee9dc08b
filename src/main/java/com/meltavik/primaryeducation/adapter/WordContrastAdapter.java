/*
 * Shows sentences whose highlighted words are wrapped in '#'. The markers are stripped for
 * display, and the wrapped words are passed to StringUtils.changeTextForBlue for colouring.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WordContrastAdapter extends BaseRecyclerAdapter<String> {

    private MediaPlayer mediaPlayer;
    private Context context;

    public WordContrastAdapter(Context context, List<String> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_name);
        String finalItem = item.replaceAll("#", "");
        String[] contentList = item.split("#");
        List<String> mDatas = new ArrayList<>();
        for (int i = 0; i < contentList.length; i++) {
            if (i % 2 == 1) {
                mDatas.add(contentList[i]);
            }
        }
        tv_name.setText(StringUtils.changeTextForBlue(finalItem, mDatas));


    }
}
