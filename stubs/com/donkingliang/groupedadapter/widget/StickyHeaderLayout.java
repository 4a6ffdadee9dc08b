// Stand-in for com.donkingliang.groupedadapter.widget.StickyHeaderLayout (GroupedRecyclerViewAdapter library,
// not served): the frame around a grouped list. Headers scroll with the list; they are never pinned.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app only ever passes false, which is how this frame behaves anyway. */
    public void setSticky(boolean sticky) {
    }
}
