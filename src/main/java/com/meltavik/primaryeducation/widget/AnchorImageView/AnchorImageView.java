package com.meltavik.primaryeducation.widget.AnchorImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.Map;
import java.util.TreeMap;

/**
 * Page image of a point-read book with tappable anchors (sentences). Anchors are given in the
 * image's pixel coordinates and mapped onto the shown image. A tap on an anchor goes to
 * onAnchorClick, a tap elsewhere to onClickOut. The current anchor is outlined, and with
 * setIShowClickableAnchor(true) every anchor gets a light outline.
 */
public class AnchorImageView extends AppCompatImageView {
    private TreeMap<Integer, Anchor> anchors = new TreeMap<>();
    private Anchor currentAnchor;
    private boolean showClickable;
    private OnAnchorClickListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public interface OnAnchorClickListener {
        /**
         * @param rectAnchor  the anchor's bounds on the view
         * @param widthRatio  shown width / image width
         * @param heightRatio shown height / image height
         * @param position    the anchor's key in the map
         */
        void onAnchorClick(Anchor anchor, RectF rectAnchor, int id, float widthRatio, float heightRatio, int position);

        void onClickOut(boolean outOfAnchor);
    }

    public AnchorImageView(Context context) {
        this(context, null);
    }

    public AnchorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Sizes the view to its container (width and height in px). */
    public void setParentWidthHeight(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && width > 0 && height > 0) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void setOnAnchorClickListener(OnAnchorClickListener listener) {
        this.listener = listener;
    }

    public void setIShowClickableAnchor(boolean show) {
        this.showClickable = show;
        invalidate();
    }

    public void setAnchors(TreeMap<Integer, Anchor> anchors) {
        this.anchors = anchors == null ? new TreeMap<Integer, Anchor>() : anchors;
        currentAnchor = null;
        invalidate();
    }

    public void setCurrentClickAnchor(Anchor anchor) {
        this.currentAnchor = anchor;
        invalidate();
    }

    // Maps the anchor from image pixels to view pixels; false while no image is shown.
    private boolean mapAnchor(Anchor anchor, RectF out) {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return false;
        }
        out.set(anchor.left, anchor.top, anchor.right, anchor.bottom);
        // the drawable is drawn at its bounds: under FIT_XY, which sets no matrix, the whole view
        Matrix m = new Matrix(getImageMatrix());
        m.preScale((float) d.getBounds().width() / d.getIntrinsicWidth(), (float) d.getBounds().height() / d.getIntrinsicHeight());
        m.mapRect(out);
        out.offset(getPaddingLeft(), getPaddingTop());
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null) {
            return super.onTouchEvent(event);
        }
        for (Map.Entry<Integer, Anchor> e : anchors.entrySet()) {
            RectF r = new RectF();
            if (mapAnchor(e.getValue(), r) && r.contains(event.getX(), event.getY())) {
                float wr = r.width() / Math.max(1, e.getValue().right - e.getValue().left);
                float hr = r.height() / Math.max(1, e.getValue().bottom - e.getValue().top);
                listener.onAnchorClick(e.getValue(), r, e.getValue().id, wr, hr, e.getKey());
                return true;
            }
        }
        listener.onClickOut(true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Anchor anchor : anchors.values()) {
            boolean isCurrent = anchor.equals(currentAnchor);
            if ((showClickable || isCurrent) && mapAnchor(anchor, rect)) {
                paint.setColor(isCurrent ? Color.parseColor("#FF9F09") : Color.parseColor("#6657AEFE"));
                canvas.drawRoundRect(rect, 6, 6, paint);
            }
        }
    }
}
