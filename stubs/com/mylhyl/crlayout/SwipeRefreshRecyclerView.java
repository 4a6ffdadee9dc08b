// Stand-in for com.mylhyl.crlayout.SwipeRefreshRecyclerView (crlayout library, not served):
// pull-to-refresh around a RecyclerView, with a text shown while the adapter is empty.
package com.mylhyl.crlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SwipeRefreshRecyclerView extends SwipeRefreshAdapterView {

    private final RecyclerView mRecyclerView;
    private final TextView mEmptyView;
    private RecyclerView.Adapter mAdapter;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmpty();
        }
    };

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SwipeRefreshLayout drives a single child: a frame holding the list and the empty text
        FrameLayout frame = new FrameLayout(context);
        mRecyclerView = new RecyclerView(context);
        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setVisibility(View.GONE);
        frame.addView(mRecyclerView, new FrameLayout.LayoutParams(-1, -1));
        frame.addView(mEmptyView, new FrameLayout.LayoutParams(-1, -1));
        addView(frame, new LayoutParams(-1, -1));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    onScrolledToEnd();
                }
            }
        });
    }

    @Override
    public boolean canChildScrollUp() {
        return mRecyclerView.canScrollVertically(-1);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        mRecyclerView.setAdapter(adapter);
        updateEmpty();
    }

    public void setEmptyText(String text) {
        mEmptyView.setText(text);
        updateEmpty();
    }

    private void updateEmpty() {
        boolean empty = mAdapter == null || mAdapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty && mEmptyView.length() > 0 ? View.VISIBLE : View.GONE);
        // the text takes the list's place
        mRecyclerView.setVisibility(mEmptyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
