/*
 * Binds one class member to each list row: the name, the avatar and a VIP badge. When the member
 * has no avatar, a bundled image is read through the context kept at construction.
 */
package com.meltavik.primaryeducation.student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.student.bean.MyClassMemberBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

/**
 * 我的班级成员适配器
 */
public class MyClassMemberAdapter extends BaseRecyclerAdapter<MyClassMemberBean.ListBean> {

    /**
     * Used only to read the fallback avatar drawable.
     */
    private Context mContext;

    public MyClassMemberAdapter(Context context, List<MyClassMemberBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MyClassMemberBean.ListBean item, int position, boolean isScrolling) {
        TextView tvName = holder.getView(R.id.tv_name);
        RoundImageView userIcon = holder.getView(R.id.userIcon);
        ImageView ivVip = holder.getView(R.id.iv_vip);

        tvName.setText(item.getName());

        // An empty avatar string selects the bundled sds_35 image instead of a load through
        // MyBitmapUtil.
        if (!StringUtils.isEmpty(item.getAvatar())){
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(item.getAvatar()));
        }else {
            userIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.sds_35));
        }

        if (item.isIs_vip()){
            ivVip.setVisibility(View.VISIBLE);
        }else {
            // GONE, unlike INVISIBLE, removes the badge's space from the layout for non-VIP
            // members.
            ivVip.setVisibility(View.GONE);
        }
    }
}
