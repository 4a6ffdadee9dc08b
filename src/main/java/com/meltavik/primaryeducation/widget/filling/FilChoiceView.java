package com.meltavik.primaryeducation.widget.filling;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Ordering question text: like FillBlankView, but each blank takes the number of the chosen item.
 */
public class FilChoiceView extends FillBlankView {

    public FilChoiceView(Context context) {
        super(context);
    }

    public FilChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected EditText createBlank() {
        EditText blank = super.createBlank();
        blank.setInputType(InputType.TYPE_CLASS_NUMBER);
        return blank;
    }
}
