/*
 * Plays a full-screen three-two-one countdown: a digit fades out while growing from half to full
 * size, three times, with a sound on each tick. After the last tick the popup notifies a listener
 * and dismisses itself. The animation is built and attached in the constructor, so the countdown
 * starts when the popup's view is first drawn after showing. setOnAnimFinishListener must be
 * called before the last tick ends for the listener to be notified.
 */
package com.meltavik.primaryeducation.widget.pops;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.manager.MediaPlayManager;

/**
 *  倒计时
 */

public class CountDownPop extends PopupWindow {
    private final View view;
    private Activity context;
    private OnAnimFinishListener mOnAnimFinishListener;
    /**
     * Number of repeats after the first run, so 2 gives three ticks of 910 ms each, about 2.73 s
     * in total. It also sets the first digit shown.
     */
    int repeatCount = 2;
    public CountDownPop(final Activity context) {
        super(context);
        view = ((LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_count_down, null);
        this.context = context;
        initView();
        initPopWindow();
    }
    private void initView() {
        final TextView countNum = (TextView) view.findViewById(R.id.tv_count_num);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(910);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(repeatCount);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(910);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(repeatCount);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        // Passing false lets each child keep its own interpolator. Both children have the same
        // duration and repeat settings, so they stay in step.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        final MediaPlayManager mediaPlayManager = MediaPlayManager.getInstance(context);
        countNum.startAnimation(animationSet);
        // Only the alpha animation gets the listener; because the scale runs in step with it, one
        // set of callbacks is enough to drive the digits.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            // Starts at repeatCount + 1 and drops by one after each digit is shown: the start
            // shows 3, the two repeats show 2 and 1, and it is 0 at the end.
            int count=repeatCount+1;
            @Override
            public void onAnimationStart(Animation animation) {
                mediaPlayManager.playAsset("speaklimit.mp3");
                countNum.setVisibility(View.VISIBLE);
                countNum.setText(count+"");
                count=count-1;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fillAfter, the view would return to full opacity after the last fade, so
                // the digit is hidden before the callback and dismiss.
                countNum.setVisibility(View.GONE);
                if(mOnAnimFinishListener !=null){
                    mOnAnimFinishListener.onAnimFinish();
                }
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                mediaPlayManager.playAsset("speaklimit.mp3");
                countNum.setText(count+"");
                count=count-1;
            }
        });
    }

    private void initPopWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions match the parent so the countdown covers the whole screen; this window
        // is not made focusable or outside-touchable.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        setBackgroundDrawable(dw);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
    public interface OnAnimFinishListener{
        void onAnimFinish();
    }
    public void setOnAnimFinishListener(OnAnimFinishListener onAnimFinishListener){
        mOnAnimFinishListener =onAnimFinishListener;
    }
}
