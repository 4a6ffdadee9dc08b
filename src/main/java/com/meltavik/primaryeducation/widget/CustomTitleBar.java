package com.meltavik.primaryeducation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;

/**
 * Title bar of the screens: a back button on the left, the title in the middle and an optional
 * text or image button on the right. Taps go to the LeftClickListener / RightClickListener.
 */
public class CustomTitleBar extends FrameLayout {
    private View barLayout;
    private TextView tvLeft;
    private TextView tvMiddle;
    private TextView tvRight;
    private LeftClickListener leftClickListener;
    private RightClickListener rightClickListener;
    private boolean middleColorSet;

    public interface LeftClickListener {
        void onLeftClick();
    }

    public interface RightClickListener {
        void onRightClick();
    }

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this);
        barLayout = findViewById(R.id.bar_layout);
        tvLeft = (TextView) findViewById(R.id.tvLeftTitle);
        tvMiddle = (TextView) findViewById(R.id.tvMiddleTitle);
        tvRight = (TextView) findViewById(R.id.tvRightTitle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        tvMiddle.setText(a.getString(R.styleable.CustomTitleBar_middle_title));
        tvRight.setText(a.getString(R.styleable.CustomTitleBar_right_title));
        a.recycle();
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onLeftClick();
                }
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onRightClick();
                }
            }
        });
    }

    /** The back arrow shows only on a bar whose screen takes its taps. */
    public void setLeftClickListener(LeftClickListener listener) {
        this.leftClickListener = listener;
        tvLeft.setVisibility(listener != null ? VISIBLE : INVISIBLE);
    }

    public void setRightClickListener(RightClickListener listener) {
        this.rightClickListener = listener;
    }

    public void setMiddleTitle(String title) {
        tvMiddle.setText(title);
    }

    public void setMiddleTextColor(int color) {
        middleColorSet = true;
        tvMiddle.setTextColor(color);
    }

    /** Words and arrow are white on a dark bar, dark on a light one (however the bar got its colour). */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        Drawable bg = barLayout.getBackground();
        if (bg instanceof ColorDrawable) {
            int c = ((ColorDrawable) bg).getColor();
            int text = Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 > 160000
                    ? Color.parseColor("#37394B") : Color.WHITE;
            tvLeft.setTextColor(text);
            tvRight.setTextColor(text);
            if (!middleColorSet) {
                tvMiddle.setTextColor(text);
            }
        }
        super.dispatchDraw(canvas);
    }

    public void setRightTitle(String title) {
        tvRight.setText(title);
    }

    /** Background colour of the bar (a colour value, not a resource id). */
    public void setRootColor(int color) {
        barLayout.setBackgroundColor(color);
    }

    /** Replaces the back arrow with the image resource. */
    public void setLeftImage(int resId) {
        tvLeft.setText("");
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /** Shows the image resource as the right button, in place of any text. */
    public void setRightImage(int resId) {
        tvRight.setText("");
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }
}
