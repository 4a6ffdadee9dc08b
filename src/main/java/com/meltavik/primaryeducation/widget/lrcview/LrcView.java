/*
 * Keeps the lyrics as two parallel lists, times in ms sorted ascending and their texts, plus
 * current, the index drawn at the vertical center. loadLrcByUrl parses the file on a worker thread
 * and posts the result to the UI thread, where setLrc replaces both lists. updateTime moves
 * current as playback advances. In drag mode, onTouchEvent changes dragOffset, centerLine maps the
 * offset to a line, and endDrag returns the view to current after a play tap or three seconds
 * after the finger lifts.
 */
package com.meltavik.primaryeducation.widget.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lyrics view: loads an LRC file, keeps the line of the playing time in the middle, highlighted.
 * When draggable, the lyrics can be scrolled by hand; the line in the middle then shows its time
 * and a play mark, and tapping the mark passes that time to the OnPlayClickListener.
 */
public class LrcView extends View {
    /**
     * Matches one time tag: minutes, seconds and an optional fraction after a dot or colon, such
     * as [01:02.50] or [01:02].
     */
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");
    private final List<Long> times = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int current;
    private float dragOffset;
    private boolean dragging;
    private float downY;
    private float lastY;
    private boolean draggable;
    private OnPlayClickListener onPlayClickListener;
    private String loadingUrl;
    /**
     * Leaves drag mode and drops the offset, so the next draw centers current again.
     */
    private final Runnable endDrag = new Runnable() {
        @Override
        public void run() {
            dragging = false;
            dragOffset = 0;
            invalidate();
        }
    };

    public interface OnPlayClickListener {
        /** Returns true when playback moved to time (ms), which ends the drag. */
        boolean onPlayClick(long time);
    }

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        lineHeight = 36 * d;
        paint.setTextSize(16 * d);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Downloads and shows the LRC file at url; an empty url clears the lyrics. */
    public void loadLrcByUrl(final String url) {
        // Recorded before the thread starts, so a load that finishes after a newer call is
        // discarded by the check in the posted runnable.
        loadingUrl = url;
        setLrc(new ArrayList<Long>(), new ArrayList<String>());
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Long> t = new ArrayList<>();
                final List<String> s = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        parseLine(line, t, s);
                    }
                } catch (Exception e) {
                    t.clear();
                    s.clear();
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(loadingUrl)) {
                            setLrc(t, s);
                        }
                    }
                });
            }
        }).start();
    }

    // "[00:12.30][01:02.00]text" gives one line per time tag, kept sorted by time.
    private static void parseLine(String line, List<Long> t, List<String> s) {
        Matcher m = TIME.matcher(line);
        List<Long> lineTimes = new ArrayList<>();
        int end = 0;
        // Only tags that follow one another from the start of the line count; the loop stops at
        // the first gap, and the rest of the line becomes the text.
        while (m.find() && m.start() == end) {
            long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
            if (m.group(3) != null) {
                // The fraction is padded or cut to three digits, so "5" and "50" both give 500 ms
                // and "123" gives 123 ms; [01:02.5] gives 60000 + 2000 + 500 = 62500.
                String frac = (m.group(3) + "00").substring(0, 3);
                ms += Long.parseLong(frac);
            }
            lineTimes.add(ms);
            end = m.end();
        }
        String text = line.substring(end).trim();
        for (Long time : lineTimes) {
            int i = 0;
            // Each time is inserted after any equal time, which keeps the list sorted and equal
            // times in file order; a line without tags adds nothing.
            while (i < t.size() && t.get(i) <= time) {
                i++;
            }
            t.add(i, time);
            s.add(i, text);
        }
    }

    private void setLrc(List<Long> t, List<String> s) {
        times.clear();
        texts.clear();
        times.addAll(t);
        texts.addAll(s);
        current = 0;
        invalidate();
    }

    /** Moves the highlight to the line playing at time (ms). */
    public void updateTime(long time) {
        // Picks the last line whose time is not after the given time; before the first tag, or
        // with no lyrics, the index stays 0.
        int line = 0;
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) <= time) {
                line = i;
            }
        }
        if (line != current) {
            current = line;
            invalidate();
        }
    }

    public void setDraggable(boolean draggable, OnPlayClickListener listener) {
        this.draggable = draggable;
        this.onPlayClickListener = listener;
    }

    // Line shown in the middle while dragging.
    private int centerLine() {
        // A downward drag gives a positive offset and moves to earlier lines. With lineHeight 72
        // and dragOffset 150, -150/72 rounds to -2, so from current 5 the center line is 3. The
        // result is clamped to the list.
        int line = current + Math.round(-dragOffset / lineHeight);
        return Math.max(0, Math.min(times.size() - 1, line));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable || times.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels a pending return, so the drag continues from where it
                // stopped.
                removeCallbacks(endDrag);
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement counts as a drag only once it passes a quarter of a line; after that,
                // every move adds the finger's step to the offset.
                if (dragging || Math.abs(event.getY() - downY) > lineHeight / 4) {
                    dragging = true;
                    dragOffset += event.getY() - lastY;
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that moved at most a quarter line counts as a tap. While dragging, a tap
                // in the right fifth of the width hits the play mark drawn at 90% of the width.
                boolean tap = Math.abs(event.getY() - downY) <= lineHeight / 4;
                if (dragging && tap && event.getX() > getWidth() * 0.8f && onPlayClickListener != null
                        && onPlayClickListener.onPlayClick(times.get(centerLine()))) {
                    // Playback moved, so the chosen line becomes current before the drag ends; in
                    // any other case the view returns to current after three seconds.
                    current = centerLine();
                    endDrag.run();
                } else if (dragging) {
                    postDelayed(endDrag, 3000);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    postDelayed(endDrag, 3000);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        if (texts.isEmpty()) {
            paint.setColor(Color.parseColor("#999999"));
            canvas.drawText("暂无歌词", getWidth() / 2f, centerY + baseline, paint);
            return;
        }
        int selected = dragging ? centerLine() : -1;
        for (int i = 0; i < texts.size(); i++) {
            // Lines are placed by their distance from current, shifted by the drag offset; lines
            // more than one line height outside the view are skipped.
            float y = centerY + (i - current) * lineHeight + (dragging ? dragOffset : 0);
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            paint.setColor(Color.parseColor(i == current ? "#FF9F09" : i == selected ? "#333333" : "#999999"));
            canvas.drawText(texts.get(i), getWidth() / 2f, y + baseline, paint);
        }
        if (dragging) {
            paint.setColor(Color.parseColor("#999999"));
            canvas.drawLine(getWidth() * 0.15f, centerY, getWidth() * 0.8f, centerY, paint);
            // The centered line's time is shown as mm:ss, so 62500 ms becomes 62 s and shows as
            // 01:02.
            long t = times.get(selected) / 1000;
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.format(Locale.US, "%02d:%02d", t / 60, t % 60), 4, centerY + baseline, paint);
            // Alignment is set back to center, which the lyric loop relies on in the next draw.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor("#FF9F09"));
            canvas.drawText("▶", getWidth() * 0.9f, centerY + baseline, paint);
        }
    }
}
