/*
 * Rows of the unit test list. Each row shows the unit's name and lesson count, plus one of three
 * status areas. A closed unit shows the lock. An open unit with a positive score shows its average
 * and a star rating. An open unit without a score shows the "go test" entry, unless the stored
 * user level is 1 or 6. The level is read from shared preferences on every bind, not held by the
 * adapter.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathTestBean;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.List;

public class MathSynchroTestAdapter extends BaseRecyclerAdapter<MathTestBean.ListBean> {
    Context context;
    public MathSynchroTestAdapter(Context context, List<MathTestBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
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
        // Read on each bind with 0 as the default when nothing is stored; it matters only for open
        // units without a score.
        int level = SharedPreferencesUtil.getInt(context, "User_level", 0);
        // For example, a lesson count of 3 shows "3个专项练习".
        holder.setText(R.id.tv_le_num, item.getLesson_count()+"个专项练习");
        TextView tv_go_test = holder.getView(R.id.tv_go_test);
        ImageView img_lock = holder.getView(R.id.img_lock);
        // A closed unit shows only the lock, whatever its score.
        if (item.isIs_open()){
            // A positive score counts as tested; zero or a negative value goes to the untested
            // branch.
            if (item.getFraction() > 0){
                ll_stars.setVisibility(View.VISIBLE);
                tv_go_test.setVisibility(View.GONE);
                img_lock.setVisibility(View.GONE);
                // For example, a score of 72 shows "平均分数：72分" beside three stars.
                holder.setText(R.id.tv_fraction,"平均分数：" + item.getFraction() + "分");
                // Stars are set for each 20-point band: 1–39 gives one, 40–59 two, 60–79 three,
                // 80–99 four and exactly 100 five. For example, 65 gives three. Scores outside
                // 1–100 match no band and light no star, as all are first reset to the layout's
                // image, so a recycled row keeps no stars of its earlier unit.
                resetToLayoutImages(img_star_1, img_star_2, img_star_3, img_star_4, img_star_5);
                if (item.getFraction() > 0 && item.getFraction() < 40){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                }
                if (item.getFraction() >= 40 && item.getFraction() < 60){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                }
                if (item.getFraction() >= 60 && item.getFraction() < 80){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                }
                if (item.getFraction() >= 80 && item.getFraction() < 100){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_4.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                }
                if (item.getFraction() == 100){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_4.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_5.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                }

            }else {
                // Levels 1 and 6 hide the entry as well, leaving only the name and lesson count.
                // Any other level, including the default 0, shows the "go test" entry.
                if (level == 1 || level == 6){
                    tv_go_test.setVisibility(View.GONE);
                    img_lock.setVisibility(View.GONE);
                    ll_stars.setVisibility(View.GONE);
                }else {
                    tv_go_test.setVisibility(View.VISIBLE);
                    img_lock.setVisibility(View.GONE);
                    ll_stars.setVisibility(View.GONE);
                }

            }
        }else {
             // Every branch sets all three of the entry, lock and stars, so a recycled row shows
             // only the state of its current unit.
             tv_go_test.setVisibility(View.GONE);
             img_lock.setVisibility(View.VISIBLE);
            ll_stars.setVisibility(View.GONE);
        }




    }


}
