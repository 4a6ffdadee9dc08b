/*
 * Binds one class activity entry to each list row: the poster's name, avatar and two VIP badges
 * come from the entry's user part, and the submit time, book name, item name, subject tag and a
 * five-star score come from its history part. The base adapter supplies the holder and calls
 * convert for each position. The context kept here is used only to load the fallback avatar and
 * the star drawables from resources. Every view this method changes is looked up again through the
 * holder on each bind.
 */
package com.meltavik.primaryeducation.student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.student.bean.MyClassDongTaiBean;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

/**
 * 我的班级动态列表适配器
 */
public class MyClassDongTaiAdapter extends BaseRecyclerAdapter<MyClassDongTaiBean.ListBean>{
    /**
     * Kept from the constructor so that convert can read drawables through getResources().
     */
    private Context mContext;

    public MyClassDongTaiAdapter(Context context, List<MyClassDongTaiBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
    }

    /**
     * Expects getUser() and getHistory() to be non-null, since both are dereferenced with no
     * check.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, MyClassDongTaiBean.ListBean item, int position, boolean isScrolling) {
        RoundImageView userIcon = holder.getView(R.id.userIcon);
        ImageView ivVip1 = holder.getView(R.id.iv_vip1);
        ImageView ivVip2 = holder.getView(R.id.iv_vip2);
        ImageView iv_star_one = holder.getView(R.id.iv_star_one);
        ImageView iv_star_two = holder.getView(R.id.iv_star_two);
        ImageView iv_star_three = holder.getView(R.id.iv_star_three);
        ImageView iv_star_four = holder.getView(R.id.iv_star_four);
        ImageView iv_star_five = holder.getView(R.id.iv_star_five);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvSubject = holder.getView(R.id.tv_subject);

        holder.setText(R.id.tv_name,item.getUser().getName());
        holder.setText(R.id.tv_commit_time,item.getHistory().getCommit_time());
        holder.setText(R.id.tv_book_name,item.getHistory().getBook_name());
        holder.setText(R.id.tv_study_name,item.getHistory().getName());

        // An empty avatar value selects the bundled sds_35 image instead of a load through
        // MyBitmapUtil, so the avatar view is assigned in both branches.
        if (!StringUtils.isEmpty(item.getUser().getAvatar())){
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(item.getUser().getAvatar()));
        }else {
            userIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.sds_35));
        }

        // Subjects are matched by exact string equality against "英语", "数学" and "语文", so
        // getSubject() must be non-null. Each match sets the type tab background, the subject chip
        // background, its text and its color; for example, "数学" gives the blue tab and the text
        // color #4990FF. Any other subject leaves these views unchanged here.
        if (item.getHistory().getSubject().equals("英语")){
            tvType.setBackgroundResource(R.mipmap.updatings_tab_red);
            tvSubject.setBackgroundResource(R.drawable.shape_corner_3_english);
            tvSubject.setText("英语");
            tvSubject.setTextColor(Color.parseColor("#FF5B4E"));
        }else if (item.getHistory().getSubject().equals("数学")){
            tvType.setBackgroundResource(R.mipmap.updatings_tab_blue);
            tvSubject.setBackgroundResource(R.drawable.shape_corner_3_math);
            tvSubject.setText("数学");
            tvSubject.setTextColor(Color.parseColor("#4990FF"));
        }else if (item.getHistory().getSubject().equals("语文")){
            tvType.setBackgroundResource(R.mipmap.updatings_tab_yellow);
            tvSubject.setBackgroundResource(R.drawable.shape_corner_3_chinese);
            tvSubject.setText("语文");
            tvSubject.setTextColor(Color.parseColor("#FFC222"));
        }

        // INVISIBLE, rather than GONE, keeps the space that the two badges occupy in the layout.
        if (item.getUser().isIs_vip()){
            ivVip1.setVisibility(View.VISIBLE);
            ivVip2.setVisibility(View.VISIBLE);
        }else {
            ivVip1.setVisibility(View.INVISIBLE);
            ivVip2.setVisibility(View.INVISIBLE);
        }

        // The bands below only ever assign the red star and never another image. They do not
        // overlap, so at most one of them runs for a given fraction.
        resetToLayoutImages(iv_star_one, iv_star_two, iv_star_three, iv_star_four, iv_star_five);
        // Stars filled by fraction: above 0 and below 40 fills one, 40 up to below 60 fills two,
        // 60 up to below 80 fills three, 80 up to below 100 fills four, and exactly 100 fills
        // five. A fraction of 75 falls in the 60-to-80 band and fills three. Zero, negative values
        // and anything above 100 match no band and fill none.
        if (item.getHistory().getFraction() > 0 && item.getHistory().getFraction() < 40){
            iv_star_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
        }
        if (item.getHistory().getFraction() >= 40 && item.getHistory().getFraction() < 60){
            iv_star_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
            iv_star_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
        }
        if (item.getHistory().getFraction() >= 60 && item.getHistory().getFraction() < 80){
            iv_star_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
            iv_star_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
            iv_star_three.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
        }
        if (item.getHistory().getFraction() >= 80 && item.getHistory().getFraction() < 100){
            iv_star_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
            iv_star_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
            iv_star_three.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
            iv_star_four.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
        }
        if (item.getHistory().getFraction() == 100){
            iv_star_one.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
            iv_star_two.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
            iv_star_three.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
            iv_star_four.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
            iv_star_five.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.star_red));
        }
    }
}
