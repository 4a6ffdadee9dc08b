/*
 * Binds a ranked list of works. The first three positions get medal artwork, a plate background
 * and a head frame, while later rows show their rank number instead. Each row also shows the
 * avatar, name, score, commit time and like count, plus a follow button styled by whether the user
 * is already followed. Taps on that button are reported with the row position to an OnAddClick
 * registered by the host. Rows are recycled, so every rank branch sets visibility on the same
 * views; a row that moves from the top three to a lower rank loses its medal and frame.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.GoodworksBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

/**
 * Describe:优秀作品
 */

public class GoodWorksAdapter extends BaseRecyclerAdapter<GoodworksBean.ListBean> {
    /**
     * Kept so convert can load the medal drawables from resources.
     */
    Context context;
    /**
     * Must be set with setOnAddClick before a follow button can be tapped, because the click
     * handler calls it directly.
     */
    OnAddClick onAddClick;

    public GoodWorksAdapter(Context context, List<GoodworksBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final GoodworksBean.ListBean item, final int position, boolean isScrolling) {
        ImageView img_left = (ImageView) holder.getView(R.id.img_left);
        ImageView iv_head_bg = (ImageView) holder.getView(R.id.iv_head_bg);
        RoundImageView roud_img = (RoundImageView) holder.getView(R.id.roud_img);
        TextView tv_rank = (TextView) holder.getView(R.id.tv_rank);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView  tv_point = (TextView) holder.getView(R.id.tv_point);
        TextView  tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_awesome_number = (TextView) holder.getView(R.id.tv_awesome_number);
        TextView tv_add = (TextView) holder.getView(R.id.tv_add);
        RelativeLayout rl_add = (RelativeLayout) holder.getView(R.id.rl_add);
        ImageView iv_add = (ImageView) holder.getView(R.id.iv_add);
        TextView tv_plate = (TextView) holder.getView(R.id.tv_plate);
        // Shown by default here. Only the branch for rank four and below hides it again.
        tv_plate.setVisibility(View.VISIBLE);
        // Rank comes from position, not from any field of the item, so the list must already be
        // sorted best first.
        if (position == 0){
            img_left.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.index_fans_no1));
            tv_plate.setBackgroundResource(R.mipmap.sgs_184);
            iv_head_bg.setBackgroundResource(R.mipmap.index_fans_head1);
            iv_head_bg.setVisibility(View.VISIBLE);
        }else if (position == 1) {
            tv_rank.setVisibility(View.GONE);
            img_left.setVisibility(View.VISIBLE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.index_fans_no2));
            tv_plate.setBackgroundResource(R.mipmap.sgs_185);
            iv_head_bg.setBackgroundResource(R.mipmap.index_fans_head2);
            iv_head_bg.setVisibility(View.VISIBLE);

        }else if (position == 2){
            img_left.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.index_fans_no3));
            tv_plate.setBackgroundResource(R.mipmap.sgs_186);
            iv_head_bg.setBackgroundResource(R.mipmap.index_fans_head3);
            iv_head_bg.setVisibility(View.VISIBLE);
        }else {
            img_left.setVisibility(View.INVISIBLE);
            tv_rank.setVisibility(View.VISIBLE);
            // Rank is one-based: position 4 shows "5".
            tv_rank.setText(""+(position+1));
            tv_plate.setVisibility(View.GONE);
            iv_head_bg.setVisibility(View.INVISIBLE);
        }
        MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getAvatar()));
        tv_name.setText(item.getName());
        // The score gets a 分 suffix, so 88 becomes "88分".
        tv_point.setText(item.getFraction()+"分");
        tv_date.setText(item.getCommit_time());
        tv_awesome_number.setText(""+item.getAwesome_number());
        // Followed users get one background drawable, the text 已关注 and a check icon. Others get a
        // different background, 加好友 and an arrow icon.
        if (item.isIs_attention()){
            rl_add.setBackgroundResource(R.drawable.shape_corner_5_5dadff);
            tv_add.setText("已关注");
            iv_add.setBackgroundResource(R.mipmap.right_white_gou);
        }else {
            rl_add.setBackgroundResource(R.drawable.shape_corner_5_f5a623);
            tv_add.setText("加好友");
            iv_add.setBackgroundResource(R.mipmap.right_white_arrow);
        }

        // Only the text inside the button gets the listener, not the surrounding rl_add layout.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClick.setOnAddClick(position);
            }
        });
    }

    public void setOnAddClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }

    /**
     * Callback for follow taps. Despite the set-like method name, calling it is the event itself,
     * and it receives the bound position.
     */
    public interface OnAddClick{
        void setOnAddClick(int position);
    }
}
