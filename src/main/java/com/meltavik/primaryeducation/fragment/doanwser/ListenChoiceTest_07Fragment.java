/*
 * Presents one listening multiple-choice question. The options come from false_result, the correct
 * text is the first entry of true_result, and both the chosen and the correct option are shown as
 * letters taken from their positions. Tapping an option stores its text as the content's single
 * choice and redraws the list, where onConvert highlights the matching row. Commit compares the
 * choice with the correct text and posts the same result events as CompletionTest_02Fragment,
 * while the play icon only posts a replay request on the bus. Pausing unregisters from the bus and
 * stops any player.
 */
package com.meltavik.primaryeducation.fragment.doanwser;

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

/**
 * 听力单选
 */

public class ListenChoiceTest_07Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

    Unbinder unbinder;
  @BindView(R.id.btn_commit)
  Button btnCommit;
  private TopicListBean topicListBean;
    /**
     * Letter of the correct option, found in onStart.
     */
    private String rightABC;
    /**
     * Letter of the chosen option, set on commit and used in the result event and the dialog.
     */
    private String wrongABC;
  private BtnBottomDialog dialog;
    private int type;

  public static ListenChoiceTest_07Fragment getInstance(TopicListBean topicListBean, int lastID) {
        ListenChoiceTest_07Fragment f = new ListenChoiceTest_07Fragment();
        f.topicListBean = topicListBean;
        f.lastID = lastID;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle saveState) {
        /** 绑定布局 */
        View view = inflater.inflate(R.layout.fragment_listen_choice_test_07,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        // First registration. onResume checks first because EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        return view;

    }


    /**
     * Id of the final question. When it equals this question's id, commit posts EventGoNextBean
     * instead of showing feedback.
     */
    private int lastID;
    /**
     * Not reset with the view, so the choice is cleared only on the first start and survives later
     * starts and rebuilt views.
     */
    private boolean choiceCleared;


    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }

        // Finds the correct option's position. With options ["cat","dog","pig"] and true_result
        // ["dog"], i=1 matches and its letter is stored. If the text appears twice, the later
        // position wins.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getTrue_result().get(0).equals(topicListBean.getContent().getFalse_result().get(i))) {
                rightABC = StringUtils.getABCForPosition(i);
            }
        }

        if (!choiceCleared) {
            topicListBean.getContent().setSingleChoice("");
            choiceCleared = true;
        }
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        String content = topicListBean.getContent().getStem().replace("#", "▁▁");
        tvName.setText(content);
        // A new adapter over the same option list on every start; its rows are drawn through
        // onConvert.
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

    /**
     * The current player, or null when there is none; only playMP3 and stopPlay change it.
     */
    MediaPlayer mediaPlayer;
    private File tempMp3;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private SingleChoiceAdapter singleChoiceAdapter;
  @BindView(R.id.img_play)
  ImageView imgPlay;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_title)
  TextView tvTitle;


  @OnClick({R.id.btn_commit, R.id.img_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Nothing happens until an option is chosen, since onStart clears the choice to an
                // empty string.
                if (topicListBean.getContent().getSingleChoice().equals("")) {
                    return;
                }
                String answer = topicListBean.getContent().getSingleChoice();
                // Turns the chosen text back into its letter by position; if the text is repeated,
                // the last equal option wins.
                for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
                    if (answer.equals(topicListBean.getContent().getFalse_result().get(i))) {
                        wrongABC = StringUtils.getABCForPosition(i);
                    }
                }

                // Only the first true_result entry counts as correct.
                if (answer.equals(topicListBean.getContent().getTrue_result().get(0))) {
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        return;
                    }
                    LogUtil.getInstense().e("正确");
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                } else {
                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC));
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getContent().getParsing(), false);
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
                break;
            case R.id.img_play:
                // This fragment plays nothing itself; replay is left to whatever subscriber takes
                // this event.
                EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
                break;
        }
    }

    /**
     * Does nothing when no player exists. Otherwise it releases the player and clears the field so
     * a new one can be made.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIsPlayEvent(StopmediaPlayerEventBus Event) {
        LogUtil.getInstense().e("是否======isPlay====");
        boolean isPlay = Event.isPlay;

    }


    private void playMP3(File tempMp3) {
        try {
            // Keeps at most one player by releasing any previous one first.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();

        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the option's own String object, which the identity check in onConvert relies on.
        topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));
        // Redraws every row so the old highlight goes away as the new one appears.
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Compares by identity, and the tapped row matches because onItemClick stores the list's
        // own String object.
        if (topicListBean.getContent().getFalse_result().get(position) == topicListBean.getContent().getSingleChoice()) {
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
        // Registers again after a pause. The check skips the first resume, which follows the
        // registration in onCreateView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        // Events reach this fragment only while it is resumed; a sticky event is delivered again
        // on the next register.
        EventBus.getDefault().unregister(this);
        super.onPause();
        // Playback stops whenever the fragment leaves the foreground.
        stopPlay();
    }
}
