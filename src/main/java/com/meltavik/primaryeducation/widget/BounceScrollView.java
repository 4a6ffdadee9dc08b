/*
 * Lets the first child be dragged past the top or bottom of the scroll range by half the finger's
 * travel and animates it back when the finger lifts. onTouchEvent keeps two fields across events:
 * lastY, the previous finger position, and offset, the child's current translation. While offset
 * is nonzero, move events are consumed so the ScrollView itself does not scroll.
 */
package com.meltavik.primaryeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView whose content can be pulled past the top or bottom edge by half the finger's travel
 * and springs back on release.
 */
public class BounceScrollView extends ScrollView {
    /**
     * -1 means there is no previous position, so the first move after a reset gives dy 0 instead
     * of a jump.
     */
    private float lastY = -1;
    private float offset;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor turns off the built-in over-scroll effect; a view made in code
        // with the one-argument constructor keeps it.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Example: lastY 100 and y 140 give dy 40, which adds 20 to offset below.
                float dy = lastY < 0 ? 0 : y - lastY;
                lastY = y;
                boolean atTop = getScrollY() == 0;
                // The bottom is reached when scrollY gets to the child's height minus this view's
                // height; if the content is shorter than the view, that difference is negative, so
                // both edges count at once.
                boolean atBottom = getScrollY() >= child.getHeight() - getHeight();
                if (offset != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float next = offset + dy / 2;
                    // A pull pushed back past the resting place ends there.
                    offset = (offset > 0 && next < 0) || (offset < 0 && next > 0) ? 0 : next;
                    child.setTranslationY(offset);
                    if (offset != 0) {
                        // Consuming the event keeps the ScrollView still while the child is
                        // displaced; once offset is back to 0, the event falls through to normal
                        // scrolling.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (offset != 0) {
                    offset = 0;
                    // offset is zeroed at once so the next gesture starts from rest, while the 300
                    // ms animation moves the child back.
                    child.animate().translationY(0).setDuration(300).start();
                }
                break;
            default:
                // Any other action, such as the finger going down, sets the reference point for
                // the next move.
                lastY = ev.getY();
                break;
        }
        return super.onTouchEvent(ev);
    }
}
