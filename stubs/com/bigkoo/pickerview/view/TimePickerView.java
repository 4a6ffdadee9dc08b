// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not served): a dialog with a
// wheel per shown field (year, month, day) kept within the range; "确定" reports the chosen date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder mOptions;
    private final Dialog mDialog;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        mDialog = new Dialog(options.context);
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        Button cancel = new Button(options.context);
        cancel.setText("取消");
        Button confirm = new Button(options.context);
        confirm.setText("确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        content.addView(bar);
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels);
        // Only year, month and day wheels exist here, so hours, minutes and seconds turned on in
        // type are never shown, unlike the library, which adds a wheel for each.
        mYear = wheel(wheels, 0);
        mMonth = wheel(wheels, 1);
        mDay = wheel(wheels, 2);

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        mYear.setMinValue(options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900);
        mYear.setMaxValue(options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100);
        mYear.setValue(date.get(Calendar.YEAR));
        updateBounds();
        mMonth.setValue(date.get(Calendar.MONTH) + 1);
        updateBounds();
        mDay.setValue(date.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateBounds();
            }
        };
        mYear.setOnValueChangedListener(change);
        mMonth.setOnValueChangedListener(change);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(mYear.getValue(), mMonth.getValue() - 1, mOptions.type[2] ? mDay.getValue() : 1);
                mDialog.dismiss();
                mOptions.listener.onTimeSelect(chosen.getTime(), v);
            }
        });
        mDialog.setContentView(content);
        mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the alpha of outSideColor is used, as the dim amount, and its colour is dropped;
        // the library paints the area outside the picker with the full colour.
        mDialog.getWindow().setDimAmount(Color.alpha(options.outSideColor) / 255f);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private NumberPicker wheel(LinearLayout parent, final int field) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setWrapSelectorWheel(false);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + mOptions.labels[field];
            }
        });
        picker.setVisibility(mOptions.type[field] ? View.VISIBLE : View.GONE);
        parent.addView(picker);
        return picker;
    }

    /** Limits month and day to the range and to the chosen month's length. */
    private void updateBounds() {
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        int year = mYear.getValue();
        boolean firstYear = start != null && year == start.get(Calendar.YEAR);
        boolean lastYear = end != null && year == end.get(Calendar.YEAR);
        mMonth.setMinValue(firstYear ? start.get(Calendar.MONTH) + 1 : 1);
        mMonth.setMaxValue(lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = mMonth.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        boolean firstMonth = firstYear && month == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == end.get(Calendar.MONTH) + 1;
        mDay.setMinValue(firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1);
        mDay.setMaxValue(lastMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** false: the back key does not close the dialog. */
    public void setKeyBackCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        if (cancelable) {
            mDialog.setCanceledOnTouchOutside(mOptions.outSideCancelable);
        }
    }

    public void show() {
        mDialog.show();
    }
}
