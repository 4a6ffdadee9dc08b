/*
 * Draws a score ring: a grey full-circle track, a coloured arc clockwise from the top covering
 * progress percent, the number centred inside, and optionally 60 tick marks around the outside.
 * showAnimation drives progress from 0 to the clamped score through a ValueAnimator and
 * invalidates on every frame, so onDraw repaints with the current value. All sizes come from the
 * display density, and the arc switches colour at 70.
 */
package com.meltavik.primaryeducation.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Score ring of the result screens: a circular track filled clockwise up to the score (0-100)
 * with the score written in the middle, optionally with tick marks around it.
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private boolean showTick = true;
    /**
     * The value currently drawn, 0 to 100; only the animator changes it.
     */
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setShowTick(boolean showTick) {
        this.showTick = showTick;
        invalidate();
    }

    /** Animates the ring from 0 to score over duration ms. */
    public void showAnimation(int score, int duration) {
        // The score is clamped first, so 120 animates to 100 and -5 to 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, Math.max(0, Math.min(100, score)));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** A ring 160dp across, or less where the parent gives less room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (160 * density);
        int w = resolveSize(size, widthMeasureSpec);
        // The height is the 160dp size capped by the resolved width, so a ring squeezed to 100px
        // wide also asks for only 100px of height.
        setMeasuredDimension(w, resolveSize(Math.min(size, w), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 10 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius leaves one stroke width inside the smaller half-dimension; for example, a
        // 160dp view at density 2 gives cx 160, stroke 20 and r 140.
        float r = Math.min(cx, cy) - stroke;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (showTick) {
            paint.setStrokeWidth(2 * density);
            paint.setColor(Color.parseColor("#DDDDDD"));
            // The 60 ticks sit 6 degrees apart and run from 0.4 of a stroke to a full stroke
            // outside r; r then shrinks by one stroke so the ring sits inside the ticks.
            for (int i = 0; i < 60; i++) {
                double a = Math.toRadians(i * 6);
                canvas.drawLine(cx + (float) Math.cos(a) * (r + stroke * 0.4f), cy + (float) Math.sin(a) * (r + stroke * 0.4f),
                        cx + (float) Math.cos(a) * (r + stroke), cy + (float) Math.sin(a) * (r + stroke), paint);
            }
            r -= stroke;
        }
        paint.setStrokeWidth(stroke);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor(progress >= 70 ? "#5FC6B1" : "#FB6D55"));
        // -90 starts the arc at twelve o'clock; progress 75 sweeps 270 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r * 0.6f);
        paint.setColor(Color.parseColor("#333333"));
        // Shifting the baseline by half of ascent plus descent centres the digits vertically on
        // cy.
        canvas.drawText(String.valueOf(progress), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
