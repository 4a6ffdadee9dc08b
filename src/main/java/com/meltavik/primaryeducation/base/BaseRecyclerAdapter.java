package com.meltavik.primaryeducation.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * A RecyclerView adapter over a list, one layout per row. Subclasses bind a row in convert;
 * a set OnItemClickListener gets taps on whole rows.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    protected Context context;
    protected List<T> list;
    private final int itemLayoutId;
    private final LayoutInflater inflater;
    private RecyclerView recyclerView;
    private OnItemClickListener listener;
    protected boolean isScrolling;
    /**
     * Images of the views that resetToLayoutImages is given, as the item layout inflates them.
     */
    private Drawable.ConstantState[] layoutImages;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        }
    };

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Binds item to the row; isScrolling is true while the list is moving.
     */
    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);

    /**
     * Sets the views back to the images that the item layout gives them, so a recycled row keeps
     * none of an earlier row's. The images are taken at the first call, which gets a freshly
     * inflated row.
     */
    protected void resetToLayoutImages(ImageView... views) {
        if (layoutImages == null) {
            layoutImages = new Drawable.ConstantState[views.length];
            for (int i = 0; i < views.length; i++) {
                Drawable d = views[i].getDrawable();
                layoutImages[i] = d == null ? null : d.getConstantState();
            }
        }
        for (int i = 0; i < views.length; i++) {
            views[i].setImageDrawable(layoutImages[i] == null ? null : layoutImages[i].newDrawable(context.getResources()));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(recyclerView, v, pos);
                }
            }
        });
        convert(holder, list.get(position), position, isScrolling);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
