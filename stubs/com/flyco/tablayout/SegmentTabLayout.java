// Stand-in for com.flyco.tablayout.SegmentTabLayout (FlycoTabLayout, support build not served):
// a row of equal segments from setTabData; the current one is filled.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * XML tab attributes are ignored: the current tab is always filled dark grey with white text, and
 * the others are clear with dark grey text.
 */
public class SegmentTabLayout extends LinearLayout {

    private OnTabSelectListener mListener;
    private int mCurrent;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The library throws on empty titles; here an empty array leaves no tabs and sets the current
     * index to -1.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrent) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, -1, 1));
        }
        setCurrentTab(Math.min(mCurrent, titles.length - 1));
    }

    public void setCurrentTab(int position) {
        mCurrent = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == position ? Color.DKGRAY : Color.TRANSPARENT);
            tab.setTextColor(i == position ? Color.WHITE : Color.DKGRAY);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
