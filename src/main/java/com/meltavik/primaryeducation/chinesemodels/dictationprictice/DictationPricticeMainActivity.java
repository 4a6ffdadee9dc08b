/*
 * Loads the word list of the lesson whose id is kept in shared preferences, shows it in a
 * five-column grid where each word can be toggled, and opens the dictation screen with the chosen
 * words and playback settings. initData posts the lesson id. onSuccess parses the reply into
 * mChineseLessonWordInfo, and bindData fills mList and builds the adapter on that same list, so
 * the adapter, the select-all toggle and getSelectWords all read and write the select flags of one
 * set of ListBean objects. Playback settings start at one play, five seconds and type 2, and are
 * replaced whenever the settings popup reports back. Starting dictation does nothing until the
 * reply has been bound.
 */
package com.meltavik.primaryeducation.chinesemodels.dictationprictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.adapter.DictationWordAdapter;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.bean.ChineseLessonWordInfo;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.pops.DictationModelPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class DictationPricticeMainActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.tvLeftTitle)
    TextView tvLeftTittle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTittle;
    @BindView(R.id.tvRightTitle2)
    TextView tvRightTittle2;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_begin_dictation)
    TextView tvBeginDictation;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    /**
     * Starts true, so every word is selected when the list is first bound; each click on the
     * select-all icon or text flips it.
     */
    private boolean isAllSelect = true;

    private List<ChineseLessonWordInfo.ListBean> mList;
    private DictationWordAdapter mAdapter;
    private ChineseLessonWordInfo mChineseLessonWordInfo;
    /**
     * Lesson id from preferences, or -1 when none is stored; -1 is still sent as is.
     */
    private int cl_id;

    private DictationModelPopWindow mPopWindow;
    private int playCount = 1;//播放遍数
    private int playTimeInterval = 5;//播放间隔(秒)
    /**
     * A playType of 1 makes getSelectWords shuffle the chosen words; any other value keeps list
     * order.
     */
    private int playType = 2;//播放方式

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_main;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        initLoading();
        cl_id = SharedPreferencesUtil.getInt(context, "CHINESE_HOME_BOOK_LESSON_ID", -1);
        HashMap<String, String> hashMap = new HashMap<>();
        // The id goes out as text, so a missing id is sent as "-1".
        hashMap.put("cl_id", cl_id + "");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/get_lesson_word/", hashMap, this);
    }

    @OnClick({R.id.tvLeftTitle, R.id.tvRightTitle, R.id.tvRightTitle2, R.id.tv_begin_dictation, R.id.iv_select_all, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // Flipping before changeSelectStatus lets the icon and every word take the new
                // state.
                isAllSelect = !isAllSelect;
                changeSelectStatus();
                break;
            case R.id.tvLeftTitle:
                finish();
                break;
            case R.id.tvRightTitle:
                // The popup is built on first use and then reused on later opens.
                if (mPopWindow == null) {
                    mPopWindow = new DictationModelPopWindow(context);
                }
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 0);
                // Dims the screen behind the popup; the dismiss listener set next brings it back
                // to full opacity.
                mPopWindow.backgroundAlpha(this, 0.5f);
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mPopWindow.backgroundAlpha(context, 1f);
                    }
                });
                mPopWindow.setOncallback(new DictationModelPopWindow.onCallbackListener() {
                    @Override
                    public void onDialogCallback(int play_time_interval, int play_count, int play_type) {
                        // Values from the popup overwrite the defaults and are read only when
                        // dictation starts.
                        playTimeInterval = play_time_interval;
                        playCount = play_count;
                        playType = play_type;

                        Logger.e("playTimeInterval = " + playTimeInterval + "playCount =" +
                                "" + playCount + "playType = " + playType);
                    }
                });
                break;
            case R.id.tvRightTitle2:
                Intent intent1 = new Intent(this, DictationPricticeDownloadActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_begin_dictation:
                // mList is set only in bindData, so this skips the click until the lesson reply
                // has arrived and been bound.
                if (mList == null || mChineseLessonWordInfo == null) {
                    break;
                }
                Intent intent = new Intent(this, DictationPricticeDetailActivity.class);
                // getSelectWords returns a new ArrayList, which is Serializable, so the cast
                // holds; the list is empty if no word is selected.
                intent.putExtra("mList", (Serializable) getSelectWords());
                intent.putExtra("name", mChineseLessonWordInfo.getName());
                intent.putExtra("playCount", playCount);
                intent.putExtra("playTimeInterval", playTimeInterval);
                intent.putExtra("playType", playType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Copies the selected words in list order, then shuffles the copy only when playType is 1;
     * mList itself keeps its order. E.g. words A, B, C with B unselected give [A, C], which a
     * shuffle may turn into [C, A].
     */
    private List<ChineseLessonWordInfo.ListBean> getSelectWords() {
        List<ChineseLessonWordInfo.ListBean> mSelectList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                mSelectList.add(mList.get(i));
            }
        }
        if (playType == 1) {
            Collections.shuffle(mSelectList);
        }
        return mSelectList;
    }

    private void changeSelectStatus() {
        // The icon is updated first, so it follows isAllSelect even before data arrives; bindData
        // applies the same flag to the words later.
        ivSelectAll.setBackgroundResource(isAllSelect ? R.mipmap.sgs_162 : R.mipmap.sgs_165);
        if (mList == null || mAdapter == null) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(isAllSelect);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the result is checked, so the loading dialog closes on both success and
        // failure.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The body is passed through getDecrypt before parsing, and the parsed object is kept
            // for the name sent on to the dictation screen.
            String decrypt = getDecrypt(response.body());
            Logger.t("听写练习lesson下的文字信息").e(decrypt);
            mChineseLessonWordInfo = GsonUtil.GsonToBean(decrypt, ChineseLessonWordInfo.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // Every select flag is overwritten with isAllSelect, so a select-all choice made before
        // the data arrived carries over.
        mList = mChineseLessonWordInfo.getList();
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(isAllSelect);
        }
        ivSelectAll.setBackgroundResource(isAllSelect ? R.mipmap.sgs_162 : R.mipmap.sgs_165);
        tvName.setText(mChineseLessonWordInfo.getName());
        // The count shown is the number field from the server, not the size of the list.
        tvContent.setText("本课程共" + mChineseLessonWordInfo.getNumber() + " 个字");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter gets mList itself, so flags it toggles are the ones getSelectWords reads.
        mAdapter = new DictationWordAdapter(context, mList, R.layout.item_dictation_word);
        mRecyclerView.setAdapter(mAdapter);

    }
}
