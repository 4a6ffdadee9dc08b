/*
 * Draws a writing square with a pink border and dashed centre lines, and records finger strokes on
 * it. Each touch-down starts a stroke that is kept twice, as a Path in paths for drawing and as
 * raw points in strokes for cropping and recognition; moves and the lift extend the latest of
 * both. onDraw paints the grid and then the paths, buildBitmap renders only the paths, cropped and
 * scaled, and returnPoints encodes the points on a 200 scale. reset empties both lists together.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Writing square (田字格) the child writes one character on with a finger. The strokes can be
 * taken as a bitmap or as points for handwriting recognition.
 */
public class GridPaintView extends View {
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * strokes and paths stay index-aligned: entry i of each describes the same stroke, and every
     * add or clear changes both.
     */
    private final List<List<PointF>> strokes = new ArrayList<>();
    private final List<Path> paths = new ArrayList<>();

    public GridPaintView(Context context) {
        this(context, null);
    }

    public GridPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Widths follow screen density: at density 3 the grid line is 3 px and the stroke 24 px.
        float d = context.getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#F2A7A7"));
        gridPaint.setStrokeWidth(d);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(8 * d);
        strokePaint.setColor(Color.BLACK);
    }

    /**
     * One paint draws every path, so a new color also recolors the strokes already on the square.
     */
    public void setPaintColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    /** Clears the square. */
    public void reset() {
        strokes.clear();
        paths.clear();
        invalidate();
    }

    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    /** A square as wide as it is given, no higher than the height it is given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width of exactly 600 and a height of at most 500 give a 500 by 500 square;
        // with an unspecified height the width alone decides.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while a stroke is being
                // written.
                getParent().requestDisallowInterceptTouchEvent(true);
                Path path = new Path();
                path.moveTo(x, y);
                paths.add(path);
                strokes.add(new ArrayList<PointF>());
                strokes.get(strokes.size() - 1).add(new PointF(x, y));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A move or lift with no stroke started, such as one after reset during a gesture,
                // is ignored.
                if (!paths.isEmpty()) {
                    paths.get(paths.size() - 1).lineTo(x, y);
                    strokes.get(strokes.size() - 1).add(new PointF(x, y));
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the later move and up events reach this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The dash effect set for the centre lines stays on the shared paint, so it is cleared
        // first to keep the border solid.
        gridPaint.setPathEffect(null);
        // Inset by one pixel so the border line is not cut off at the view's edge.
        canvas.drawRect(1, 1, w - 1, h - 1, gridPaint);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
        canvas.drawLine(w / 2, 0, w / 2, h, gridPaint);
        canvas.drawLine(0, h / 2, w, h / 2, gridPaint);
        drawStrokes(canvas);
    }

    private void drawStrokes(Canvas canvas) {
        for (Path path : paths) {
            canvas.drawPath(path, strokePaint);
        }
    }

    /**
     * The strokes on a transparent square bitmap of size x size px.
     *
     * @param clearBlank true to crop to the written part first, false to keep the whole square
     */
    public Bitmap buildBitmap(boolean clearBlank, int size) {
        // Kept at least 1 by 1, because creating a bitmap of size 0, as before layout, throws;
        // only the paths are drawn, so the grid is absent and the background is transparent.
        Bitmap full = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        drawStrokes(new Canvas(full));
        Bitmap source = full;
        if (clearBlank && !strokes.isEmpty()) {
            // The box around the points is widened by half the stroke width so the round stroke
            // ends are not cut: points from x 100 to 300 with a 24 px stroke give left 88 and
            // right 312.
            float half = strokePaint.getStrokeWidth() / 2;
            float l = getWidth(), t = getHeight(), r = 0, b = 0;
            for (List<PointF> stroke : strokes) {
                for (PointF p : stroke) {
                    l = Math.min(l, p.x);
                    t = Math.min(t, p.y);
                    r = Math.max(r, p.x);
                    b = Math.max(b, p.y);
                }
            }
            int left = (int) Math.max(0, l - half);
            int top = (int) Math.max(0, t - half);
            int right = (int) Math.min(full.getWidth(), r + half);
            int bottom = (int) Math.min(full.getHeight(), b + half);
            // If clamping leaves no area, the whole square is used.
            if (right > left && bottom > top) {
                source = Bitmap.createBitmap(full, left, top, right - left, bottom - top);
            }
        }
        // Scaling to a square ignores the crop's shape, so a crop 224 wide and 100 high is
        // stretched vertically.
        return Bitmap.createScaledBitmap(source, size, size, true);
    }

    /**
     * The strokes for handwriting recognition: "x,y,x,y,...,-1,0," per stroke, ending with
     * "-1,-1", with coordinates scaled to a 200-wide square (as widget/PointView reads them).
     */
    public StringBuilder returnPoints() {
        StringBuilder sb = new StringBuilder();
        // Example: a width of 600 gives a scale of 1/3, so points (30,60) and (90,120) in one
        // stroke give "10,20,30,40,-1,0,-1,-1"; the int cast truncates, and max(1, width) avoids
        // dividing by zero before layout.
        float scale = 200f / Math.max(1, getWidth());
        for (List<PointF> stroke : strokes) {
            for (PointF p : stroke) {
                sb.append((int) (p.x * scale)).append(',').append((int) (p.y * scale)).append(',');
            }
            sb.append("-1,0,");
        }
        // With no strokes the result is just "-1,-1".
        sb.append("-1,-1");
        return sb;
    }
}
