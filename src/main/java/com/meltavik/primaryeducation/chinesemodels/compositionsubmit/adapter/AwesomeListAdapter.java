/*
 * Fills one recycler row per AwesomeListBean.ListBean with an avatar, a name, a submission-count
 * label and a VIP badge. The base adapter supplies the holder and the item, and calls convert for
 * each row it binds. This class only maps item fields onto the row's views.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.bean.AwesomeListBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

public class AwesomeListAdapter extends BaseRecyclerAdapter<AwesomeListBean.ListBean> {

    private Context mContext;

    public AwesomeListAdapter(Context context, List<AwesomeListBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AwesomeListBean.ListBean item, int position, boolean isScrolling) {
        RoundImageView roud_img = (RoundImageView) holder.getView(R.id.roud_img);
        ImageView ivVip = (ImageView) holder.getView(R.id.iv_vip);

        // An empty avatar falls back to a bundled image. Any other value goes through
        // ShortKeyUtil.getUrl before it is displayed.
        if (!StringUtils.isEmpty(item.getAvatar())) {
            MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getAvatar()));
        } else {
            roud_img.setImageResource(R.mipmap.sds_35);
        }
        holder.setText(R.id.tv_name, item.getName());
        // With a composition_number of 3, the label reads 已投稿3篇文章.
        holder.setText(R.id.tv_tougao_num, "已投稿" + item.getComposition_number() + "篇文章");
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift.
        // Both branches set visibility, so a recycled row never keeps the previous item's badge
        // state.
        if (item.isIs_vip()) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.INVISIBLE);
        }
    }
}
