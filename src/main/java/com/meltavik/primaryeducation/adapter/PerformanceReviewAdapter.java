/*
 * Shows a scrolling list of practice sentences, each with saved scores and playback controls, and
 * lets the host scroll a chosen row to the top. The constructor takes over the passed RecyclerView
 * by installing its own LinearLayoutManager and a scroll listener. scollToPosition and that
 * listener share index and move to finish long scrolls in two steps. Each bind reads word colors
 * from Realm and scores from SharedPreferences, both keyed by the item id, then either expands the
 * selected row or collapses it. Playback itself is left to the onItemPlayRecordListener the host
 * registers.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.Bean.PrepareReadBean;
import com.meltavik.primaryeducation.Bean.SentenceBean;
import com.meltavik.primaryeducation.Bean.WordBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.StringFormatUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

public class PerformanceReviewAdapter extends BaseRecyclerAdapter<PrepareReadBean.ListBean> {
    private Context context;
    private List<PrepareReadBean.ListBean> list;
    private int index;
    private boolean move;
    /**
     * This is the manager this adapter installs on the RecyclerView, kept so the scroll math can
     * ask which adapter positions are visible.
     */
    private final LinearLayoutManager manager;
    RecyclerView recyclerView;
    private MediaPlayer mediaPlayer;
    public PerformanceReviewAdapter(Context context, List<PrepareReadBean.ListBean> data, int layoutResId, RecyclerView mrecyclerView) {
        super(context, data, layoutResId);
        this.recyclerView = mrecyclerView;
        this.context = context;
        this.list = data;

        manager =new LinearLayoutManager(context);
        mrecyclerView.setLayoutManager(manager);
        mrecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This runs only after scollToPosition has started a long scroll and set move. It
                // clears the flag once the target is attached, so the top alignment is done once.
                if (move) {
                    //目标子项在当前可见子项中的位置
                    int n = index - manager.findFirstVisibleItemPosition();
                    // Example: with index 12 and position 9 first visible, n is 3. If at least
                    // four children are attached, child 3's top, say 240 px, is scrolled away so
                    // the row sits at the top.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        move = false;
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.smoothScrollBy(0,top);//子项置顶
                    }
                }
            }
        });
    }

    @Override
    public void convert(BaseRecyclerHolder holder,PrepareReadBean.ListBean item,int position, boolean isScrolling) {
        // A Realm is opened on each bind and closed below once the spans are built, so the word
        // objects it returns must be read before that close.
        Realm mRealm = Realm.getDefaultInstance();
        LinearLayout ll_control = (LinearLayout) holder.getView(R.id.ll_control);
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.ll_root);

        TextView tv_point = (TextView) holder.getView(R.id.tv_point);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_chinese = (TextView) holder.getView(R.id.tv_chinese);
        ImageView img_playback = (ImageView) holder.getView(R.id.img_playback);
        ImageView img_original_sound =(ImageView) holder.getView(R.id.img_original_sound);//原音播放动效
        TextView tv_index = (TextView) holder.getView(R.id.tv_index);

        TextView tvLeft = (TextView) holder.getView(R.id.tv_left);
        TextView tvCenter = (TextView) holder.getView(R.id.tv_center);
        TextView tvRight = (TextView) holder.getView(R.id.tv_right);

        tv_chinese.setText(item.getChinese());

        //进度
        tv_index.setText(Html.fromHtml("<font color=#FE4C02>"+(position+1)+"</font>"+"/"+list.size()));
        // The cast requires the original-sound image to hold an AnimationDrawable. This one
        // instance is the one started or stopped further down and on click.
        AnimationDrawable manimationdrawable = (AnimationDrawable) img_original_sound.getDrawable();
        // Looks up saved word colors for this sentence under a key built from the item id. When no
        // entry is stored, the plain sentence is shown.
        RealmResults<SentenceBean> key =  mRealm.where(SentenceBean.class).equalTo("key", "SP_TEST_ROLE_PLAYsentence"+ item.getId()).findAll();
        if(key.size() > 0){
            RealmList<WordBean> wordBeans = key.get(0).getWords();
            SpannableString text = new SpannableString(item.getSentence());
            for (int i = 0; i < wordBeans.size(); i++) {
                // Each word's startIndex and endIndex must lie within the sentence text, and its
                // textColor must parse with Color.parseColor, or this call throws.
                text.setSpan(new ForegroundColorSpan(Color.parseColor(wordBeans.get(i).getTextColor())),wordBeans.get(i).realmGet$startIndex(), wordBeans.get(i).realmGet$endIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_name.setText(text);
        }else{
            tv_name.setText(item.getSentence());
        }
        mRealm.close();
        // Only the selected row shows its control bar and a white background. Every other row is
        // collapsed and its animation stopped, because recycled holders keep their last state.
        if (item.isChoice()) {
            stopPlay();
            // An auto item hands its playback icon to the listener during the bind, so the
            // listener must be set before such a row is bound. A selected row that is not auto
            // runs the original-sound animation instead.
            if (item.isAuto()){
                img_playback.setImageResource(R.mipmap.play2);
                onItemPlayRecordListener.onAutoItemPlayRecord(img_playback,position);
            }else {
                manimationdrawable.start();
            }
            ll_control.setVisibility(View.VISIBLE);
            ll_root.setBackground(context.getResources().getDrawable(R.color.white));
        }else{
            manimationdrawable.stop();
            ll_control.setVisibility(View.GONE);
            ll_root.setBackground(context.getResources().getDrawable(R.color.ll_bg2));
        }

        // Each score is read from SharedPreferences under the base key plus a per-part suffix, and
        // a missing key reads as 0.
        int totalPoint = SharedPreferencesUtil.getInt(context,"SP_TEST_ROLE_PLAY" +item.getId(),0);

        int wanzhengPoint = SharedPreferencesUtil.getInt(context,"SP_TEST_ROLE_PLAY" +item.getId()+"wanzhengPoint",0);
        int zhunquegPoint = SharedPreferencesUtil.getInt(context,"SP_TEST_ROLE_PLAY" +item.getId()+"zhunquegPoint",0);
        int liuchangPoint = SharedPreferencesUtil.getInt(context,"SP_TEST_ROLE_PLAY" +item.getId()+"liuchangPoint",0);
        // A zero or missing score shows as 0%, the same text the other branch would build from 0.
        if (wanzhengPoint != 0){
            tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable(wanzhengPoint+"%", 30.0F, 12.0F));
        }else {
            tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30.0F, 12.0F));
        }

        if (zhunquegPoint != 0){
            tvRight.setText(StringFormatUtil.getTextViewSizeSpannable(zhunquegPoint+"%", 30.0F, 12.0F));
        }else {
            tvRight.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30.0F, 12.0F));
        }
        if (liuchangPoint != 0){
            tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable(liuchangPoint+"%", 30.0F, 12.0F));
        }else {
            tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30.0F, 12.0F));
        }

        // The badge color follows the total: 70 and up is green, 50 to 69 is blue, and anything
        // lower, including 0 for an unscored sentence, is red. For example, 65 picks blue.
        if (totalPoint >= 70) {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_green);
            tv_point.setVisibility(View.VISIBLE);
        } else if (totalPoint >= 50 && totalPoint < 70) {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_blue);
            tv_point.setVisibility(View.VISIBLE);
        } else {
            tv_point.setBackgroundResource(R.mipmap.speaking_tab_red);
            tv_point.setVisibility(View.VISIBLE);
        }

        tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(totalPoint+ "分", 25.0F, 12.0F));

        // This runs after the selection branch, so each bind leaves play1 on this icon.
        img_playback.setImageResource(R.mipmap.play1);

        img_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the original-sound animation before passing the click and the position
                // captured at bind time to the listener.
                manimationdrawable.stop();
                onItemPlayRecordListener.onItemPlayRecord(img_playback,position);
            }
        });

    }

    /**
     * Stops and releases the player held in mediaPlayer, then clears the field so a repeat call
     * does nothing.
     */
    private void stopPlay(){
        if (mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    //滚动到指定子项并置顶
    public void scollToPosition(int n){
        index = n;
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n<=firstItem){
            //如果要滑动的子项在当前显示的子项之前，直接滑动到顶
            recyclerView.smoothScrollToPosition(n);
        }else if (n<=lastItem){//如果在之间
            // Example: with rows 4 to 9 visible and n = 7, child 3 is measured and its top offset
            // is scrolled away.
            int top = recyclerView.getChildAt(n-firstItem).getTop();//获得要显示子项距离顶部的高度
            recyclerView.smoothScrollBy(0,top);//子项置顶
        }else {
            //先滑到可见，再在onScrolled中置顶
            recyclerView.smoothScrollToPosition(n);
            move = true;
        }
    }
    /**
     * The host's playback callback. convert and the click handler call it without a null check.
     */
    PerformanceReviewAdapter.onItemPlayRecordListener onItemPlayRecordListener;
    //声明一个接口
    public interface onItemPlayRecordListener {
        /**
         * Called on a tap with the row's playback icon and its adapter position.
         */
        void onItemPlayRecord(ImageView playBack,int position);
        /**
         * Called while binding a selected row whose item is marked auto.
         */
        void onAutoItemPlayRecord(ImageView playBack,int position);
    }
    public void setOnItemPlayRecordListener(PerformanceReviewAdapter.onItemPlayRecordListener onItemPlayRecordListener) {
        this.onItemPlayRecordListener = onItemPlayRecordListener;
    }
}
