// Stand-in for com.coorchice.library.SuperTextView (not served): a TextView with a filled,
// rounded background colour.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolid(int color) {
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(color);
        fill.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        setBackground(fill);
        return this;
    }
}
