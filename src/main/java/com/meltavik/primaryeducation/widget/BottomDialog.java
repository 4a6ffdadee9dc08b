/*
 * A bottom-anchored dialog with two rows of three options. onCreate sets the layout and window,
 * then initView wires the six rows to onClick. Each tap updates one of two selection fields, turns
 * the chosen label red and the other two gray, and reports both values through the registered
 * listener. The first row sets one to 1, 2 or 3, and the second row sets two to 3, 4 or 5.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;

public class BottomDialog extends Dialog implements View.OnClickListener {
    /**
     * Used in onClick to load the red and gray label drawables.
     */
    private Context context;
    /**
     * These hold the values reported, not row positions. Before any tap the pair is (1, 3), which
     * matches the first option of each row.
     */
    private int one = 1, two = 3;
    private TextView txt_one_1, txt_one_2, txt_one_3;  //一级选项
    private TextView txt_two_1, txt_two_2, txt_two_3;  //二级选项

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public BottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches the content view
        // set here.
        this.setContentView(R.layout.bottom_dialog);
        //弹框显示在底部
        Window window = this.getWindow();
        // The window sits at the bottom with the slide animation, spans the screen width and is as
        // tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        //获取控件
        initView();
    }

    /**
     * Only the rows receive taps, while the labels are just restyled. The label fields stay null
     * until this runs from onCreate.
     */
    private void initView() {
        RelativeLayout re_one_1 = (RelativeLayout) this.findViewById(R.id.re_one_1);
        RelativeLayout re_one_2 = (RelativeLayout) this.findViewById(R.id.re_one_2);
        RelativeLayout re_one_3 = (RelativeLayout) this.findViewById(R.id.re_one_3);
        RelativeLayout re_two_1 = (RelativeLayout) this.findViewById(R.id.re_two_1);
        RelativeLayout re_two_2 = (RelativeLayout) this.findViewById(R.id.re_two_2);
        RelativeLayout re_two_3 = (RelativeLayout) this.findViewById(R.id.re_two_3);

        txt_one_1 = (TextView) this.findViewById(R.id.txt_one_1);
        txt_one_2 = (TextView) this.findViewById(R.id.txt_one_2);
        txt_one_3 = (TextView) this.findViewById(R.id.txt_one_3);
        txt_two_1 = (TextView) this.findViewById(R.id.txt_two_1);
        txt_two_2 = (TextView) this.findViewById(R.id.txt_two_2);
        txt_two_3 = (TextView) this.findViewById(R.id.txt_two_3);

        re_one_1.setOnClickListener(this);
        re_one_2.setOnClickListener(this);
        re_one_3.setOnClickListener(this);
        re_two_1.setOnClickListener(this);
        re_two_2.setOnClickListener(this);
        re_two_3.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            // First-row taps set one and then break, so the shared call at the end reports the
            // pair.
            case R.id.re_one_1:
                one = 1;
                txt_one_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_one_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_one_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                break;
            case R.id.re_one_2:
                one = 2;
                txt_one_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_one_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_one_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                break;
            case R.id.re_one_3:
                one = 3;
                txt_one_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_one_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_one_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                break;
            // Second-row positions map to 3, 4 and 5. For example, tapping re_one_3 and then
            // re_two_2 reports (3, 4).
            case R.id.re_two_1:
                two = 3;
                txt_two_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_two_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_two_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                onCallbackListener.onDialogCallback(one, two);
                // Returning here keeps the trailing call below from reporting the same pair twice.
                return;
            case R.id.re_two_2:
                two = 4;
                txt_two_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_two_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_two_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                onCallbackListener.onDialogCallback(one, two);
                return;
            case R.id.re_two_3:
                two = 5;
                txt_two_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_two_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_two_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                onCallbackListener.onDialogCallback(one, two);
                return;
        }
        // First-row taps reach this line, so a first-level change is reported at once with the
        // current two, e.g. (2, 3) if no second-row tap came before.
        onCallbackListener.onDialogCallback(one, two);
    }

    /**
     * Called once per row tap with one in 1–3 and two in 3–5.
     */
    public interface onCallbackListener {					//设置接口
        void onDialogCallback(int one, int two);
    }

    BottomDialog.onCallbackListener onCallbackListener;        //创建自己的接口对象

    /**
     * setOncallback must run before any tap, since every branch of onClick calls this listener.
     * Only one listener is held.
     */
    public void setOncallback(onCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }
}
