/*
 * Builds a modal box entirely in code. Builder collects the options, and build() passes the
 * builder to the private constructor, which lays out a centred vertical column with an optional
 * image on top and an optional message below. Unset options keep Java defaults: a width and height
 * of 0 add no minimum size, a background or image of 0 is skipped, a null message adds no text,
 * and taps outside cancel unless turned off.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltavik.primaryeducation.R;

/**
 * Small modal "loading" box: an animated image above a message, built with LoadingDialog.Builder.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Builder b) {
        super(b.context, R.style.comfirm_dialog);
        // The no-title feature has to be requested before setContentView, which comes further
        // down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = b.context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Builder sizes are in dp and are turned into pixels here; width 120 at density 3 becomes
        // a 360px minimum.
        root.setMinimumWidth((int) (b.width * density));
        root.setMinimumHeight((int) (b.height * density));
        if (b.background != 0) {
            root.setBackgroundResource(b.background);
        }
        if (b.gifImage != 0) {
            ImageView iv = new ImageView(b.context);
            // The image is fixed at 36dp square, whatever the size of the resource.
            int size = (int) (36 * density);
            root.addView(iv, new LinearLayout.LayoutParams(size, size));
            // Glide plays the gif; a still image is shown as is.
            Glide.with(b.context.getApplicationContext()).load(b.gifImage).into(iv);
        }
        if (b.msg != null) {
            TextView tv = new TextView(b.context);
            tv.setText(b.msg);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setTextSize(12);
            root.addView(tv);
        }
        setContentView(root);
        // A transparent window background means only the column's own background shows, not the
        // dialog window's default fill.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);
    }

    public static class Builder {
        private Context context;
        /**
         * Taps outside the box cancel it unless the caller turns this off.
         */
        private boolean canceledOnTouchOutside = true;
        private String msg;
        private int width;
        private int height;
        private int background;
        private int gifImage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder canceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /** Width in dp. */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /** Height in dp. */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder background(int resId) {
            this.background = resId;
            return this;
        }

        public Builder gifImage(int resId) {
            this.gifImage = resId;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values.
         */
        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }
}
