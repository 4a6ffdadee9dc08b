/*
 * Pops up a handwriting pad over the bottom of the screen. It holds a black-ink GridPaintView with
 * close, clear and commit controls. Close and clear both reset the pad, and close also dismisses
 * the window. Commit, when something has been drawn, renders a bitmap and hands it, together with
 * the pad's recorded points, to the registered OnCommitListener, then resets the pad.
 * backgroundAlpha is a separate helper for dimming the host window.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.widget.GridPaintView;
import com.meltavik.primaryeducation.utils.DensityUtil;

/**
 * 当前文件功能:手写汉字
 */

public class ChineseWriteWordPopWindow extends PopupWindow {
    private final View view;
    private GridPaintView mPaintView;
    private Context context;

    public interface OnCommitListener {
        /**
         * Receives the rendered handwriting and the stroke points that GridPaintView.returnPoints
         * builds.
         */
        void commit(Bitmap bitmap, StringBuilder stroke);
    }

    private OnCommitListener onCommitListener;
    private ImageView ivClose;
    private View mBtnClear;
    private View mBtnCommit;

    /**
     * Inflating with a null root is deliberate here because the view becomes the popup's content,
     * so the lint warning is suppressed.
     */
    @SuppressLint("InflateParams")

    public ChineseWriteWordPopWindow(Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.pop_chinese_write_word, null);
        this.context = context;
        initView();
        initPopWindow();
    }

    private void initView() {
        mBtnClear = view.findViewById(R.id.btn_clear);
        mBtnCommit = view.findViewById(R.id.btn_commit);
        mPaintView = (GridPaintView) view.findViewById(R.id.mPaintView);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        mPaintView.setPaintColor(Color.BLACK);
        //设置关闭按钮
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting before dismissing means a reopened popup starts with an empty pad.
                mPaintView.reset();
                dismiss();
            }
        });

        mBtnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPaintView.reset();
            }
        });
        //提交结果返回回去
        mBtnCommit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty pad makes commit a no-op, with no callback and no reset.
                if (!mPaintView.isEmpty()) {
                    // The second argument is 50 dp converted to pixels for the current screen
                    // density.
                    Bitmap bitmap = mPaintView.buildBitmap(false, DensityUtil.dip2px(context, 50));
                    // With no listener set, the drawing is neither delivered nor cleared.
                    if (onCommitListener != null) {
                        onCommitListener.commit(bitmap, mPaintView.returnPoints());
                        // The pad is cleared only after the listener returns, so the points are
                        // read before the reset.
                        mPaintView.reset();
                    }
                }
            }

        });
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    private void initPopWindow() {
        setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不可获取焦点
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_style_bottom);
    }


    /**
     * Changes the given activity's window alpha and adds FLAG_DIM_BEHIND; this class never calls
     * it, so restoring the alpha, for example with 1f, is up to the caller.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
