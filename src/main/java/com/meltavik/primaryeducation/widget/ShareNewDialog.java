/*
 * Builds its layout in code: a grey title, a row of two equal-width targets and a cancel item.
 * onStart then turns the dialog window into a full-width strip at the bottom with a transparent
 * background. A target tap passes its number, 1 or 2, to the listener if one is set and then
 * dismisses the sheet; cancel only dismisses.
 */
package com.meltavik.primaryeducation.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom share sheet with two targets: WeChat friends (1) and WeChat moments (2). The choice goes
 * to the OnShareClickListener, which sends the message; the sheet then closes.
 */
public class ShareNewDialog extends DialogFragment {
    /**
     * Null until set; a target tap then only closes the sheet.
     */
    private OnShareClickListener onShareClickListener;

    public interface OnShareClickListener {
        void OnShareClick(int choose);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.onShareClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float d = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = item("分享到", Color.parseColor("#999999"), d);
        root.addView(title);
        LinearLayout row = new LinearLayout(getContext());
        // Zero width with weight 1 splits the row evenly between the two targets, each 64dp high.
        row.addView(target("微信好友", 1, d), new LinearLayout.LayoutParams(0, (int) (64 * d), 1));
        row.addView(target("朋友圈", 2, d), new LinearLayout.LayoutParams(0, (int) (64 * d), 1));
        root.addView(row);
        TextView cancel = item("取消", Color.parseColor("#333333"), d);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is styled in onStart because the dialog exists by then; width, height and
        // gravity set here replace the window's default size and position.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Shared look for every text row: 15sp centered text with 12dp of padding above and below.
     */
    private TextView item(String text, int color, float d) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, (int) (12 * d), 0, (int) (12 * d));
        return tv;
    }

    private TextView target(String text, final int choose, float d) {
        TextView tv = item(text, Color.parseColor("#07C160"), d);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, and the sheet is dismissed whether or not a listener is
                // set.
                if (onShareClickListener != null) {
                    onShareClickListener.OnShareClick(choose);
                }
                dismiss();
            }
        });
        return tv;
    }
}
