package com.meltavik.primaryeducation.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that does not scroll by itself: it measures all its rows, so the page around it
 * (a ScrollView) does the scrolling.
 */
public class NoSlideRecycleview extends RecyclerView {

    public NoSlideRecycleview(Context context) {
        super(context);
    }

    public NoSlideRecycleview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
