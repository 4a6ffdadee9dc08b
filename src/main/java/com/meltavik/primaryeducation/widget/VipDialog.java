/*
 * Builds its layout in code: a fixed two-line message and a row of two equal-width buttons. Cancel
 * only dismisses. The open button starts OpenVipActivity from the given context and then dismisses
 * the dialog.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.OpenVipActivity;

/**
 * VIP gate shown on locked content: "开通会员" opens OpenVipActivity, "取消" closes the dialog.
 */
public class VipDialog extends Dialog {

    public VipDialog(final Context context) {
        super(context, R.style.comfirm_dialog);
        // Requested before setContentView, because window features must be set before any content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A 270dp minimum width keeps the dialog from shrinking down to the width of the message
        // text.
        root.setMinimumWidth((int) (270 * d));
        TextView text = new TextView(context);
        text.setText("该内容为会员专享\n开通会员即可学习全部内容");
        text.setTextSize(16);
        text.setTextColor(Color.parseColor("#333333"));
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, (int) (28 * d), 0, (int) (28 * d));
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button(context, "取消", Color.parseColor("#666666"));
        TextView open = button(context, "开通会员", Color.parseColor("#FF9F09"));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        buttons.addView(open, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        root.addView(buttons);
        setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OpenVipActivity.class);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in the current task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                dismiss();
            }
        });
    }

    /**
     * Static because it needs only the context passed in; both buttons share the 16sp centered
     * style and differ only in label and color.
     */
    private static TextView button(Context context, String label, int color) {
        TextView tv = new TextView(context);
        tv.setText(label);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
