/*
 * A confirmation dialog built from the dialog_comfirm layout, showing a message with a cancel and
 * a confirm button. Every constructor applies the comfirm_dialog theme and then calls one of three
 * init overloads, which differ only in how they fill the labels: message only, message plus
 * confirm label, or message plus both button labels. Cancel dismisses the dialog by default, while
 * confirm does nothing until setComfirmClick is called. The setters must run after construction,
 * because the views are looked up there.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;

/**
 * 说明         确认对话框
 */

public class ComfirmDialog extends Dialog {
    private TextView comfirm;
    private TextView cancel;
    private TextView text;
    private int mWidth;
    private int mHight;
    private Context context;

    /**
     * Stores the given size; the shorter constructors pass 250 by 130 instead.
     */
    public ComfirmDialog(Context context, int mWidth, int mHight, String text) {
        super(context, R.style.comfirm_dialog);
        init(context, mWidth, mHight, text);

    }

    public ComfirmDialog(Context context, String text) {
        super(context, R.style.comfirm_dialog);
        init(context, 250, 130, text);
    }

    public ComfirmDialog(Context context, String text, String comfirmtext) {
        super(context, R.style.comfirm_dialog);
        init(context, 250, 130, text, comfirmtext);
    }

    public ComfirmDialog(Context context, String text, String left, String right) {
        super(context, R.style.comfirm_dialog);
        init(context, 250, 130, text, left, right);
    }

    /**
     * Fills the labels through the three-argument setText, so an empty label keeps the layout's
     * own text. The cancel listener set here is only a default close action that setCancelClick
     * can replace.
     */
    private void init(Context context, int mWidth, int mHight, String text, String left, String right) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，必须在setContentView之前
        this.getWindow().setWindowAnimations(R.style.anim_scale_from_center);
        this.context = context;
        this.mWidth = mWidth;
        this.mHight = mHight;
        // Tapping outside the dialog also closes it.
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.dialog_comfirm);
        // These lookups depend on setContentView having run just above, or findViewById would
        // return null.
        this.text = (TextView) this.findViewById(R.id.text);
        this.comfirm = (TextView) this.findViewById(R.id.comfirm);
        this.cancel = (TextView) this.findViewById(R.id.cancel);
        this.setText(text, left, right);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComfirmDialog.this.dismiss();
            }
        });
    }

    /**
     * Same setup, but the confirm label is always overwritten, even with null or an empty string.
     */
    private void init(Context context, int mWidth, int mHight, String text, String comfirmtext) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，必须在setContentView之前
        this.getWindow().setWindowAnimations(R.style.anim_scale_from_center);
        this.context = context;
        this.mWidth = mWidth;
        this.mHight = mHight;
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.dialog_comfirm);
        this.text = (TextView) this.findViewById(R.id.text);
        this.comfirm = (TextView) this.findViewById(R.id.comfirm);
        this.cancel = (TextView) this.findViewById(R.id.cancel);
        this.setText(text);
        setComfirmText(comfirmtext);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComfirmDialog.this.dismiss();
            }
        });
    }

    private void init(Context context, int mWidth, int mHight, String text) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，必须在setContentView之前
        this.getWindow().setWindowAnimations(R.style.anim_scale_from_center);
        this.context = context;
        this.mWidth = mWidth;
        this.mHight = mHight;
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.dialog_comfirm);
        this.text = (TextView) this.findViewById(R.id.text);
        this.comfirm = (TextView) this.findViewById(R.id.comfirm);
        this.cancel = (TextView) this.findViewById(R.id.cancel);
        this.setText(text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComfirmDialog.this.dismiss();
            }
        });
    }

    /**
     * Confirm has no default listener, so without this call tapping it leaves the dialog open.
     */
    public void setComfirmClick(View.OnClickListener listener) {
        comfirm.setOnClickListener(listener);
    }

    /**
     * This replaces the default dismiss action, so a listener passed here must call dismiss itself
     * if the dialog should close.
     */
    public void setCancelClick(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }


    public void setText(String text) {
        this.text.setText(text);
    }

    public void setComfirmText(String text) {
        this.comfirm.setText(text);
    }


    /**
     * Any empty or null argument is skipped and that view keeps its current text. For example,
     * setText("Quit?", "", "Yes") sets the message and confirm label but keeps the cancel label.
     */
    public void setText(String msg, String left, String right) {
        if (!TextUtils.isEmpty(msg)) {
            this.text.setText(msg);
        }
        if (!TextUtils.isEmpty(left)) {
            this.cancel.setText(left);
        }
        if (!TextUtils.isEmpty(right)) {
            this.comfirm.setText(right);
        }
    }

}
