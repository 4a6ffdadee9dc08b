/*
 * Draws a pill-shaped bar in onDraw: a light track over the whole view, an orange fill whose width
 * is current/total of the view width, a label at the left and an optional percent at the right.
 * Each setter only stores its value and calls invalidate, so they can be called in any order and
 * the next draw uses the latest values.
 */
package com.meltavik.primaryeducation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded bar of a knowledge point: filled by current / total, the point's name on the left and
 * its score in percent on the right.
 */
public class SaleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private String text = "";
    /**
     * Starts at -1, so no percent is drawn until setFraction gives a value of zero or more.
     */
    private int fraction = -1;
    private int total = 100;
    private int current;

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    /** Score shown on the right; a negative score is not shown. */
    public void setFraction(int fraction) {
        this.fraction = fraction;
        invalidate();
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 28dp unless the parent imposes an exact or smaller size; width
        // follows the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float radius = h / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFE9C7"));
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // No fill is drawn when total is zero or less or current is zero or less. The ratio is
        // capped at 1: with total 100 on a 300px bar, current 45 fills 135px and current 150 fills
        // all 300px.
        if (total > 0 && current > 0) {
            paint.setColor(Color.parseColor("#F6A730"));
            rect.set(0, 0, getWidth() * Math.min(1f, current / (float) total), h);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        paint.setTextSize(h * 0.45f);
        paint.setColor(Color.parseColor("#333333"));
        // Ascent is negative, so subtracting half of ascent plus descent centers the text's height
        // on the middle of the bar.
        float baseline = h / 2 - (paint.ascent() + paint.descent()) / 2;
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text, radius, baseline, paint);
        if (fraction >= 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(fraction + "%", getWidth() - radius, baseline, paint);
        }
    }
}
