/*
 * Plays a short press-feedback pulse on a view by scaling both axes from 0.8 back to full size.
 */
package com.meltavik.primaryeducation.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 动画类.实现点击微动效果
 */

public class AnimUtil {
    /**
     * 点击微动效果,从0.8倍缩放到原始大小
     * */
    public static void startAnim(View view) {
        AnimatorSet animaSet = new AnimatorSet();
        ObjectAnimator animaX = ObjectAnimator.ofFloat(view, "scaleX",0.8f,1.0f);
        ObjectAnimator animaY = ObjectAnimator.ofFloat(view, "scaleY",0.8f,1.0f);
        animaSet.setDuration(200);
        animaSet.setInterpolator(new DecelerateInterpolator());
        // play().with() starts the X and Y animators together, so the view grows evenly over the
        // 200 ms and slows near the end.
        animaSet.play(animaX).with(animaY);
        animaSet.start();
    }


}
