/*
 * A pause dialog built from the dialog_pause layout, with cancel, restart and finish buttons whose
 * actions the caller supplies through the three setters. Tapping outside cannot close it, and no
 * button dismisses it by itself, so each listener decides whether the dialog closes.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;

/**
 * 说明         暂停Dialog
 */

public class PauseDialog extends Dialog {
    private TextView text;
    private TextView tv_cancel;
    private TextView tv_restart;
    private TextView tv_finish;
    private int mWidth;
    private int mHight;
    private Context context;

    public PauseDialog(Context context, int mWidth, int mHight) {
        super(context, R.style.pause_dialog);
        init(context, mWidth, mHight);
        // Only this constructor resizes the window. The other one stores 250 by 130 but leaves the
        // window size to the theme and layout.
        this.getWindow().setLayout(mWidth, mHight);
    }

    public PauseDialog(Context context) {
        super(context, R.style.pause_dialog);
        init(context, 250, 130);
    }


    private void init(Context context, int mWidth, int mHight) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，必须在setContentView之前
        this.getWindow().setWindowAnimations(R.style.anim_scale_from_center);
        this.context = context;
        this.mWidth = mWidth;
        this.mHight = mHight;
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dialog_pause);
        this.text = (TextView) this.findViewById(R.id.text);
        this.tv_cancel = (TextView) this.findViewById(R.id.tv_cancel);
        this.tv_restart = (TextView) this.findViewById(R.id.tv_restart);
        this.tv_finish = (TextView) this.findViewById(R.id.tv_finish);

    }

    public void setFinishClick(View.OnClickListener listener) {
        tv_finish.setOnClickListener(listener);
    }
    public void setRestartClick(View.OnClickListener listener) {
        tv_restart.setOnClickListener(listener);
    }
    public void setCancelClick(View.OnClickListener listener) {
        tv_cancel.setOnClickListener(listener);
    }


}
