/*
 * Wraps an Android PopupWindow whose settings are gathered by the nested builder and applied once,
 * in build, when create is called. Only build creates mPopupWindow, so showAtLocation needs create
 * to have run first, while dissmiss checks for null. When darkening is on and the context is an
 * Activity, showAtLocation lowers the activity window's alpha and the dismiss listener set in
 * build puts it back to 1. Otherwise the host window stays null and both steps do nothing.
 */
package com.meltavik.primaryeducation.widget.pops;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper built with PopupWindowBuilder. It can dim the host activity while shown and
 * choose whether a tap outside closes it.
 */
public class CustomPopWindow {
    private Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no style was set, and build then keeps the PopupWindow's own default animation.
     */
    private int mAnimationStyle = -1;
    private boolean mOutsideTouchable = true;
    private boolean mOutsideTouchDismiss = true;
    private boolean mBackgroundDark;
    private float mDarkAlpha = 0.7f;
    private PopupWindow mPopupWindow;
    private Window mHostWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        // A focusable popup receives key events, so back can reach it; with dismissal off it stays
        // unfocusable. Example: setOutsideTouchable(true) with dismissal off gives focusable
        // false, outside-touchable false and a null background, so neither an outside tap nor back
        // closes it.
        mPopupWindow.setFocusable(mOutsideTouchDismiss);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable && mOutsideTouchDismiss);
        // A background is needed for outside taps and back to close the window.
        mPopupWindow.setBackgroundDrawable(mOutsideTouchDismiss ? new ColorDrawable(0x00000000) : null);
        // The host window is captured only here, so darkening needs both the flag and an Activity
        // context; a plain Context leaves mHostWindow null.
        if (mBackgroundDark && mContext instanceof Activity) {
            mHostWindow = ((Activity) mContext).getWindow();
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from dissmiss, back or an outside tap, and
                // restores full opacity.
                setHostAlpha(1f);
            }
        });
        return this;
    }

    /**
     * Edits the window's current params and writes them back, since changing the returned params
     * alone does not update the window.
     */
    private void setHostAlpha(float alpha) {
        if (mHostWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = mHostWindow.getAttributes();
        lp.alpha = alpha;
        mHostWindow.setAttributes(lp);
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing. mDarkAlpha is read at show time, so a setBgDarkAlpha call on the
        // builder after create still takes effect.
        setHostAlpha(mDarkAlpha);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        // Only a built window that is showing gets dismissed, so an early or repeated call does
        // nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        /**
         * Each setter writes straight into this one instance and returns the builder for chaining.
         * The values are only applied when create runs build.
         */
        private CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int style) {
            mWindow.mAnimationStyle = style;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mWindow.mOutsideTouchable = touchable;
            return this;
        }

        /** false keeps the window open on outside taps and on back. */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mWindow.mOutsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mWindow.mBackgroundDark = dark;
            return this;
        }

        /** Alpha of the host activity while the window shows, 0 (black) to 1. */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mWindow.mDarkAlpha = alpha;
            return this;
        }

        /**
         * Another create call runs build again on the same instance and replaces its PopupWindow.
         */
        public CustomPopWindow create() {
            return mWindow.build();
        }
    }
}
