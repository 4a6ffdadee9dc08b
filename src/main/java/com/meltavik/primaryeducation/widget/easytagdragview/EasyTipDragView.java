/*
 * Keeps two lists, resultData and addData, and shows each in its own FlowLayout, the answer above
 * and the choices below. Every change rebuilds both layouts from the lists through refresh. Each
 * tile's click handler moves its tip from the list it is in to the end of the other list,
 * refreshes, then hands the answer list to the callback. setAddData resets the board so that all
 * tiles are choices.
 */
package com.meltavik.primaryeducation.widget.easytagdragview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.widget.easytagdragview.bean.Tip;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Sentence building board: the chosen tiles on top (the answer, in order), the tiles still to
 * place below. Tapping a tile below moves it to the end of the answer; tapping a tile of the
 * answer puts it back. Every change goes to the OnDataChangeResultCallback.
 */
public class EasyTipDragView extends LinearLayout {
    private final FlowLayout resultLayout;
    private final FlowLayout addLayout;
    /**
     * Answer tiles in the order they were tapped. getResultData and the callback hand out this
     * same list rather than a copy, so a caller that edits it changes the board's data without a
     * redraw.
     */
    private final ArrayList<Tip> resultData = new ArrayList<>();
    private final ArrayList<Tip> addData = new ArrayList<>();
    private OnDataChangeResultCallback callback;

    public interface OnDataChangeResultCallback {
        void onDataChangeResult(ArrayList<Tip> result);
    }

    public EasyTipDragView(Context context) {
        this(context, null);
    }

    public EasyTipDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        resultLayout = new FlowLayout(context, null);
        // The 48dp minimum height keeps the empty answer strip visible before any tile is placed.
        resultLayout.setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        resultLayout.setBackgroundColor(Color.parseColor("#FFF8E1"));
        addLayout = new FlowLayout(context, null);
        addView(resultLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (16 * getResources().getDisplayMetrics().density);
        addView(addLayout, lp);
    }

    /** The tiles to choose from; the answer starts empty. */
    public void setAddData(List<Tip> tips) {
        resultData.clear();
        addData.clear();
        // The given tiles are copied into addData, so later edits to the caller's list do not
        // affect the board.
        addData.addAll(tips);
        refresh();
    }

    public void setDataResultCallback(OnDataChangeResultCallback callback) {
        this.callback = callback;
    }

    /** The answer tiles in their order. */
    public ArrayList<Tip> getResultData() {
        return resultData;
    }

    private void refresh() {
        // Answer tiles go back to the choices and choice tiles go to the answer, so each call
        // passes the other list as the destination.
        fill(resultLayout, resultData, addData);
        fill(addLayout, addData, resultData);
    }

    private void fill(FlowLayout layout, final List<Tip> from, final List<Tip> to) {
        // All old tile views are dropped and rebuilt, because each click handler is bound to the
        // lists it was created with.
        layout.removeAllViews();
        float d = getResources().getDisplayMetrics().density;
        for (final Tip tip : from) {
            TextView tv = new TextView(getContext());
            tv.setText(tip.toString());
            tv.setTextSize(16);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundColor(Color.parseColor("#E6E7EB"));
            tv.setPadding((int) (12 * d), (int) (6 * d), (int) (12 * d), (int) (6 * d));
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins((int) (4 * d), (int) (4 * d), (int) (4 * d), (int) (4 * d));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, with choices [a, b, c], tapping b leaves choices [a, c] and
                    // answer [b]. remove takes out the first equal tip; SimpleTitleTip does not
                    // override equals, so tips compare by identity and duplicate words stay
                    // separate tiles.
                    from.remove(tip);
                    to.add(tip);
                    refresh();
                    if (callback != null) {
                        callback.onDataChangeResult(resultData);
                    }
                }
            });
            layout.addView(tv, lp);
        }
    }
}
