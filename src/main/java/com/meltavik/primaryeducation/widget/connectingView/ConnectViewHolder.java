package com.meltavik.primaryeducation.widget.connectingView;

import android.util.SparseArray;
import android.view.View;

/**
 * Holder of one ConnectingView item view; caches the child views found by id.
 */
public class ConnectViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ConnectViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
