/*
 * Fills leaderboard rows. The first three positions show an image in place of a rank number, and
 * later rows show a one-based rank number. Every row shows avatar, name, score with a "分" suffix,
 * and a duration label. The add button is hidden when the item's is_me or is_attention flag is
 * set. Pressing it reports the row position to the OnAddClick listener, which must be set before
 * any press.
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

public class RankAdapter extends BaseRecyclerAdapter<RankBean.ListBean> {

    Context context;

    public RankAdapter(Context context, List<RankBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseRecyclerHolder holder, RankBean.ListBean item, final int position, boolean isScrolling) {

        ImageView img_left = holder.getView(R.id.img_left);
        RoundImageView roud_img = holder.getView(R.id.roud_img);
        TextView tv_rank = holder.getView(R.id.tv_rank);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_point = holder.getView(R.id.tv_point);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_add = holder.getView(R.id.tv_add);

        // Positions 0, 1 and 2 each get their own image in img_left and hide tv_rank. Every other
        // position hides img_left and shows its number, for example position 3 shows "4". Each
        // branch sets the visibility of both views, so a recycled row never keeps the other state.
        if (position == 0) {
            img_left.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_173));
        } else if (position == 1) {
            tv_rank.setVisibility(View.GONE);
            img_left.setVisibility(View.VISIBLE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_174));
        } else if (position == 2) {
            img_left.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_175));
        } else {
            img_left.setVisibility(View.GONE);
            tv_rank.setVisibility(View.VISIBLE);
            tv_rank.setText(position + 1 + "");
        }

        MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getAvatar()));
        tv_name.setText(item.getName());
        tv_point.setText(item.getFraction() + "分");

        // The item's time goes through secToTime first, and getMinutesTime then reformats that
        // string for the "时长：" label.
        String dataTime = TimeUtils.secToTime(item.getTime());
        tv_time.setText("时长：" + TimeUtils.getMinutesTime(dataTime));

        // The button is shown only when neither flag is set; both branches set visibility so
        // recycled rows reset.
        if (item.isIs_me() || item.isIs_attention()) {
            tv_add.setVisibility(View.GONE);
        } else {
            tv_add.setVisibility(View.VISIBLE);
        }

        // A fresh listener is attached on every bind and captures this bind's position, so a
        // reused button reports the row it currently shows.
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
