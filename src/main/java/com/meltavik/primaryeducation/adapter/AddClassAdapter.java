/*
 * Shows a grid of a user's chosen class covers as a RecyclerView, with one extra "add" tile after
 * the last item (or as the only tile when the list is null). onBindViewHolder sizes each tile from
 * the screen width, then picks either the add tile or a cover image, and reports clicks through
 * OnItemClickListener. The delete badge shows only after setShowDeleteListener(true), which
 * rebinds every row. A listener must be set before any tile is tapped, because the click handlers
 * call it directly.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meltavik.primaryeducation.Bean.UserHaveClickBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.DeviceUtils;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

import java.util.List;

public  class AddClassAdapter extends RecyclerView.Adapter<AddClassAdapter.MyViewHolder> {
    private List<UserHaveClickBean.CommodityListBean> mData;
    private  OnItemClickListener mOnItemClickListener;
    /**
     * When true, onBindViewHolder shows the delete badge on every cover tile; only
     * setShowDeleteListener changes it.
     */
    private   boolean isshow;
    private final int mCountLimit=5*10;
    Context context;

    public AddClassAdapter(Context context, List<UserHaveClickBean.CommodityListBean> list) {
        this.context = context;
        this.mData = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.item_addclass, null);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

@Override
public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Three tiles share the screen width after 130 px is taken off for margins, and each tile
        // is 1.5 times as tall as it is wide; for example, a width of 1080 gives (1080-130)/3 =
        // 316 px wide and 474 px high.
        int itemwidth= (int) ((DeviceUtils.getScreenWidth(context)-130)/3f);
        int itemheight= (int) (1.5*itemwidth);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(itemwidth,itemheight);
        params.setMargins(20,20,20,20);
        holder.re_add.setLayoutParams(params);
        holder.img_content.setLayoutParams(params);
    // With no data, the single row (position 0) is the add tile; it needs no list access, so a
    // null list is handled here.
    if (mData==null&&(position==0)){
        holder.img_delete.setVisibility(View.GONE);
        holder.re_add.setVisibility(View.VISIBLE);
        holder.img_content.setVisibility(View.GONE);
        holder.re_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onAddclassClick(holder.re_add,position);
            }
        });
    } else if (mData!=null&&(position==mData.size())) {
        // 列表末尾的添加按钮
        holder.img_delete.setVisibility(View.GONE);
        // The position equal to mData.size() is the extra slot added by getItemCount, so it
        // becomes the add tile rather than indexing past the list.
        holder.re_add.setVisibility(View.VISIBLE);
        holder.img_content.setVisibility(View.GONE);
        holder.re_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onAddclassClick(holder.re_add,position);
            }
        });
    }else{
        //其他的能点数据就显示相应的数据
        holder.re_add.setVisibility(View.GONE);
        holder.img_content.setVisibility(View.VISIBLE);
        // Only rows below mData.size() reach this branch, so get(position) stays in range.
        MyBitmapUtil.display( holder.img_content,ShortKeyUtil.getUrl(mData.get(position).getCover()));
        //设置编辑item监听
        holder.img_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(holder.img_content,position);
            }
        });
    }

    //设置删除item监听
    if (isshow){
        //没有数据的情况下隐藏
        if (mData==null&&(position==0)){
        // The add tile never gets a delete badge, even in delete mode.
        holder.img_delete.setVisibility(View.GONE);
        }else if (mData!=null&&(position==mData.size())){
            holder.img_delete.setVisibility(View.GONE);
        }else{
            holder.img_delete.setVisibility(View.VISIBLE);
        }
    }else{
        holder.img_delete.setVisibility(View.GONE);
    }
    // The handler is attached to every row, but it can only be tapped where the badge is visible,
    // which is cover rows in delete mode.
    holder.img_delete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mOnItemClickListener.onItemDeleteClick(holder.img_content,position);
        }
    });


    }

    @Override
    public int getItemCount() {
        // One more than the data size leaves room for the trailing add tile; for example, 3 covers
        // give 4 rows, and a null list gives 1.
        return mData != null ? mData.size()+1:1;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_content;// 内容
        private ImageView img_delete;// 红色的删除按钮
        private RelativeLayout re_add;

        private MyViewHolder(View itemView) {
            super(itemView);
            img_content = (ImageView)itemView.findViewById(R.id.img_content);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
            re_add = (RelativeLayout)itemView.findViewById(R.id.re_add);
        }
    }
    public interface OnItemClickListener{
       void onItemClick(View view,int position);
        void onItemDeleteClick(View view,int position);
        void onAddclassClick(View view,int position);

    }
    public void setOnItemClickListener(OnItemClickListener l){
        this.mOnItemClickListener=l;
    }
    /**
     * Redraws every row because the badge's visibility is set only during binding.
     */
    public void setShowDeleteListener(boolean isshow) {
       this.isshow=isshow;
        notifyDataSetChanged();
    }
}
