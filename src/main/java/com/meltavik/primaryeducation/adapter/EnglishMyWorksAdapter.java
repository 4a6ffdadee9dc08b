/*
 * Binds the user's English works: name, score with a 分 suffix, commit time and like count, plus a
 * publish toggle whose background, label and icon follow the item's release flag. Taps on the
 * toggle label go back to the caller by position through OnAddClick, and the caller decides what
 * publishing or withdrawing does.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.EnglishMyWorksBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;

import java.util.List;

public class EnglishMyWorksAdapter extends BaseRecyclerAdapter<EnglishMyWorksBean.ListBean> {
    Context context;
    OnAddClick onAddClick;

    public EnglishMyWorksAdapter(Context context, List<EnglishMyWorksBean.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, EnglishMyWorksBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_point = holder.getView(R.id.tv_point);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_awesome_number = holder.getView(R.id.tv_awesome_number);
        TextView tv_add = holder.getView(R.id.tv_add);
        RelativeLayout rl_add = holder.getView(R.id.rl_add);
        ImageView iv_add = holder.getView(R.id.iv_add);
        tv_name.setText(item.getName());
        // Numbers are joined with text, so a score of 85 shows as "85分" and a like count of 3 as
        // "3".
        tv_point.setText(item.getFraction() + "分");
        tv_date.setText(item.getCommit_time());
        tv_awesome_number.setText(item.getAwesome_number() + "");
        // Released items offer 撤销发布 (withdraw) with a tick icon shown; others offer 发布 and hide
        // the arrow icon they set, so only released rows show an icon.
        if (item.isIs_release()) {
            rl_add.setBackgroundResource(R.drawable.shape_corner_5_5dadff);
            tv_add.setText("撤销发布");
            iv_add.setBackgroundResource(R.mipmap.right_white_gou);
            iv_add.setVisibility(View.VISIBLE);
        } else {
            rl_add.setBackgroundResource(R.drawable.shape_corner_5_f5a623);
            tv_add.setText("发布");
            iv_add.setBackgroundResource(R.mipmap.right_white_arrow);
            iv_add.setVisibility(View.GONE);
        }
        // Each bind attaches a new listener holding that bind's position; onAddClick is read only
        // when the tap happens, so setOnAddClick must have been called by then.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClick.setOnAddClick(position);
            }
        });
    }

    public interface OnAddClick {
        void setOnAddClick(int position);
    }

    public void setOnAddClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }
}
