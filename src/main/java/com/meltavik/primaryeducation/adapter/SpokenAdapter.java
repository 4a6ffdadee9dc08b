/*
 * Binds spoken-practice sentences into a RecyclerView as left or right chat-style bubbles,
 * choosing the side from the spoken type and the row position, and highlights the row at the
 * stored index. The constructor gives the passed RecyclerView this adapter's own
 * LinearLayoutManager and a scroll listener. scollToPosition records the index, then either
 * scrolls straight to the target or starts a smooth scroll and sets move. In the second case the
 * listener aligns the target to the top once it has been laid out. The same index drives the
 * highlight in convert. Because scollToPosition does not notify the adapter, a row repaints its
 * highlight only when it is bound again.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.PrepareReadBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.List;

public class SpokenAdapter extends BaseRecyclerAdapter<PrepareReadBean.ListBean> {


    /**
     * Set only when the target lies below the last visible item; the scroll listener clears it on
     * the next scroll callback while doing the final alignment.
     */
    private boolean move;
    /**
     * Position of both the highlighted row and the scroll target; it starts at 0, so the first row
     * is highlighted before any scollToPosition call.
     */
    private int index;
    private final LinearLayoutManager manager;
    private RecyclerView spokenRecyclerView;
    private Context context;


    /**
     * Any other value skips the switch, so neither bubble gets text or a visibility change.
     */
    private int spokenType = 0;//口语类型：1:对话    2:朗读    3:复述

    public SpokenAdapter(Context context, List<PrepareReadBean.ListBean> list, int spokenType, int itemLayoutId, RecyclerView spokenRecyclerView) {
        super(context, list, itemLayoutId);
        this.spokenType = spokenType;
        this.context = context;
        manager = new LinearLayoutManager(context);
        this.spokenRecyclerView = spokenRecyclerView;
        spokenRecyclerView.setLayoutManager(manager);

        // smoothScrollToPosition only brings a far item onto the screen; this listener then shifts
        // it up to the top.
        spokenRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    //获取要置顶的项在当前屏幕的位置，index是记录的要置顶项在RecyclerView中的位置
                    int n = index - manager.findFirstVisibleItemPosition();
                    // An n outside the attached children means the target is not laid out yet, so
                    // no alignment is made; move is already cleared, so it is not retried.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = recyclerView.getChildAt(n).getTop();
                        //最后的移动
                        recyclerView.smoothScrollBy(0, top);
                    }
                }
            }
        });
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PrepareReadBean.ListBean item, int position, boolean isScrolling) {


        RoundImageView userIcon_left = holder.getView(R.id.userIcon_left);
        RoundImageView userIcon_right = holder.getView(R.id.userIcon_right);
        TextView tv_left_content_english = holder.getView(R.id.tv_left_content_english);
        TextView tv_rihgt_content_english = holder.getView(R.id.tv_rihgt_content_english);
        TextView tv_left_content_chinese = holder.getView(R.id.tv_left_content_chinese);
        TextView tv_rihgt_content_chinese = holder.getView(R.id.tv_rihgt_content_chinese);

        LinearLayout ll_left = holder.getView(R.id.ll_left);
        LinearLayout ll_right = holder.getView(R.id.ll_right);

        LinearLayout ll_backgroud_left = holder.getView(R.id.ll_backgroud_left);
        LinearLayout ll_backgroud_right = holder.getView(R.id.ll_backgroud_right);

        switch (spokenType) {

            case 1://对话 单数左边双数右边

                // Dialogue: even positions (0, 2, …) show on the left without the avatar, odd
                // positions on the right with the user's avatar.
                if (position % 2 == 0) {

                    tv_left_content_english.setText(item.getSentence());

                    tv_left_content_chinese.setText(item.getChinese());

                    ll_left.setVisibility(View.VISIBLE);
                    ll_right.setVisibility(View.GONE);
                }

                if (position % 2 == 1) {

                    tv_rihgt_content_english.setText(item.getSentence());

                    tv_rihgt_content_chinese.setText(item.getChinese());

                    ll_left.setVisibility(View.GONE);
                    ll_right.setVisibility(View.VISIBLE);
                    // The avatar is read from SharedPreferences under "User_avatar"; an empty
                    // value skips loading the image.
                    if (!"".equals(SharedPreferencesUtil.getString(context,"User_avatar",""))){
                        MyBitmapUtil.display(userIcon_right, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context,"User_avatar","")));
                    }

                }

                break;
            case 2://朗读

                // Reading mirrors dialogue: even positions go right with the avatar, odd positions
                // go left.
                if (position % 2 == 0) {

                    tv_rihgt_content_english.setText(item.getSentence());

                    tv_rihgt_content_chinese.setText(item.getChinese());

                    ll_left.setVisibility(View.GONE);
                    ll_right.setVisibility(View.VISIBLE);

                    if (!"".equals(SharedPreferencesUtil.getString(context,"User_avatar",""))){
                        MyBitmapUtil.display(userIcon_right, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context,"User_avatar","")));
                    }

                }

                if (position % 2 == 1) {

                    tv_left_content_english.setText(item.getSentence());

                    tv_left_content_chinese.setText(item.getChinese());

                    ll_left.setVisibility(View.VISIBLE);
                    ll_right.setVisibility(View.GONE);
                }

                break;
            case 3://复述

                // Retelling puts every row on the right with the avatar, whatever its position.
                tv_rihgt_content_english.setText(item.getSentence());

                tv_rihgt_content_chinese.setText(item.getChinese());

                ll_left.setVisibility(View.GONE);
                ll_right.setVisibility(View.VISIBLE);
                if (!"".equals(SharedPreferencesUtil.getString(context,"User_avatar",""))){
                    MyBitmapUtil.display(userIcon_right, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context,"User_avatar","")));
                }


                break;
        }


        // Both sides are recoloured, visible or not, so a recycled row never keeps a highlight
        // from an earlier binding.
        if (index == position) {
            ll_backgroud_left.setBackground(context.getResources().getDrawable(R.drawable.backgroud_a_blue));
            ll_backgroud_right.setBackground(context.getResources().getDrawable(R.drawable.backgroud_b_blue));
            tv_left_content_english.setTextColor(context.getResources().getColor(R.color.white));
            tv_rihgt_content_english.setTextColor(context.getResources().getColor(R.color.white));
            tv_left_content_chinese.setTextColor(context.getResources().getColor(R.color.white));
            tv_rihgt_content_chinese.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ll_backgroud_left.setBackground(context.getResources().getDrawable(R.drawable.backgroud_a_white));
            ll_backgroud_right.setBackground(context.getResources().getDrawable(R.drawable.backgroud_b_white));
            tv_left_content_english.setTextColor(context.getResources().getColor(R.color.text_bg));
            tv_rihgt_content_english.setTextColor(context.getResources().getColor(R.color.text_bg));
            tv_left_content_chinese.setTextColor(context.getResources().getColor(R.color.text_bg));
            tv_rihgt_content_chinese.setTextColor(context.getResources().getColor(R.color.text_bg));
        }

        // The Chinese lines follow the per-item flag, separately from the highlight.
        if (item.isIsshowchinese()) {
            tv_left_content_chinese.setVisibility(View.VISIBLE);
            tv_rihgt_content_chinese.setVisibility(View.VISIBLE);
        } else {
            tv_left_content_chinese.setVisibility(View.GONE);
            tv_rihgt_content_chinese.setVisibility(View.GONE);
        }

    }






    /**
     * 滚动并且置顶
     *
     * @param n
     */
    public void scollToPosition(int n) {
        // Stored before scrolling so that the scroll listener and later binds both use the new
        // target.
        index = n;
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // Example with rows 3..8 visible: n=2 is above, so it is smooth-scrolled into view; n=5 is
        // on screen, so the RecyclerView scrolls by the top offset of child 5-3=2; n=12 is below,
        // so the listener has to finish the job.
        if (n <= firstItem) {
            //第一种可能:跳转位置在第一个可见位置之前
            spokenRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //第二种可能:跳转位置在第一个可见位置之后
            int top = spokenRecyclerView.getChildAt(n - firstItem).getTop();
            spokenRecyclerView.smoothScrollBy(0, top);
        } else {
            //第三种可能:跳转位置在最后可见项之后
            spokenRecyclerView.smoothScrollToPosition(n);
            // Set after the scroll starts, so the next onScrolled call does the top alignment.
            move = true;
        }
    }


}
