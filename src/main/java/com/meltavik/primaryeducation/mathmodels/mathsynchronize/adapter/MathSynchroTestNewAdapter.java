/*
 * Rows of the newer unit test list, drawn as a vertical chain of cards. An open unit gets the open
 * styling: entry image, book image, background and the connector views above, beside and below the
 * card. A closed unit gets the grey styling and shows its lock. An open unit with a positive score
 * also shows its score and a star rating. The first row hides its top connector and the last row
 * hides its bottom one, which is why the adapter keeps the data list for its size.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathTestBean;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.List;

public class MathSynchroTestNewAdapter extends BaseRecyclerAdapter<MathTestBean.ListBean> {
    Context context;
    /**
     * The same list object passed to the super constructor; `convert` uses it only to find the
     * last row.
     */
    private List<MathTestBean.ListBean> list ;
    public MathSynchroTestNewAdapter(Context context, List<MathTestBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        list = data;
    }


    @Override
    public void convert(BaseRecyclerHolder holder, MathTestBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        LinearLayout ll_stars = holder.getView(R.id.ll_stars);
        ImageView img_star_1 = holder.getView(R.id.img_star_1);
        ImageView img_star_2 = holder.getView(R.id.img_star_2);
        ImageView img_star_3 = holder.getView(R.id.img_star_3);
        ImageView img_star_4 = holder.getView(R.id.img_star_4);
        ImageView img_star_5 = holder.getView(R.id.img_star_5);
        // Read from shared preferences on each bind, with 0 as the default.
        int level = SharedPreferencesUtil.getInt(context, "User_level", 0);
        holder.setText(R.id.tv_le_num, item.getLesson_count() + "个专项练习");
        ImageView iv_go_test = holder.getView(R.id.iv_go_test);
        ImageView iv_book = holder.getView(R.id.iv_book);
        ImageView iv_lock = holder.getView(R.id.iv_lock);
        View view_top = holder.getView(R.id.view_top);
        View view_center = holder.getView(R.id.view_center);
        View view_bottom = holder.getView(R.id.view_bottom);
        RelativeLayout rl_item_bg = holder.getView(R.id.rl_item_bg);
        boolean is_open = item.isIs_open();
        // Each branch sets the same images, background and connector styling, so a recycled card
        // always shows the open or closed look of its current unit.
        if (is_open){
            iv_go_test.setBackgroundResource(R.mipmap.tblx_inter);
            iv_book.setBackgroundResource(R.mipmap.sgs_187);
            rl_item_bg.setBackgroundResource(R.drawable.shape_corner_5_fffbf3);
            view_top.setBackgroundColor(Color.parseColor("#FFCE3D"));
            view_center.setBackgroundResource(R.drawable.shape_oral_stroke4_yellow);
            view_bottom.setBackgroundColor(Color.parseColor("#FFCE3D"));
            // A positive score counts as tested; zero or a negative value falls to the branch that
            // hides the stars.
            if (item.getFraction() > 0){
                iv_lock.setVisibility(View.GONE);
                ll_stars.setVisibility(View.VISIBLE);
                // For example, a score of 85 shows "85分" with four stars.
                holder.setText(R.id.tv_fraction, item.getFraction()+"分");
                // Same bands as the other test list: 1–39 gives one star, 40–59 two, 60–79 three,
                // 80–99 four and 100 five. For example, 85 gives four. Values outside 1–100 light
                // no star, as all are first reset to the layout's image.
                resetToLayoutImages(img_star_1, img_star_2, img_star_3, img_star_4, img_star_5);
                if (item.getFraction() > 0 && item.getFraction() < 40){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                }
                if (item.getFraction() >= 40 && item.getFraction() < 60){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                }
                if (item.getFraction() >= 60 && item.getFraction() < 80){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                    img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                }
                if (item.getFraction() >= 80 && item.getFraction() < 100){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                    img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                    img_star_4.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                }
                if (item.getFraction() == 100){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                    img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                    img_star_4.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                    img_star_5.setImageDrawable(context.getResources().getDrawable(R.mipmap.tblx_card_star_yellow));
                }

            }else {
                // Without a positive score, both the lock and the stars are hidden, so an untested
                // open card shows only its name, lesson count and open styling.
                if (level == 1 || level == 6){
                    iv_lock.setVisibility(View.GONE);
                    ll_stars.setVisibility(View.GONE);
                }else {
                    iv_lock.setVisibility(View.GONE);
                    ll_stars.setVisibility(View.GONE);
                }

            }
        }else {
            // A closed card shows its lock and no stars, even if the unit carries a score.
            iv_go_test.setBackgroundResource(R.mipmap.tblx_inter_grey);
            iv_book.setBackgroundResource(R.mipmap.sgs_190);
            rl_item_bg.setBackgroundResource(R.drawable.shape_corner_5_gray);
            view_top.setBackgroundColor(Color.parseColor("#EDEDED"));
            view_center.setBackgroundResource(R.drawable.shape_oral_stroke4_gray);
            view_bottom.setBackgroundColor(Color.parseColor("#EDEDED"));
            iv_lock.setVisibility(View.VISIBLE);
            ll_stars.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the connector's space, so cards stay the same height
        // and line up. The first card only loses the line above it.
        if (position == 0){
            view_top.setVisibility(View.INVISIBLE);
        }else {
            view_top.setVisibility(View.VISIBLE);
        }

        // The last card hides its lower connector. With a single row, position 0 is also size − 1,
        // so both connectors are hidden.
        if (position == list.size() - 1){
            view_bottom.setVisibility(View.INVISIBLE);
        }else {
            view_bottom.setVisibility(View.VISIBLE);
        }




    }


}
