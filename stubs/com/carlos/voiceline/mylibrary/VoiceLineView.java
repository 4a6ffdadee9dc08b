// Stand-in for com.carlos.voiceline.mylibrary.VoiceLineView (not served): a horizontal wave line
// whose height follows the last volume given (0-100).
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mVolume;

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setVolume(int volume) {
        mVolume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // a line: as wide as the layout gives, 48 dp high unless the layout gives a height
        int line = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(line, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float amplitude = mid * mVolume / 100f;
        float step = getWidth() / 40f;
        for (int i = 0; i < 40; i++) {
            // a sine envelope: highest in the middle, flat at both ends
            double x1 = Math.sin(Math.PI * i / 40) * Math.sin(i * 1.3);
            double x2 = Math.sin(Math.PI * (i + 1) / 40) * Math.sin((i + 1) * 1.3);
            canvas.drawLine(i * step, mid - (float) (amplitude * x1), (i + 1) * step, mid - (float) (amplitude * x2), mPaint);
        }
    }
}
