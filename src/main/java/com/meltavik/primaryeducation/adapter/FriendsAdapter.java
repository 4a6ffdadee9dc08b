/*
 * Binds a friend row with its avatar and name, and forwards taps on the row's delete text to a
 * listener that the host registers. The adapter removes nothing itself; the host decides what
 * deleting the reported position means.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.FriendBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

public class FriendsAdapter extends BaseRecyclerAdapter<FriendBean.ListBean> {
    /**
     * Set through setOnDeleteListener. It must be set before any delete tap, because the click
     * handler calls it directly.
     */
    OnDeleteListener onDeleteListener;
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
    public interface  OnDeleteListener{
        void DeleteListener(int position);
    }


    public FriendsAdapter(Context context, List<FriendBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final FriendBean.ListBean item, final int position, boolean isScrolling) {
        RoundImageView round_img = (RoundImageView) holder.getView(R.id.round_img);
        TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
        // Null and empty avatars both fall back to the bundled placeholder image, so only a
        // non-empty value is turned into a URL.
        if (!"".equals(item.getAvatar()) && item.getAvatar() != null){
            MyBitmapUtil.display(round_img, ShortKeyUtil.getUrl(item.getAvatar()));
        }else {
            MyBitmapUtil.display(round_img,R.mipmap.sds_35);
        }

        holder.setText(R.id.tv_name,item.getName());
        // The position captured here is the one the row had when it was bound, and it is what the
        // listener receives.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteListener.DeleteListener(position);
            }
        });
    }
}
