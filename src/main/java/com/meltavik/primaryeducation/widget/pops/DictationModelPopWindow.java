/*
 * Lets the user set three dictation playback options in a bottom popup: the interval between plays
 * (5, 10 or 15 seconds), how many times each item plays (1 to 3), and the playback order (type 1
 * or 2). One click handler serves every button. It updates the matching field, highlights the
 * chosen button in its group with the yellow shape and resets the others in that group to the
 * normal shape. After any click it passes all three current values to the registered callback, so
 * setOncallback must be called before the popup receives a click.
 */
package com.meltavik.primaryeducation.widget.pops;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;

public class DictationModelPopWindow extends PopupWindow implements View.OnClickListener {
    private final View view;
    private Activity context;
    private TextView mTvTimeInterval5s,mTvTimeInterval10s,mTvTimeInterval15s,mTvPlayCount1,mTvPlayCount2,mTvPlayCount3,mTvPlayOrderType1,mTvPlayOrderType2;
    private ImageView mImageView;
    /**
     * Must be set through setOncallback before any click, because onClick calls it directly.
     */
    onCallbackListener onCallbackListener;
     /**
      * These defaults are reported until the user changes them: one play, a 5-second interval and
      * order type 1.
      */
     private int play_count=1;//播放次数
     private int play_time_interval=5;//播放间隔
     private int play_type=1;//播放顺序
    public DictationModelPopWindow(final Activity context) {
        super(context);
        view = ((LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_dictation_model, null);
        this.context = context;
        initView();
        initPopWindow();
    }
    private void initView() {
        mTvTimeInterval5s = (TextView) view.findViewById(R.id.tv_time_interval_5s);
        mTvTimeInterval10s = (TextView) view.findViewById(R.id.tv_time_interval_10s);
        mTvTimeInterval15s = (TextView) view.findViewById(R.id.tv_time_interval_15s);
        mTvPlayCount1 = (TextView) view.findViewById(R.id.tv_play_count_1);
        mTvPlayCount2 = (TextView) view.findViewById(R.id.tv_play_count_2);
        mTvPlayCount3 = (TextView) view.findViewById(R.id.tv_play_count_3);
        mTvPlayOrderType1 = (TextView) view.findViewById(R.id.tv_play_order_type1);
        mTvPlayOrderType2 = (TextView) view.findViewById(R.id.tv_play_order_type2);
        mImageView= (ImageView) view.findViewById(R.id.iv_close);
        // Each option view and the close icon use this popup as their listener, so every tap lands
        // in onClick.
        mTvTimeInterval5s.setOnClickListener(this);
        mTvTimeInterval10s.setOnClickListener(this);
        mTvTimeInterval15s.setOnClickListener(this);
        mTvPlayCount1.setOnClickListener(this);
        mTvPlayCount2.setOnClickListener(this);
        mTvPlayCount3.setOnClickListener(this);
        mTvPlayOrderType1.setOnClickListener(this);
        mTvPlayOrderType2.setOnClickListener(this);
        mImageView.setOnClickListener(this);
    }

    private void initPopWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable and outside-touchable, with a background drawable set, lets a
        // tap outside it or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style_bottom);
        // 0x00ffffff has a zero alpha byte, so the background is fully transparent and only the
        // layout's own drawing shows.
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        setBackgroundDrawable(dw);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // This changes the host activity's window parameters, not the popup's. The updated
        // parameters take effect only when written back with setAttributes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Each case sets one option and repaints only its own group, leaving the highlights in the
        // other two groups as they were.
        switch (v.getId()){
            // Closing dismisses the popup, but control still reaches the callback below, which
            // reports the current values unchanged.
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_play_count_1:
                play_count=1;
                mTvPlayCount1.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_yellow));
                mTvPlayCount2.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                mTvPlayCount3.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                break;
            case R.id.tv_play_count_2:
                play_count=2;
                mTvPlayCount1.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                mTvPlayCount2.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_yellow));
                mTvPlayCount3.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                break;
            case R.id.tv_play_count_3:
                play_count=3;
                mTvPlayCount1.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                mTvPlayCount2.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                mTvPlayCount3.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_yellow));
                break;
            case R.id.tv_play_order_type1:
                play_type=1;
                mTvPlayOrderType1.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_yellow));
                mTvPlayOrderType2.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                break;
            case R.id.tv_play_order_type2:
                play_type=2;
                mTvPlayOrderType1.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                mTvPlayOrderType2.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_yellow));
                break;
            case R.id.tv_time_interval_10s:
                play_time_interval=10;
                mTvTimeInterval5s.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                mTvTimeInterval10s.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_yellow));
                mTvTimeInterval15s.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                break;
            case R.id.tv_time_interval_15s:
                play_time_interval=15;
                mTvTimeInterval5s.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                mTvTimeInterval10s.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                mTvTimeInterval15s.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_yellow));
                break;
            case R.id.tv_time_interval_5s:
                play_time_interval=5;
                mTvTimeInterval5s.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_yellow));
                mTvTimeInterval10s.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                mTvTimeInterval15s.setBackground(context.getResources().getDrawable(R.drawable.shape_corner_25_btn_normal));
                break;
            default:
                break;

        }
        // Runs for every click, including close and unknown ids. For example, tapping 10s and then
        // 3 reports (10, 1, 1) and then (10, 3, 1), in the order interval, count, type.
        onCallbackListener.onDialogCallback(play_time_interval,play_count,play_type);
    }
    /**
     * The arguments come in the order interval, count, type, which differs from the order the
     * fields are declared in.
     */
    public interface onCallbackListener {
        void onDialogCallback(int playTimeInterval, int playCount, int playType);
    }
    public void setOncallback(onCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }
}
