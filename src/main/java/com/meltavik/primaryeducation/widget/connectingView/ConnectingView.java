/*
 * Lays out adapter rows as two stacked columns, lets the user tap one item on each side, and draws
 * a straight line between each chosen pair. setAdapter must be called first, because it builds the
 * views and attaches the click listeners. A tap either marks an item selected or, when the other
 * side already has a selection, completes a pair through drawLine. Three maps are kept in step:
 * mLineMap holds the line geometry per pair key, mDoneLineMap maps each linked view to its pair
 * key, and mSelectMap maps each left index to its right index. Verification runs either
 * automatically once the line count reaches the row count, or through verifyAnswer. It colors the
 * lines, counts the correct pairs and blocks further taps until reset.
 */
package com.meltavik.primaryeducation.widget.connectingView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltavik.primaryeducation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectingView extends RelativeLayout {

    private List<View> mLeftViewList = new ArrayList<>();
    private List<View> mRightViewlist = new ArrayList<>();
    private View mLeftSelectView, mRightSelectView;
    private ConnectAdapter mAdapter;
    /**
     * Each key joins the string forms of the left and right views. dispatchDraw draws every value
     * in this map.
     */
    private Map<String, ConnectBean> mLineMap = new HashMap<>();
    /**
     * Both views of a pair point to the same key, so a view that is linked again can find and drop
     * its old line.
     */
    private Map<View, String> mDoneLineMap = new HashMap<>();
    /**
     * Maps a left index to its right index, and is read when the answers are checked.
     */
    private Map<Integer, Integer> mSelectMap = new HashMap<>();
    /**
     * When true, drawLine checks the answers as soon as the number of lines equals the adapter
     * count.
     */
    private boolean mIsAutoVerifyAnswer = false;
    //线条未选中颜色
    private int mNomalColor;
    //线条正确颜色
    private int mRightColor;
    //线条错误颜色
    private int mErrorColor;
    /**
     * These fallback colors are used when the layout gives no styled value.
     */
    private int COLOR_NOMAL = 0xFF666666;
    private int COLOR_RIGHT = 0xFF008000;
    private int COLOR_ERROR = 0xFFFF0000;
    /**
     * Set after verification, and makes both click listeners return at once until reset() clears
     * it.
     */
    private boolean mIsFinsh = false;
    public  Map<Integer, Integer> getSelectMap() {
        return mSelectMap;
    }

    public String getMyResult() {
        return myResult;
    }

    private String myResult;
    public int getRightNum() {
        return mRightNum;
    }

    /**
     * Holds the number of correct pairs from the last check, or -1 when verifyAnswer ran before
     * every row was paired.
     */
    private int mRightNum;


    public interface OnVerifyAnswer {
        void onVerifyAnswer(int rightNum);
    }

    /**
     * Running vertical offset used while stacking the rows in setAdapter.
     */
    int mTopMargin = 0;

    public ConnectingView(Context context) {
        this(context, null);
    }

    private Context mContext;

    public ConnectingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The three colors are read by styleable index, and the TypedArray is recycled once they
        // have been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ConnectingView);
        mNomalColor = ta.getColor(1, COLOR_NOMAL);
        mRightColor = ta.getColor(2, COLOR_RIGHT);
        mErrorColor = ta.getColor(0, COLOR_ERROR);
        ta.recycle();
        mContext = context;
    }

    /**
     * Each view is measured with UNSPECIFIED specs so its height is known before layout. That
     * height is added to mTopMargin, so the next row's top margin places it directly below; for
     * example, rows 40px tall get top margins of 0, 40 and 80.
     */
    public void setAdapter(ConnectAdapter adapter) {
        mAdapter = adapter;
        mTopMargin = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            LayoutParams ll = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View view = adapter.getLeftView(i, null,false,false,false);
            ll.topMargin = mTopMargin;
            //下面这几句代码主要是为了在解决RelativeLayout动态添加View，在获取view高度的问题
            int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(width, height);
            mTopMargin += view.getMeasuredHeight();

            view.setLayoutParams(ll);
            mLeftViewList.add(view);
            addView(view);
        }
        // Starts the right column back at the top so its rows line up with the left rows.
        mTopMargin = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            LayoutParams ll = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View view = adapter.getRightView(i, null,false,false,false);
            ll.topMargin = mTopMargin;
            // Pins the right column to the parent's right edge, while the left column keeps the
            // default left alignment.
            ll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            //下面这几句代码主要是为了在解决RelativeLayout动态添加View，在获取view高度的问题
            int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(width, height);
            mTopMargin += view.getMeasuredHeight();

            view.setLayoutParams(ll);
            mRightViewlist.add(view);
            addView(view);
        }
        // Listeners are attached only after both view lists are filled, because each listener
        // captures its row index.
        setOnClick();
    }

    /**
     * -1 means nothing is selected on that side.
     */
    private int mLeftPosition = -1, mRightPosition = -1;

    private void setOnClick() {
        for (int i = 0; i < mLeftViewList.size(); i++) {
            View view = mLeftViewList.get(i);
            final int finalI = i;
            view.setOnClickListener(v -> {
                if(mIsFinsh){
                    return;
                }
                // If the right side already has a selection, this tap completes a pair instead of
                // only highlighting.
                if (mRightSelectView != null) {
                    mLeftPosition = finalI;
                    mLeftSelectView = v;
                    drawLine();
                } else {
                    // Rebinds the previously selected left view as unselected before the new one
                    // is highlighted, so at most one left item is shown as selected.
                    if (mLeftPosition != -1) {
                        mAdapter.getLeftView(mLeftPosition, mLeftSelectView, false,false,false);
                    }
                    mLeftPosition = finalI;
                    mLeftSelectView = v;
                    mAdapter.getLeftView(mLeftPosition, mLeftSelectView, true,false,false);
                }
            });
        }
        for (int i = 0; i < mRightViewlist.size(); i++) {
            View view = mRightViewlist.get(i);
            final int finalI = i;
            view.setOnClickListener(v -> {
                if(mIsFinsh){
                    return;
                }
                if (mLeftSelectView != null) {
                    mRightPosition = finalI;
                    mRightSelectView = v;
                    drawLine();
                } else {
                    // Same as the left side: the earlier right selection is unhighlighted before
                    // the new one is marked.
                    if (mRightPosition != -1) {
                        mAdapter.getRightView(mRightPosition, mRightSelectView, false,false,false);
                    }
                    mRightPosition = finalI;
                    mRightSelectView = v;
                    mAdapter.getRightView(mRightPosition, mRightSelectView, true,false,false);
                }
            });
        }
    }

    /**
     * The line starts 5dp past the left view's width and ends 5dp before the right view's left
     * edge, both at the views' vertical centers. For example, at density 2 a left view 100px wide,
     * 40px tall, with top 80 gives a start point of (110, 100).
     */
    private void drawLine() {
        ConnectBean bean = new ConnectBean();
        bean.setPosition(mLeftPosition);
        bean.setStartX(mLeftSelectView.getWidth() + dp2px(5));
        bean.setStartY(mLeftSelectView.getTop() + mLeftSelectView.getHeight() / 2);

        bean.setEndX(mRightSelectView.getLeft() - dp2px(5));
        bean.setEndY(mRightSelectView.getTop() + mRightSelectView.getHeight() / 2);

        // If either view already belongs to a line, that line and its mSelectMap entry are removed
        // first, so each view stays in at most one pair.
        if (mDoneLineMap.get(mLeftSelectView) != null) {
            ConnectBean oldLeft = mLineMap.remove(mDoneLineMap.get(mLeftSelectView));
            if (oldLeft != null) {
                mSelectMap.remove(oldLeft.getPosition());
            }
            mDoneLineMap.remove(mLeftSelectView);
        }
        if (mDoneLineMap.get(mRightSelectView) != null) {
            ConnectBean oldRight = mLineMap.remove(mDoneLineMap.get(mRightSelectView));
            if (oldRight != null) {
                mSelectMap.remove(oldRight.getPosition());
            }
            mDoneLineMap.remove(mRightSelectView);
        }
        mLineMap.put(mLeftSelectView + "" + mRightSelectView, bean);
        mDoneLineMap.put(mLeftSelectView, mLeftSelectView + "" + mRightSelectView);
        mDoneLineMap.put(mRightSelectView, mLeftSelectView + "" + mRightSelectView);
        // Both views of the new pair are rebound without the selected flag.
        mAdapter.getLeftView(mLeftPosition, mLeftSelectView, false,false,false);
        mAdapter.getRightView(mRightPosition, mRightSelectView, false,false,false);
        mSelectMap.put(mLeftPosition, mRightPosition);

        // Clearing the selection lets the next tap start a new pair.
        mLeftSelectView = null;
        mRightSelectView = null;
        mLeftPosition = -1;
        mRightPosition = -1;
        invalidate();
        // For each left index, finds its line and asks the adapter whether the pair is correct. It
        // then rebinds both views with the verified flag, counts the correct pairs, and marks the
        // line so dispatchDraw picks the correct or error color.
        if(mLineMap.size() == mAdapter.getCount() && mIsAutoVerifyAnswer){
            mRightNum = 0;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                for (String index : mLineMap.keySet()) {
                    if (i == mLineMap.get(index).getPosition()) {
                        boolean isRight = mAdapter.verifyAnswer(mAdapter.getLeftList().get(i), mAdapter.getRightList().get(mSelectMap.get(i)), i, mSelectMap.get(i));
                        mAdapter.getLeftView(i, mLeftViewList.get(i), false, true, isRight);
                        mAdapter.getRightView(mSelectMap.get(i), mRightViewlist.get(mSelectMap.get(i)), false, true, isRight);
                        mRightNum = isRight ? mRightNum + 1 : mRightNum;
                        mLineMap.get(index).setVerify(true);
                        mLineMap.get(index).setRight(isRight);
                    }
                }
            }
            mIsFinsh = true;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are drawn after the children so they appear on top of the item views.
        super.dispatchDraw(canvas);
        for (ConnectBean bean : mLineMap.values()) {
            canvas.save();
            Paint paint = new Paint();
            paint.setColor(bean.isVerify() ? (bean.isRight() ? mRightColor : mErrorColor) : mNomalColor);
            paint.setStrokeWidth(dp2px(2));
            paint.setAntiAlias(true);
            canvas.drawLine(bean.getStartX(), bean.getStartY(),
                    bean.getEndX(), bean.getEndY(), paint);
            canvas.restore();
        }
    }


    /**
     * Returns this so that setup calls can be chained.
     */
    public ConnectingView setAutoVerifyAnswer(boolean isAutoVerifyAnswer){
        mIsAutoVerifyAnswer = isAutoVerifyAnswer;
        return this;
    }

    /**
     * If not every left row is paired, mRightNum becomes -1, nothing is colored and taps stay
     * enabled, but the listener is still called with -1. Otherwise it runs the same check as the
     * automatic path and then blocks further taps.
     */
    public ConnectingView verifyAnswer(){
        if(mSelectMap.size() != mAdapter.getCount()){
            mRightNum = -1;
        }else{
            mRightNum = 0;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                for (String index : mLineMap.keySet()) {
                    if (i == mLineMap.get(index).getPosition()) {
                        boolean isRight = mAdapter.verifyAnswer(mAdapter.getLeftList().get(i), mAdapter.getRightList().get(mSelectMap.get(i)), i, mSelectMap.get(i));
                        mAdapter.getLeftView(i, mLeftViewList.get(i), false, true, isRight);
                        mAdapter.getRightView(mSelectMap.get(i), mRightViewlist.get(mSelectMap.get(i)), false, true, isRight);
                        mRightNum = isRight ? mRightNum + 1 : mRightNum;
                        mLineMap.get(index).setVerify(true);
                        mLineMap.get(index).setRight(isRight);
                    }
                }
            }
            mIsFinsh = true;
            invalidate();
        }
        if(mOnVerifyAnswer != null){
            mOnVerifyAnswer.onVerifyAnswer(mRightNum);
        }
        return this;
    }

    private OnVerifyAnswer mOnVerifyAnswer;
    public ConnectingView setOnVerifyAnswer(OnVerifyAnswer onVerifyAnswer){
        mOnVerifyAnswer = onVerifyAnswer;
        return this;
    }

    /**
     * Clears the selection and all three pair maps, allows taps again, and rebinds every view to
     * the neutral state. The adapter and the views that were built stay in place.
     */
    public void reset(){
        mIsFinsh = false;
        mLeftSelectView = null;
        mRightSelectView = null;
        mLeftPosition = -1;
        mRightPosition = -1;
        mSelectMap.clear();
        mLineMap.clear();
        mDoneLineMap.clear();
        for(int i = 0;i<mLeftViewList.size();i++){
            mAdapter.getLeftView(i, mLeftViewList.get(i), false, false, false);
        }
        for(int i = 0;i<mRightViewlist.size();i++){
            mAdapter.getRightView(i, mRightViewlist.get(i), false, false, false);
        }
        invalidate();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 5dp at density 1.5
     * gives (int)(7.5 + 0.5) = 8.
     */
    public int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
