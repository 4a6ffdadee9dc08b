/*
 * Shows one article per row of a recycler list. If an item has no cover, a coloured tile with one
 * character from the title replaces the image, and the tile's background cycles through five
 * drawables by row position. If the item has a cover, the image is loaded from the URL that
 * ShortKeyUtil builds from the cover value. Both branches set the row's title and synopsis.
 */
package com.meltavik.primaryeducation.chinesemodels.parentread.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.parentread.bean.ParentReadBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

public class ParentReadListAdapter extends BaseRecyclerAdapter<ParentReadBean.ListBean> {
    /**
     * Kept from the constructor because each tile background is fetched with context.getDrawable.
     */
    private Context context;

    public ParentReadListAdapter(Context context, List<ParentReadBean.ListBean> datas, int layourId) {
        super(context, datas, layourId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ParentReadBean.ListBean item, int position, boolean isScrolling) {
        ImageView roud_img = holder.getView(R.id.roud_img);
        TextView tv_first = holder.getView(R.id.tv_first);
        // A null or empty cover takes the tile branch. Both visibilities are set in each branch
        // because a reused row may still show the other view from its last item.
        if (item.getCover() == null || "".equals(item.getCover())) {
            roud_img.setVisibility(View.GONE);
            tv_first.setVisibility(View.VISIBLE);
            // The remainder picks one of five backgrounds, so colours repeat every five rows. For
            // example, position 7 gives 7 % 5 = 2, which selects composition3. Positions are
            // non-negative, so one branch always matches.
            if (position % 5 == 0) {
                tv_first.setBackground(context.getDrawable(R.drawable.shape_corner_5_composition1));
            } else if (position % 5 == 1) {
                tv_first.setBackground(context.getDrawable(R.drawable.shape_corner_5_composition2));
            } else if (position % 5 == 2) {
                tv_first.setBackground(context.getDrawable(R.drawable.shape_corner_5_composition3));
            } else if (position % 5 == 3) {
                tv_first.setBackground(context.getDrawable(R.drawable.shape_corner_5_composition4));
            } else if (position % 5 == 4) {
                tv_first.setBackground(context.getDrawable(R.drawable.shape_corner_5_composition5));
            }
            // Titles must be non-empty. isChineseByScript is true for a non-Chinese character, so a
            // leading mark such as "《" is skipped and the second character is shown; a one-character
            // title shows that character.
            char[] chars = item.getTitle().toCharArray();
            char aChar = chars[0];
            if (StringUtils.isChineseByScript(aChar) && chars.length > 1) {
                tv_first.setText(item.getTitle().substring(1,2));
            } else {
                tv_first.setText(item.getTitle().substring(0, 1));
            }
        } else {
            // With a cover present, the image is shown and the tile is hidden.
            // MyBitmapUtil.display loads the image from the URL built from the cover.
            roud_img.setVisibility(View.VISIBLE);
            tv_first.setVisibility(View.GONE);
            MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getCover()));
        }
        // Set in both branches, so every row gets its name and synopsis whether it shows a tile or
        // an image.
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_content, item.getSynopsis());
    }
}
