/*
 * Fills leaderboard rows in a richer layout than RankAdapter. The first three positions get their
 * own medal image, plate background and head frame, and later rows show a one-based rank number
 * with those extras hidden. Every row shows avatar, name, score with a "分" suffix, and a duration
 * built by secToTime then getMinutesTime. The add button is hidden when is_me or is_attention is
 * set, and a press passes the row position to the OnAddClick listener, which must be set first.
 */
package com.meltavik.primaryeducation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.RankBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

public class RankNewAdapter extends BaseRecyclerAdapter<RankBean.ListBean> {

    Context context;

    public RankNewAdapter(Context context, List<RankBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseRecyclerHolder holder, RankBean.ListBean item, final int position, boolean isScrolling) {

        ImageView img_left = holder.getView(R.id.img_left);
        ImageView iv_head_bg = holder.getView(R.id.iv_head_bg);
        RoundImageView roud_img = holder.getView(R.id.roud_img);
        TextView tv_rank = holder.getView(R.id.tv_rank);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_point = holder.getView(R.id.tv_point);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_add = holder.getView(R.id.tv_add);
        TextView tv_plate = holder.getView(R.id.tv_plate);

        // The plate is made visible up front, so the top-three branches only set its background;
        // the last branch hides it again.
        tv_plate.setVisibility(View.VISIBLE);
        // Each top-three branch sets img_left, tv_plate and iv_head_bg from the resources for that
        // position and shows them, so a recycled row takes the look of its new rank.
        if (position == 0) {
            img_left.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.index_fans_no1));
            tv_plate.setBackgroundResource(R.mipmap.sgs_184);
            iv_head_bg.setBackgroundResource(R.mipmap.index_fans_head1);
            iv_head_bg.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tv_rank.setVisibility(View.GONE);
            img_left.setVisibility(View.VISIBLE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.index_fans_no2));
            tv_plate.setBackgroundResource(R.mipmap.sgs_185);
            iv_head_bg.setBackgroundResource(R.mipmap.index_fans_head2);
            iv_head_bg.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            img_left.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.index_fans_no3));
            tv_plate.setBackgroundResource(R.mipmap.sgs_186);
            iv_head_bg.setBackgroundResource(R.mipmap.index_fans_head3);
            iv_head_bg.setVisibility(View.VISIBLE);
        } else {
            // For later rows img_left and iv_head_bg become INVISIBLE and still take up layout
            // space, while tv_plate becomes GONE and gives up its space. Position 5 shows "6".
            img_left.setVisibility(View.INVISIBLE);
            tv_rank.setVisibility(View.VISIBLE);
            tv_rank.setText(position + 1 + "");
            tv_plate.setVisibility(View.GONE);
            iv_head_bg.setVisibility(View.INVISIBLE);

        }

        MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getAvatar()));
        tv_name.setText(item.getName());
        tv_point.setText(item.getFraction() + "分");

        String dataTime = TimeUtils.secToTime(item.getTime());
        tv_time.setText("时长：" + TimeUtils.getMinutesTime(dataTime));

        // Both branches set visibility, so a recycled row does not keep the previous item's button
        // state.
        if (item.isIs_me() || item.isIs_attention()) {
            tv_add.setVisibility(View.GONE);
        } else {
            tv_add.setVisibility(View.VISIBLE);
        }

        // Replaced on every bind and captures this bind's position, so the reported index matches
        // the row now shown.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClick.setOnAddClick(position);
            }
        });

    }

    /**
     * Listener slot; setOnAddClick replaces any earlier one.
     */
    OnAddClick onAddClick;

    public void setOnAddClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }

    public interface OnAddClick {
        void setOnAddClick(int position);
    }
}
