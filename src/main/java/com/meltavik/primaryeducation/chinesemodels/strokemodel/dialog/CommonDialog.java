/*
 * Shows a title-less dialog with a settable title and two settable button labels, and passes each
 * button tap to a listener the caller supplies. Tapping outside does not cancel it, and it never
 * dismisses itself, so each listener must call dismiss. The layout and button views are set up in
 * initView, which the constructor taking a theme runs, and the text setters write into those
 * views.
 */
package com.meltavik.primaryeducation.chinesemodels.strokemodel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView btnOne;

    private TextView btnTwo;

    private TextView title;

    /**
     * Public, but normally set through setbtnOneClickListener; while it is null a tap on the first
     * button does nothing.
     */
    public btnOneClickListener btnOneClickListener;

    public btnTwoClickListener btnTwoClickListener;

    public interface btnOneClickListener
    {
        void btnOneClick();
    }

    public interface btnTwoClickListener
    {
        void btnTwoClick();
    }

    public void setBtnOneText(String s) {
        btnOne.setText(s);
    }

    public void setBtnTwoText(String s) {
        btnTwo.setText(s);
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    public CommonDialog(Context context) {
        super(context, 0);
        this.context = context;
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView()
    {
        // Must come before setContentView, because Dialog rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = context;
        //点击对话框外部时不取消对话框
        this.setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_common);
        btnOne = findViewById(R.id.btn_one);
        btnTwo = findViewById(R.id.btn_two);
        title = findViewById(R.id.title);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; only the two buttons registered in initView reach
        // here.
        switch (v.getId()) {

            case R.id.btn_one:
                if (btnOneClickListener != null) {
                    btnOneClickListener.btnOneClick();
                }
                break;

            case R.id.btn_two:
                if (btnTwoClickListener != null) {
                    btnTwoClickListener.btnTwoClick();
                }
                break;
            default:
                break;
        }
    }

    public void setbtnOneClickListener(btnOneClickListener listener)
    {
        this.btnOneClickListener = listener;
    }

    public void setbtnTwoClickListener(btnTwoClickListener listener)
    {
        this.btnTwoClickListener = listener;
    }
}
