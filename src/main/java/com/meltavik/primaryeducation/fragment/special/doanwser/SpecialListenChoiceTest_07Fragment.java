/*
 * Shows one listening question with a list of options and grades the option the user picks.
 * onStart works out the label of the correct option, shows the stem, and fills the RecyclerView
 * with the options, with this fragment acting as both the click listener and the row renderer.
 * Tapping a row stores that option as the content's single choice and redraws the list so that
 * onConvert highlights it. The play button asks over EventBus for the audio to be replayed. Commit
 * compares the choice with the first true result and posts the outcome, showing a dialog with both
 * labels when a wrong answer is not on the last question.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.Bean.EventListenAgainBean;
import com.meltavik.primaryeducation.Bean.EventTestresultBean;
import com.meltavik.primaryeducation.Bean.StopmediaPlayerEventBus;
import com.meltavik.primaryeducation.Bean.TopicListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialListenChoiceTest_07Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private TopicListBean topicListBean;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    private SingleChoiceAdapter singleChoiceAdapter;
    /**
     * Labels from StringUtils.getABCForPosition for the correct option and for the picked option;
     * the dialog and EventTestresultBean carry these labels, not the option text.
     */
    private String rightABC, wrongABC;
    private BtnBottomDialog dialog;
    private int lastID;
    /**
     * Set by playMP3 and cleared by stopPlay; null whenever no player is held.
     */
    MediaPlayer mediaPlayer;
    private int type;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    private File tempMp3;

    public static SpecialListenChoiceTest_07Fragment getInstance(TopicListBean bean, int lastID) {
        SpecialListenChoiceTest_07Fragment fragment = new SpecialListenChoiceTest_07Fragment();
        fragment.topicListBean = bean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listen_choice_test_07, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and again in onResume, unregistered in onPause; as a sticky subscriber it
        // receives the last StopmediaPlayerEventBus when it registers.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The correct option is the first true result, and its index in the option list gives its
        // label. If it appears more than once, the last index wins; if it is absent, rightABC
        // keeps its earlier value.
        for ( int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++ ) {
            if ( topicListBean.getContent().getTrue_result().get(0).equals(topicListBean.getContent().getFalse_result().get(i)) ) {
                rightABC = StringUtils.getABCForPosition(i);
            }
        }
        topicListBean.getContent().setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        String content = topicListBean.getContent().getStem().replace("#", "▁▁");
        tvName.setText(content);

        singleChoiceAdapter = new SingleChoiceAdapter(getContext(), topicListBean.getContent().getFalse_result(), R.layout.item_single_choice);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(singleChoiceAdapter);
        singleChoiceAdapter.setOnItemClickListener(this);
        singleChoiceAdapter.setOnConvertCallBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_commit, R.id.img_play})
    public void onViewClicked(View view) {
        switch ( view.getId() ) {
            case R.id.img_play:
                //再听一遍
                EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
                break;
            case R.id.btn_commit:
                //判断错误
                if ( topicListBean.getContent().getSingleChoice().equals("") ) {
                    return;
                }
                String strForUser = topicListBean.getContent().getSingleChoice();
                // Maps the chosen option text back to its label; for example, picking the third
                // option gives the label for position 2.
                for ( int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++ ) {
                    if ( strForUser.equals(topicListBean.getContent().getFalse_result().get(i)) ) {
                        wrongABC = StringUtils.getABCForPosition(i);
                    }
                }
                //批改作业
                if ( strForUser.equals(topicListBean.getContent().getTrue_result().get(0)) ) {
                    if ( lastID == topicListBean.getId() ) {
                        //最后一个
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {//不是最后一个就正常刷新
                        LogUtil.getInstense().e("正确");
                        //一定是正确答案
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }

                } else {
                    //答错的----返回题目ID和用户的答案
                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC));
                    // The wrong answer is already recorded above. On the last question the set
                    // ends without a dialog; otherwise the dialog shows the picked and correct
                    // labels with the explanation.
                    if ( lastID == topicListBean.getId() ) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getContent().getParsing(), false);
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
                break;

        }

    }

    /**
     * Stops, releases and nulls the player, so a second call or a call with no player does
     * nothing.
     */
    private void stopPlay() {
        if ( mediaPlayer != null ) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Sticky subscriber on the main thread: when it registers, it also receives the latest
     * StopmediaPlayerEventBus already posted. It only logs and reads the flag.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIsPlayEvent(StopmediaPlayerEventBus event) {
        LogUtil.getInstense().e("是否======isPlay====");
        boolean isPlay = event.isPlay;
    }

    /**
     * Releases any earlier player first so that only one is held, then opens the file through its
     * descriptor and prepares it synchronously. An IOException is only printed.
     */
    private void playMP3(File file) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(file);
            mediaPlayer.setDataSource(fis.getFD());
            //准备播放
            mediaPlayer.prepare();
            //监听方法
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

        } catch ( IOException ex ) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the list's own string object; onConvert relies on this because it compares each
        // row's option with the choice using ==.
        topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));
        // Redraws every row, so the old highlight clears and the new one appears.
        singleChoiceAdapter.notifyDataSetChanged();

    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Each row shows its position label, ". " and the option. The row whose option is the same
        // object as the stored choice gets the blue background and white text; every other row
        // gets the grey background and the text_bg colour.
        holder.setText(R.id.tv_name, (StringUtils.getABCForPosition(position) + ". ") + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        if ( topicListBean.getContent().getFalse_result().get(position) == topicListBean.getContent().getSingleChoice() ) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already registered this fragment, and EventBus rejects a second
        // registration of the same subscriber, so it re-registers only after onPause has removed
        // it.
        if ( !EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        // Unregistering stops event delivery while the fragment is paused, and playback is stopped
        // too, so no sound continues after it leaves the foreground.
        EventBus.getDefault().unregister(this);
        super.onPause();
        stopPlay();
    }

}
