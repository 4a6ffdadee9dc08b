/*
 * A text view that draws handwritten strokes over its text, parsed from a comma-separated point
 * string by setPointPath. Parsing fills mLines with one point list per stroke. onDraw then
 * rebuilds a Path from those lists, scales it to the view width and strokes it in black at 5 dp.
 */
package com.meltavik.primaryeducation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meltavik.primaryeducation.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PointView extends AppCompatTextView {
    private List<List<Point>> mLines = new ArrayList<List<Point>>();
    private Paint mPaint;
    private Path mPath;
    private int strokeWidth;
    private float mScale;

    private String pointPath;

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        strokeWidth = DensityUtil.dip2px(getContext(), 5);
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();// 得到宽度
        // Coordinates are treated as a 200-unit-wide space. A 300-pixel view gives 300000/200 =
        // 1500, then 1.5; the integer division keeps three decimal places of the ratio.
        mScale = (float) ((width * 1000 / 200) / 1000.0);//等比缩放
        mPaint.setStrokeWidth(strokeWidth);
        // A fresh Path is made on each draw, so strokes are not appended again on every redraw.
        mPath = new Path();
        for (int i = 0; i < mLines.size(); i++) {
            if (i == mLines.size() - 1) {
                canvas.drawPath(mPath, mPaint);//在mLines数据结束时再绘制
            } else {
                List<Point> mLine = mLines.get(i);
                for (int j = 0; j < mLine.size(); j++) {
                    if (j == 0) {//连线起始位mLines的X,Y坐标
                        mPath.moveTo(mLine.get(j).x * mScale, mLine.get(j).y * mScale);
                    } else {
                        mPath.lineTo(mLine.get(j).x * mScale, mLine.get(j).y * mScale);
                    }
                }
            }
        }
    }

    public void setPointPath(String pointPath) {
        addpoint(pointPath);
        invalidate();
    }

    private void addpoint(String pointPath) {
        mPath.reset();
        mLines.clear();
        // Strokes are separated by the marker -1,0, and each stroke is a flat list of x,y pairs.
        // For example, "10,20,30,40,-1,0,50,60" gives two strokes, (10,20)(30,40) and (50,60). A
        // non-numeric entry makes parseInt throw NumberFormatException.
        String[] strings = pointPath.split(",-1,0,");
        for (int k = 0; k < strings.length; k++) {
            String[] strings1 = strings[k].split(",");
            List<Point> mLine = new ArrayList<Point>();
            for (int i = 0; i < strings1.length; i++) {
                if (i % 2 == 0) {
                    Point point = new Point();
                    point.x = Integer.parseInt(strings1[i]);
                    point.y = Integer.parseInt(strings1[i + 1]);
                    mLine.add(point);
                }
            }
            mLines.add(mLine);
        }
    }
}
