/*
 * Supplies the item views for a two-column matching widget from a left list and a right list, each
 * side with its own layout resource. The first request for a row inflates a view and stores a
 * ConnectViewHolder in its tag. Later requests pass that same view back to be rebound. Binding is
 * left to the subclass through leftConvert and rightConvert, which also receive the selected,
 * verified and correct flags. The subclass also decides through verifyAnswer whether a left item
 * and the right item linked to it match.
 */
package com.meltavik.primaryeducation.widget.connectingView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class ConnectAdapter<T> {
    private List<T> mLeftList;
    private List<T> mRightList;
    private Context mContext;
    private int mItemLeftLoayoutId;
    private int mItemRightLoayoutId;

    /**
     * The right list must hold at least as many items as the left, because ConnectingView asks for
     * one right view per left row.
     */
    protected ConnectAdapter(Context context, List<T> leftlist, List<T> rightList, int itemLeftLayoutId, int itemRightLayoutId) {
        this.mContext = context;
        if (rightList.size() < leftlist.size()) {
            //左右两侧数据数量不一致
            throw new IllegalArgumentException("左右两侧数据数量不一致");
        }
        this.mLeftList = leftlist;
        this.mRightList = rightList;
        mItemLeftLoayoutId = itemLeftLayoutId;
        mItemRightLoayoutId = itemRightLayoutId;
    }

    /**
     * Passing null inflates a fresh view with no parent. Passing a view built here earlier reuses
     * its holder and rebinds it in place, which is how ConnectingView redraws the selected or
     * verified state.
     */
    public View getLeftView(int position, View view,boolean isSelect,boolean isVerify,boolean isRight) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(mItemLeftLoayoutId, null);
            ConnectViewHolder holder = new ConnectViewHolder(view);
            view.setTag(holder);
        }
        ConnectViewHolder holder = (ConnectViewHolder) view.getTag();
        // The item is looked up by position in the left list, so position must be below
        // getCount().
        leftConvert(holder, mLeftList.get(position), position,isSelect,isVerify,isRight);
        return view;
    }

    public View getRightView(int position, View view,boolean isSelect,boolean isVerify,boolean isRight) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(mItemRightLoayoutId, null);
            ConnectViewHolder holder = new ConnectViewHolder(view);
            view.setTag(holder);
        }
        ConnectViewHolder holder = (ConnectViewHolder) view.getTag();
        rightConvert(holder, mRightList.get(position), position,isSelect,isVerify,isRight);
        return view;
    }

    public abstract void leftConvert(ConnectViewHolder holder, T t, int position,boolean isSelect,boolean isVerify,boolean isRight);

    public abstract void rightConvert(ConnectViewHolder holder, T t, int position,boolean isSelect,boolean isVerify,boolean isRight);

    /**
     * The row count follows the left list only, so any extra right items are never shown.
     */
    public int getCount() {
        return mLeftList.size();
    }

    public List<T> getLeftList() {
        return mLeftList;
    }

    public List<T> getRightList() {
        return mRightList;
    }

    public T getItem(int position) {
        return mLeftList.get(position);
    }

    /**
     * Receives the left item, the right item linked to it, and both of their indexes.
     */
    public abstract boolean verifyAnswer(T bean1,T bean2,int position1,int position2);
}
