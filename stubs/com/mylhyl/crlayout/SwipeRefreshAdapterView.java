// Stand-in for com.mylhyl.crlayout.SwipeRefreshAdapterView (crlayout library, not served):
// a SwipeRefreshLayout that also asks for the next page when its list is scrolled to the end.
package com.mylhyl.crlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public abstract class SwipeRefreshAdapterView extends SwipeRefreshLayout {

    public interface OnListLoadListener {
        void onListLoad();
    }

    private OnListLoadListener mLoadListener;
    private boolean mEnabledLoad = true;
    private boolean mLoading;
    private boolean mLoadCompleted;

    public SwipeRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnListLoadListener(OnListLoadListener listener) {
        mLoadListener = listener;
    }

    public void setEnabledLoad(boolean enabled) {
        mEnabledLoad = enabled;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    /** true once every page is in: no more load requests. */
    public void setLoadCompleted(boolean completed) {
        mLoadCompleted = completed;
    }

    /** Called by the subclass when its list reaches the last item. */
    protected void onScrolledToEnd() {
        if (mLoadListener != null && mEnabledLoad && !mLoading && !mLoadCompleted && !isRefreshing()) {
            mLoading = true;
            mLoadListener.onListLoad();
        }
    }
}
