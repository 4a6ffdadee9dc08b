/*
 * Fills each row of the article list. When an item has a cover path, the image view shows the
 * picture loaded from a URL built by ShortKeyUtil. Otherwise the image is hidden and a text tile
 * shows one character of the name over one of five backgrounds chosen by row position. Name and
 * synopsis are set in both cases.
 */
package com.meltavik.primaryeducation.chinesemodels.selectedarticles.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.bean.SelectedArticlesBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class SelectedArticlesListAdapter extends BaseRecyclerAdapter<SelectedArticlesBean.ListBean> {
    private Context context;

    public SelectedArticlesListAdapter(Context context, List<SelectedArticlesBean.ListBean> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
        this.context = context;
    }

    @Override
    public void convert(
            BaseRecyclerHolder holder,
            final SelectedArticlesBean.ListBean item,
            final int position,
            boolean isScrolling) {
        ImageView roud_img = (ImageView) holder.getView(R.id.roud_img);
        TextView tvFirst = (TextView) holder.getView(R.id.tv_first);
        // Both views are set visible or gone in each branch because holders are recycled, and a
        // row reused from the other case would otherwise keep the wrong view showing.
        if (item.getCover_path() == null || item.getCover_path().isEmpty()){
            roud_img.setVisibility(View.GONE);
            tvFirst.setVisibility(View.VISIBLE);
            // Backgrounds cycle by position in groups of five. For example, position 7 gives 7 % 5
            // = 2 and uses composition3, and for any non-negative position exactly one branch
            // matches.
            if (position % 5 == 0){
                tvFirst.setBackground(context.getDrawable(R.drawable.shape_corner_5_composition1));
            }
            else if (position % 5 == 1){
                tvFirst.setBackground(context.getDrawable(R.drawable.shape_corner_5_composition2));
            }
            else if (position % 5 == 2){
                tvFirst.setBackground(context.getDrawable(R.drawable.shape_corner_5_composition3));
            }
            else if (position % 5 == 3){
                tvFirst.setBackground(context.getDrawable(R.drawable.shape_corner_5_composition4));
            }
            else if (position % 5 == 4){
                tvFirst.setBackground(context.getDrawable(R.drawable.shape_corner_5_composition5));
            }
            // An empty name makes chars[0] throw, so this branch needs a name with at least one
            // character.
            char[] chars = item.getName().toCharArray();
            char aChar = chars[0];
            // When the first character is not Chinese (isChineseByScript is true) the tile shows the
            // second character, if the name has one.
            if (StringUtils.isChineseByScript(aChar) && chars.length > 1){
                tvFirst.setText(item.getName().substring(1,2));
            }else {
                // substring(0,1) takes the first UTF-16 char, which is also the only choice when
                // the name has a single character.
                tvFirst.setText(item.getName().substring(0,1));
            }
        }else {
            roud_img.setVisibility(View.VISIBLE);
            tvFirst.setVisibility(View.GONE);
            MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getCover_path()));
        }
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_content, item.getSynopsis());
    }
}
