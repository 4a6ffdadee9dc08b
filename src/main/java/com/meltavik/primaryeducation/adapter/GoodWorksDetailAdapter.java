/*
 * Binds the rows of a spoken-sentence result list and can move the list to a given row. Each row
 * shows the sentence, its translation, its index out of the total, three percentage sub-scores,
 * and an overall score whose band picks the badge and the sentence color. The chosen row is
 * expanded, with its controls visible and its sound animation running. scollToPosition and the
 * scroll listener installed in the constructor share index and move. When the target lies below
 * the screen, scollToPosition only starts the scroll, and the listener aligns the row once
 * scrolling stops. Playback taps go to an onItemPlayRecordListener set by the host.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.GoodWorksDetailBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.StringFormatUtil;

import java.util.List;

/**
 * Describe：精彩片段列表适配器
 */
public class GoodWorksDetailAdapter extends BaseRecyclerAdapter<GoodWorksDetailBean.ListBean> {
    /**
     * Must be set with setOnItemPlayRecordListener before a playback icon is tapped, because the
     * click handler calls it directly.
     */
    onItemPlayRecordListener onItemPlayRecordListener;
    private Context context;
    /**
     * The same list the base adapter receives. It is read here only for its size in the row index
     * text.
     */
    private List<GoodWorksDetailBean.ListBean> list;
    RecyclerView recyclerView;
    /**
     * The adapter's own layout manager. The scrolling math reads visible positions from it, so the
     * host must not replace it on this RecyclerView afterwards.
     */
    private final LinearLayoutManager manager;
    /**
     * Target position of the latest scollToPosition call, read later by the scroll listener.
     */
    private int index;
    /**
     * True only between a scroll toward a row below the screen and the idle state that completes
     * it.
     */
    private boolean move;
    public GoodWorksDetailAdapter(Context context, List<GoodWorksDetailBean.ListBean> list, int itemLayoutId, RecyclerView recyclerView) {
        super(context, list, itemLayoutId);
        this.recyclerView = recyclerView;
        this.context = context;
        this.list = list;
        //控制列表滚动到指定位置
        manager = new LinearLayoutManager(context);
        // Replaces any layout manager the RecyclerView already had.
        recyclerView.setLayoutManager(manager);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This runs only once after a scroll to a target below the screen. Once that scroll
                // settles, it scrolls again so the target's top lines up with the list top.
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    move = false;
                    // Children are indexed from the first visible item, so subtracting that
                    // position gives the child slot. For example, target 12 with first visible 9
                    // gives child 3. The range check skips the correction if the target is not
                    // laid out.
                    int n = index - manager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.smoothScrollBy(0, top);
                    }
                }
            }
        });
    }
    private MediaPlayer mediaPlayer;
    @Override
    public void convert(BaseRecyclerHolder holder, final GoodWorksDetailBean.ListBean item,
                        final int position, boolean isScrolling) {
        LinearLayout ll_control = (LinearLayout) holder.getView(R.id.ll_control);
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.ll_root);
        TextView tv_point = (TextView)  holder.getView(R.id.tv_point);
        TextView tv_name =  (TextView) holder.getView(R.id.tv_name);
        TextView tv_chinese = (TextView) holder.getView(R.id.tv_chinese);
        ImageView img_playback = (ImageView) holder.getView(R.id.img_playback);
        ImageView img_original_sound = (ImageView) holder.getView(R.id.img_original_sound);
        TextView tv_index = (TextView) holder.getView(R.id.tv_index);
        TextView tvLeft = (TextView) holder.getView(R.id.tv_left);
        TextView tvCenter = (TextView) holder.getView(R.id.tv_center);
        TextView tvRight = (TextView) holder.getView(R.id.tv_right);

        tv_name.setText(item.getSentence());
        tv_chinese.setText(item.getChinese());
        // Shows the one-based position in color over the total. Position 2 in a list of 10 reads
        // "3/10", with the 3 colored.
        tv_index.setText(Html.fromHtml("<font color=#FE4C02>" + (position+1) + "</font>/" + list.size()));
        // The original-sound icon's drawable must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) img_original_sound.getDrawable();
        // The chosen row runs the animation, shows its controls and gets a white background. All
        // other rows stop the animation, collapse the controls and use the ll_bg2 background.
        if (item.isChoice()){
            animationDrawable.start();
            ll_control.setVisibility(View.VISIBLE);
            ll_root.setBackground(context.getResources().getDrawable(R.color.white));
        }else {
            animationDrawable.stop();
            ll_control.setVisibility(View.GONE);
            ll_root.setBackground(context.getResources().getDrawable(R.color.ll_bg2));
        }

        tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable(item.getIntegrity()+"%", 30, 12));
        tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable(item.getFluency()+"%", 30, 12));
        tvRight.setText(StringFormatUtil.getTextViewSizeSpannable(item.getAccuracy()+"%", 30, 12));

        int fraction = item.getFraction();
        // Score bands: 70 and above is green, 50 to 69 is blue, and below 50 is red. For example,
        // 65 picks the blue badge and blue sentence text.
        if (fraction >= 70) {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_green);
            tv_name.setTextColor(context.getResources().getColor(R.color.green));
            tv_point.setVisibility(View.VISIBLE);
        } else if ( fraction >= 50 &&fraction < 70) {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_blue);
            tv_name.setTextColor(context.getResources().getColor(R.color.blue));
            tv_point.setVisibility(View.VISIBLE);
        } else {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_red);
            tv_name.setTextColor(context.getResources().getColor(R.color.paint_red));
            tv_point.setVisibility(View.VISIBLE);
        }
        tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(fraction+"分", 25, 12));
        img_playback.setImageResource(R.mipmap.play1);
        img_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound animation is stopped before playback is handed to the listener with
                // this row's position.
                animationDrawable.stop();
                onItemPlayRecordListener.onItemPlayRecord(img_playback, position);
            }
        });


    }
    /**
     * Stops and releases the player, then nulls the field so a second call does nothing.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * RecyclerView移动到当前位置，
     *
     * @param n 要跳转的位置
     */
    public void scollToPosition(int n) {
        index = n;
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // Three cases, by where n lies relative to the visible range. At or above the first
        // visible row, smoothScrollToPosition scrolls up and leaves n at the top. Inside the
        // range, the list scrolls by the child's top offset; with first 4 and n 6, that is child
        // 2's top. Below the range, the scroll only brings n to the bottom edge, so move is set
        // for the listener to finish the alignment.
        if (n <= firstItem) {
            recyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            recyclerView.smoothScrollToPosition(n);
            move = true;
        }
    }
    public void setOnItemPlayRecordListener(onItemPlayRecordListener onItemPlayRecordListener) {
        this.onItemPlayRecordListener = onItemPlayRecordListener;
    }
    public interface onItemPlayRecordListener {
        /**
         * 播放录音，点读
         * @param pos
         */
        void onItemPlayRecord(ImageView animation, int pos);


        void onAutoItemPlayRecord(ImageView imageView, int index);
    }
}
