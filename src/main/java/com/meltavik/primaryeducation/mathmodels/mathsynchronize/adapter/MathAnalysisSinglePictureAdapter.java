/*
 * Option list for a single-choice question whose options are images. Each item is an image URL,
 * optionally followed by a query that gives the display size in dp. A row shows only its letter
 * label, gets the same correct/error backgrounds as the text variant, and sizes its `ImageView`
 * from the query. The view is then given the URL without the query, through `ShortKeyUtil.getUrl`
 * and `MyBitmapUtil.display`.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.DensityUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;

import java.util.List;

/**
 * 用途：单选题图片的选项适配器
 */

public class MathAnalysisSinglePictureAdapter extends BaseRecyclerAdapter<String> {

    private int rightPosition;
    private int errorPosition;
    private Context context;

    public MathAnalysisSinglePictureAdapter(Context context, List<String> data, int rightPosition, int errorPosition, int layoutId) {
        super(context, data, layoutId);
        this.rightPosition = rightPosition;
        this.errorPosition = errorPosition;
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        FlexibleRichTextView tv_name = holder.getView(R.id.tv_name);
        ImageView ivPicture = holder.getView(R.id.iv_picture);

        // Only the letter is written here; the option itself is the image loaded at the end of
        // `convert`.
        tv_name.setText(StringUtils.getABCForPosition(position) + ". ");
        if (rightPosition == position) {
            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_litte_green_20_pull));
        }
        // Applied after the correct background, so when both indices name the same row the error
        // background wins.
        if (errorPosition == position) {
            ll_root.setBackground(context.getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
        }

        String real_url = "";
        // 图片尺寸以 width= 和 height= 参数附在地址的 ? 之后
        if (item.contains("?")) {
            // The part before the first '?' is the address that gets loaded; the query only
            // carries the size.
            real_url = item.substring(0, item.indexOf("?"));
            // Height is parsed from just after "height=" to the end of the string, so height must
            // be the last parameter. For example, "q.png?width=120&height=80" gives 80 dp here;
            // with the order reversed, the text after "height=" would still contain "&width=…" and
            // `parseInt` would throw.
            int itemHeight = DensityUtil.dp2px(context, Integer.parseInt(item.substring(item.indexOf("height=") + 7, item.length())));
            // Width is parsed from just after "width=" up to the first '&', so width must come
            // before that '&'. In "q.png?width=120&height=80" this is "120", then converted from
            // dp to px by `dp2px`.
            int itemWidth = DensityUtil.dp2px(context, Integer.parseInt(item.substring(item.indexOf("width=") + 6, (item.indexOf("&")))));
            Logger.e("itemHeight=" + itemHeight + "    itemWidth=" + itemWidth);
            //手机屏幕宽度
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
            // Both values are in px here. An image narrower than the screen keeps its exact
            // converted size; a wider one fills the parent's width and lets its height follow the
            // content. The left margin is 20 px in both cases.
            if (itemWidth < screenWidth) {
                layoutParams.leftMargin=20;
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                ivPicture.setLayoutParams(layoutParams);
            } else {
                layoutParams.leftMargin=20;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ivPicture.setLayoutParams(layoutParams);
            }

        } else {
            //没有高度，宽度，则取原图
            real_url = item;

        }
        // The query-free address passes through `ShortKeyUtil.getUrl` before loading, for both the
        // sized and the unsized case.
        MyBitmapUtil.display(ivPicture, ShortKeyUtil.getUrl(real_url));
    }

}
