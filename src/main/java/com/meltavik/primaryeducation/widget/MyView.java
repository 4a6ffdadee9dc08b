package com.meltavik.primaryeducation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the lines of a matching question between two columns of items. Points are numbered row
 * by row: even numbers on the left edge, odd numbers on the right edge (0 and 1 are row one).
 * Each point ends at most one line; a new line through a point replaces the old one.
 */
public class MyView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<int[]> lines = new ArrayList<>();
    private int lineNumber = 8;

    public MyView(Context context) {
        this(context, null);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FB6D55"));
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /** Number of points, both columns together (8 for four rows). */
    public void setLineNumber(int number) {
        this.lineNumber = number;
        lines.clear();
        invalidate();
    }

    /** Joins point a and point b. */
    public void setLine(int a, int b) {
        if (a == b) {
            return;
        }
        for (int i = lines.size() - 1; i >= 0; i--) {
            int[] l = lines.get(i);
            if (l[0] == a || l[1] == a || l[0] == b || l[1] == b) {
                lines.remove(i);
            }
        }
        lines.add(new int[]{a, b});
        invalidate();
    }

    /** The lines as "a b" strings, e.g. "0 5". */
    public List<String> getList() {
        List<String> list = new ArrayList<>();
        for (int[] l : lines) {
            list.add(l[0] + " " + l[1]);
        }
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rows = Math.max(1, lineNumber / 2);
        float rowHeight = getHeight() / (float) rows;
        for (int[] l : lines) {
            canvas.drawLine(x(l[0]), (l[0] / 2 + 0.5f) * rowHeight, x(l[1]), (l[1] / 2 + 0.5f) * rowHeight, paint);
        }
    }

    private float x(int point) {
        return point % 2 == 0 ? 0 : getWidth();
    }
}
