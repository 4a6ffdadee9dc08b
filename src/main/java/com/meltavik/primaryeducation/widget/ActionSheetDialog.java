/*
 * Builds a bottom action sheet in code from values gathered by chained setters. builder() creates
 * the Dialog and must come before setCancelable or setCanceledOnTouchOutside, which write to it.
 * Title and items are only stored until show(). show() lays out the title row, one row per item
 * and a separate cancel row, then pins the window to the bottom at full width. Calling show()
 * again builds the rows anew on the same dialog.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS style action sheet sliding up from the bottom: an optional title, a list of items and a
 * cancel button. Items are numbered from 1 in the order they were added; a tap closes the sheet
 * and passes that number to the item's listener.
 */
public class ActionSheetDialog {
    private final Context context;
    /**
     * Created by builder(); null until then.
     */
    private Dialog dialog;
    private String title;
    /**
     * names, colors and listeners are parallel lists: index i in each belongs to the same item,
     * and addSheetItem keeps them aligned by adding to all three.
     */
    private final List<String> names = new ArrayList<>();
    private final List<SheetItemColor> colors = new ArrayList<>();
    private final List<OnSheetItemClickListener> listeners = new ArrayList<>();

    public enum SheetItemColor {
        Blue("#037BFF");

        /**
         * A #RRGGBB string for Color.parseColor; getName returns this string, not the constant's
         * name.
         */
        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getName() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onDialogItemClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        names.add(name);
        // A null color falls back to Blue, so show() can parse every item's color; a null listener
        // is allowed, and its row only closes the sheet.
        colors.add(color == null ? SheetItemColor.Blue : color);
        listeners.add(listener);
        return this;
    }

    public void show() {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            list.addView(row(title, "#8F8F8F", 13, d));
        }
        for (int i = 0; i < names.size(); i++) {
            // Numbering starts at 1, so the first item added reports which == 1.
            final int which = i + 1;
            // Copying the number and listener into finals gives each row's click handler its own
            // pair.
            final OnSheetItemClickListener listener = listeners.get(i);
            TextView item = row(names.get(i), colors.get(i).getName(), 17, d);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDialogItemClick(which);
                    }
                    // The sheet closes after the listener returns, and also when there is no
                    // listener.
                    dialog.dismiss();
                }
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // Long lists scroll inside at most 6 rows.
        int maxHeight = (int) (49 * 6 * d);
        // With 7 or more items the scroll area is fixed at six 49dp rows, e.g. 808px at density
        // 2.75; 49dp roughly matches a row's 48dp minimum height plus its 1px gap. Fewer items
        // wrap their content.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                names.size() > 6 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = row("取消", "#037BFF", 17, d);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8dp margin lets the grey root background show as a band between the list and the
        // cancel row.
        lp.topMargin = (int) (8 * d);
        root.addView(cancel, lp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity with a match-parent width makes the sheet span the screen along its
        // bottom edge, with the height wrapping the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView row(String text, String color, int sp, float d) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        // A 48dp minimum height is 132px at density 2.75.
        tv.setMinHeight((int) (48 * d));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 1px bottom margin lets the grey background show through as a divider between the
        // white rows.
        lp.bottomMargin = 1;
        tv.setLayoutParams(lp);
        return tv;
    }
}
