/*
 * Shows the dialog offered after one character is finished, with a rewrite button and a next
 * button whose taps go to listeners the caller supplies. It follows the same pattern as the
 * two-button common dialog: tapping outside does not cancel it, it never dismisses itself, and its
 * views exist only after initView, which the themed constructor runs.
 */
package com.meltavik.primaryeducation.chinesemodels.strokemodel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;

public class StrokeFinishDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView rewrite;

    private TextView next;

    /**
     * Null by default, in which case a rewrite tap does nothing; set through
     * setReWriteClickListener.
     */
    public reWriteClickListener reWriteClickListener;

    public nextClickListener nextClickListener;

    public interface reWriteClickListener
    {
        void reWriteClick();
    }

    public interface nextClickListener
    {
        void nextClick();
    }

    public StrokeFinishDialog(Context context) {
        super(context, 0);
        this.context = context;
    }

    public StrokeFinishDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView()
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = context;
        //点击对话框外部时不取消对话框
        this.setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_stroke_finish);
        rewrite = findViewById(R.id.btn_rewrite);
        next = findViewById(R.id.btn_next);
        rewrite.setOnClickListener(this);
        next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Routes by view id; the rewrite and next buttons are the only views given this listener.
        switch (v.getId()) {

            case R.id.btn_rewrite:
                if (reWriteClickListener != null) {
                    reWriteClickListener.reWriteClick();
                }
                break;

            case R.id.btn_next:
                if (nextClickListener != null) {
                    nextClickListener.nextClick();
                }
                break;
            default:
                break;
        }
    }

    public void setReWriteClickListener(reWriteClickListener listener)
    {
        this.reWriteClickListener = listener;
    }

    public void setNextClickListener(nextClickListener listener)
    {
        this.nextClickListener = listener;
    }
}
