// Stand-in for com.daquexian.flexiblerichtextview.FlexibleRichTextView (not served): shows text whose
// $...$ parts are formulas; the few commands the math screens use are written out as plain symbols.
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FlexibleRichTextView extends LinearLayout {

    private final TextView mText;

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        addView(mText, new LayoutParams(-2, -2));
    }

    public void setText(String text) {
        mText.setText(text.replace("$", "")
                .replaceAll("\\\\frac\\{([^}]*)\\}\\{([^}]*)\\}", "$1/$2")
                .replace("\\times", "×").replace("\\div", "÷").replace("\\square", "□"));
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    public void setTextSize(int sp) {
        mText.setTextSize(sp);
    }
}
