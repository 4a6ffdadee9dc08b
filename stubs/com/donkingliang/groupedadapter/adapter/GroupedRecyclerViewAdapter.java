// Stand-in for com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter (GroupedRecyclerViewAdapter
// library, not served): a RecyclerView adapter over groups, each an optional header, its children, an optional footer.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Every header, footer and child gets one of the three fixed view types, unlike the library, which
 * asks getHeaderViewType, getFooterViewType and getChildViewType so that subclasses can use
 * several layouts per kind.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;
    /** Item count the RecyclerView last saw, so a removal notified after the data changed knows its size. */
    private int mLastCount;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    private int countGroupItems(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    private int countAll() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += countGroupItems(g);
        }
        return count;
    }

    @Override
    public int getItemCount() {
        mLastCount = countAll();
        return mLastCount;
    }

    /** {group, index in group} of an adapter position; index -1 is the header, childrenCount the footer. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            int size = countGroupItems(g);
            if (position < size) {
                return new int[]{g, hasHeader(g) ? position - 1 : position};
            }
            position -= size;
        }
        return new int[]{-1, -1};
    }

    /** Type of the item at an adapter position: TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD. */
    public int judgeType(int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            return TYPE_HEADER;
        }
        return at[1] == getChildrenCount(at[0]) ? TYPE_FOOTER : TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int[] at = locate(position);
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHeaderClickListener != null) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder,
                                locate(holder.getAdapterPosition())[0]);
                    }
                }
            });
            onBindHeaderViewHolder(holder, at[0]);
        } else if (type == TYPE_FOOTER) {
            // Footers get no click listener here, unlike the library, which offers
            // setOnFooterClickListener.
            onBindFooterViewHolder(holder, at[0]);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChildClickListener != null) {
                        int[] now = locate(holder.getAdapterPosition());
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, now[0], now[1]);
                    }
                }
            });
            onBindChildViewHolder(holder, at[0], at[1]);
        }
    }

    /** Adapter position of the first child of a group. */
    private int childStart(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += countGroupItems(g);
        }
        return position + (hasHeader(groupPosition) ? 1 : 0);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** The group's children were added to the data (the group had none shown). */
    public void notifyChildrenInserted(int groupPosition) {
        int added = countAll() - mLastCount;
        if (added > 0) {
            notifyItemRangeInserted(childStart(groupPosition), added);
        }
    }

    /** The group's children were taken out of the data (getChildrenCount already gives the new count). */
    public void notifyChildrenRemoved(int groupPosition) {
        // The library removes all of the group's children; here the count removed is the drop in
        // the total since getItemCount last ran. For example, if a group goes from 3 children to 0
        // and nothing else changed, 3 items are removed starting at its first child position.
        int removed = mLastCount - countAll();
        if (removed > 0) {
            notifyItemRangeRemoved(childStart(groupPosition) + getChildrenCount(groupPosition), removed);
        }
    }
}
