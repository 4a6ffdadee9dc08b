/*
 * A text view that reports taps on its right or left compound drawable to separate listeners and
 * hands every other touch to normal text-view handling. Only the finger-up event is inspected, and
 * the right drawable is checked before the left.
 */
package com.meltavik.primaryeducation.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomTextView extends AppCompatTextView{

    /**
     * Indexes into the array from getCompoundDrawables, which is ordered left, top, right, bottom.
     */
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;
    private DrawableLeftListener mLeftListener;
    private DrawableRightListener mRightListener;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableLeftListener(DrawableLeftListener listener){
        this.mLeftListener=listener;
    }
    public void setDrawableRightListener(DrawableRightListener listener){
        this.mRightListener=listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                // The hit test uses only the drawable's bounds width, measured from the view's
                // right edge. With a 300-pixel-wide view and a 40-pixel drawable, any x of 260 or
                // more counts.
                if(mRightListener!=null){
                    Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
                    if (drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width())) {
                        mRightListener.onDrawableRightClick(this);
                        // Returning true consumes the event, so the superclass does not also treat
                        // it as an ordinary click.
                        return true;
                    }
                }

                if(mLeftListener!=null){
                    Drawable drawableLeft = getCompoundDrawables()[DRAWABLE_LEFT];
                    // Same test from the left edge, so x from 0 up to the drawable's width counts.
                    if (drawableLeft != null && event.getX() <= drawableLeft.getBounds().width()) {
                        mLeftListener.onDrawableLeftClick(this);
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 图片右边被点击监听器
     */
    public interface DrawableRightListener{
        public void onDrawableRightClick(View view);
    }

    /**
     * 图片左边被点击监听器
     */
    public interface DrawableLeftListener{
        public void onDrawableLeftClick(View view);
    }


}
