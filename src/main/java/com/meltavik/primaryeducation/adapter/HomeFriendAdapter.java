/*
 * Shows only the avatar of each friend in a compact list, loading it from the address ShortKeyUtil
 * builds.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.FriendBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

public class HomeFriendAdapter extends BaseRecyclerAdapter<FriendBean.ListBean> {
    public HomeFriendAdapter(Context context, List<FriendBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FriendBean.ListBean item, int position, boolean isScrolling) {
        RoundImageView round_img = (RoundImageView) holder.getView(R.id.round_img);
        // A null or empty avatar clears the image rather than leaving the picture a recycled row
        // last displayed; no placeholder is drawn in that case.
        if (item.getAvatar() != null && !item.getAvatar().equals("")){
            MyBitmapUtil.display(round_img, ShortKeyUtil.getUrl(item.getAvatar()));
        } else {
            round_img.setImageDrawable(null);
        }
    }
}
