/*
 * Binds the answer options of a sound-discrimination exercise. Each row shows the word without #
 * marks, a check image, and left and right tap areas. Selection state lives in the answer beans,
 * not in the adapter. Taps are forwarded to OnItemChirdClickListener, and the adapter then rebinds
 * every row, so any change the listener made to the beans shows at once.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 类 描 述： 音标发音--分辨
 */

public class StudySoundMark_6Adapter extends BaseRecyclerAdapter<StudySoundmarkBean.ExamBean.AnswerBean> {


    private Context context;
    private OnItemChirdClickListener onItemChirdClickListener;

    public StudySoundMark_6Adapter(Context context, List<StudySoundmarkBean.ExamBean.AnswerBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, StudySoundmarkBean.ExamBean.AnswerBean item, int position, boolean isScrolling) {

        RelativeLayout re_left = holder.getView(R.id.re_left);
        RelativeLayout re_right = holder.getView(R.id.re_right);

        ImageView img_check = holder.getView(R.id.img_check);
        ImageView img_play = holder.getView(R.id.img_play);
        TextView tv_name = holder.getView(R.id.tv_name);
        String finalItem = item.getWord().replaceAll("#", "");
        tv_name.setText(finalItem);


        // The bean's rightCheck flag picks which of the two check images is drawn.
        if (item.isRightCheck()) {//判断对错
            img_check.setBackground(context.getResources().getDrawable(R.mipmap.sds_132));
            Logger.e("勾勾");
        } else {
            img_check.setBackground(context.getResources().getDrawable(R.mipmap.sds_131));
        }

        // The left area is highlighted and the play icon shown only while the bean's left flag is
        // set.
        if (item.isIsleftCheck()) {//判断左右是否被选中
            re_left.setBackground(context.getResources().getDrawable(R.drawable.shape_bgddf3fd_25));
            img_play.setVisibility(View.VISIBLE);
        } else {
            re_left.setBackground(context.getResources().getDrawable(R.color.white));
            img_play.setVisibility(View.GONE);
        }

        // Listeners are attached again on each bind and capture that bind's position; the click
        // listener must be set before the first tap.
        re_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChirdClickListener.onItemLeftClickListener(position);
                // Runs after the listener, so the rows reflect whatever the listener changed.
                notifyDataSetChanged();
            }
        });

        re_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChirdClickListener.onItemRightClickListener(position);
                notifyDataSetChanged();
            }
        });

    }

    public void setOnItemChirdClickListener(OnItemChirdClickListener onItemChirdClickListener) {
        this.onItemChirdClickListener = onItemChirdClickListener;
    }

    /**
     * Receives the adapter position of the tapped row, through the left or the right callback.
     */
    public interface OnItemChirdClickListener {
        void onItemLeftClickListener(int position);

        void onItemRightClickListener(int position);

    }
}
