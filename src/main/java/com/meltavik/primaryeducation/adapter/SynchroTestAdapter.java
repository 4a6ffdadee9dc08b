/*
 * Binds each unit of a test list to a row showing its name and total, and one of three states:
 * finished with an average score and stars, open but not taken, or locked. The state comes from
 * the item's open flag and fraction. The stored "User_level" only decides whether an open, untaken
 * unit shows the start-test button.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.SychroTestBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.List;

public class SynchroTestAdapter extends BaseRecyclerAdapter<SychroTestBean.UnitListBean> {

    Context context;

    public SynchroTestAdapter(Context context, List<SychroTestBean.UnitListBean> datas,
                              int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, SychroTestBean.UnitListBean item, int position,
            boolean isScrolling) {
        holder.setText(R.id.tv_name,item.getName());
        LinearLayout ll_stars=holder.getView(R.id.ll_stars);
        ImageView img_star_1=holder.getView(R.id.img_star_1);
        ImageView img_star_2=holder.getView(R.id.img_star_2);
        ImageView img_star_3=holder.getView(R.id.img_star_3);
        ImageView img_star_4=holder.getView(R.id.img_star_4);
        ImageView img_star_5=holder.getView(R.id.img_star_5);
        // Defaults to 0 when nothing is saved and is read again on every bind.
        int level= SharedPreferencesUtil.getInt(context,"User_level",0);
        holder.setText(R.id.tv_le_num,item.getTotal());

        TextView tv_go_test=holder.getView(R.id.tv_go_test);
        ImageView img_lock=holder.getView( R.id.img_lock);
        // Only an open value of 0 lets the row show results or the test button; any other value
        // shows just the lock.
        if(item.getOpen()==0){
            //判断是否已经进行过测试
            if(item.getFraction()>0){
                //已经做过测试
                ll_stars.setVisibility(View.VISIBLE);
                tv_go_test.setVisibility(View.GONE);
                img_lock.setVisibility(View.GONE);
                // For example, a fraction of 85 shows "平均分数：85分" and four stars.
                holder.setText(R.id.tv_fraction,"平均分数："+item.getFraction()+"分");
                // Stars follow the average: 1 to 39 gets one, 40 to 59 two, 60 to 79 three, 80 to
                // 99 four, and exactly 100 five. Above 100 assigns none. All stars are first reset
                // to the layout's image, so a recycled row keeps no stars of its earlier unit.
                resetToLayoutImages(img_star_1, img_star_2, img_star_3, img_star_4, img_star_5);
                // The > 0 check repeats the outer condition, so this band covers 1 to 39.
                if(item.getFraction()>0&&item.getFraction()<40){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                }
                if(item.getFraction()>=40&&item.getFraction()<60){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                }
                if(item.getFraction()>=60&&item.getFraction()<80){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                }
                if(item.getFraction()>=80&&item.getFraction()<100){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_4.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                }
                if(item.getFraction()==100){
                    img_star_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_4.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                    img_star_5.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_160));
                }
            }else{
                // Levels 1 and 6 hide all three widgets, leaving only the name and total. Every
                // other level, including the default 0, shows the test button.
                if(level==1||level==6){
                    tv_go_test.setVisibility(View.GONE);
                    img_lock.setVisibility(View.GONE);
                    ll_stars.setVisibility(View.GONE);
                }else{
                    tv_go_test.setVisibility(View.VISIBLE);
                    img_lock.setVisibility(View.GONE);
                    ll_stars.setVisibility(View.GONE);
                }

            }

        }else{
            // A locked row hides the stars and the button. tv_fraction is not rewritten here.
            tv_go_test.setVisibility(View.GONE);
            img_lock.setVisibility(View.VISIBLE);
            ll_stars.setVisibility(View.GONE);
        }

    }
}
