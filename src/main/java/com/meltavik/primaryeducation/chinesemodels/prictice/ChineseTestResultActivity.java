/*
 * Shows the outcome of a Chinese test: avatar and nickname from shared preferences, score, right
 * and wrong counts, a five-column grid of per-question markers, and a leaderboard. Test data comes
 * serialized in the intent or, when absent, from the history endpoint. The leaderboard is always
 * requested, and every reply returns through onSuccess, keyed by URL. mType chooses the follow-up
 * screens: 1 leads to the Before screens, while 2 or 0 lead to the AfterOrUnit screens. Grid taps
 * and the parse button open parsing for the same bean, and "do again" clears saved progress before
 * restarting the test.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.RankBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.RankNewAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.TrueOrFalseAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseTopicBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * The activity is its own title-bar, grid-item, network and follow-button listener, so each of
 * those events routes into the methods below.
 */
public class ChineseTestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, PostCallBack, RankNewAdapter.OnAddClick, CancelAdapt {

    CustomTitleBar titleBar;
    RecyclerView recyclerViewRank;
    RecyclerView recyclerViewTrueOrFalse;
    RoundImageView userIcon;
    TextView username;
    TextView tvScore;
    TextView tvTrueNum;
    TextView tvErrorNum;
    TextView tvOne;
    RelativeLayout barLayout;
    Button btnAllParsing;
    Button btnDoAgain;
    RelativeLayout rlTop;
    RelativeLayout rlBottom;
    private ChineseBeforeBean mChineseBeforeBean;
    /**
     * Defaults to 1 when the intent has no "type"; sent as type or lesson_type in both requests.
     */
    private int mType;
    /**
     * -1 when the intent carries no "lessonID"; used as "lid" in requests and as the suffix of
     * progress keys.
     */
    private int lessonID;
    /**
     * trueNum and errorNum start at zero and are only incremented in bindTopicData.
     */
    private int trueNum;
    private int errorNum;
    private RankBean mRankBean;
    private RankNewAdapter mRankAdapter;

    /**
     * One entry per question, topics first and comprehension after, in the order the grid displays
     * them.
     */
    List<ChineseTopicBean> mChineseTopicBeans = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_before_test_result;
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * initData builds its requests from the mType and lessonID read here.
     */
    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        mChineseBeforeBean = (ChineseBeforeBean) getIntent().getSerializableExtra("mChineseBeforeBean");
        mType = getIntent().getIntExtra("type", 1);
        lessonID = getIntent().getIntExtra("lessonID", -1);
        // The avatar URL is used only when the stored value is non-empty and not the literal text
        // "null"; otherwise a bundled drawable is shown. The nickname has its own default.
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", "")) && !SharedPreferencesUtil.getString(context, "User_avatar", "").equals("null")) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.sds_35));
        }
        username.setText(SharedPreferencesUtil.getString(context, "User_Nikename", "体验用户"));
    }

    /**
     * The topic request is skipped when the intent already carried a bean.
     */
    @Override
    public void initData() {
        initLoading();
        getLeaderBoard();
        if (mChineseBeforeBean != null) {
            bindTopicData();
        } else {
            getHistoryInfo();
        }
    }

    /**
     * The reply is parsed in onSuccess and then bound by bindTopicData.
     */
    private void getHistoryInfo() {
        HashMap<String, String> object = new HashMap<>();
        object.put("lid", "" + lessonID);
        object.put("type", "" + mType);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/get_history_info/", object, this);
    }

    /**
     * type "3" and history_type "chinese_exam" are fixed, and only lesson_type and lid vary per
     * test.
     */
    private void getLeaderBoard() {
        HashMap<String, String> object = new HashMap<>();
        object.put("type", "3");
        object.put("history_type", "chinese_exam");
        object.put("lesson_type", "" + mType);
        object.put("lid", "" + lessonID);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/get_leader_board/", object, this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_do_again:
                Intent intentDoAgain = null;
                // Resetting progress keys to -1 marks the test as not taken.
                // ChineseUnitTestListActivity reads the AFTERid key this way, so after a reset it
                // opens a fresh test instead of this result. With lessonID 7, the keys end in
                // "AFTERid7", "AFTER7ITEM" and "AFTER7TIME".
                if (mType == 1) {
                    SharedPreferencesUtil.putInt(context, "三个三教研组TESTCHINESE_BEFOREid" + lessonID, -1);
                    intentDoAgain = new Intent(context, PricticeBeforeActivity.class);
                } else if (mType == 2 || mType == 0) {
                    SharedPreferencesUtil.putInt(context, "三个三教研组TESTCHINESE_AFTERid" + lessonID, -1);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TESTCHINESE_AFTER" + lessonID + "ITEM", -1);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TESTCHINESE_AFTER" + lessonID + "TIME", -1);
                    intentDoAgain = new Intent(context, PricticeAfterOrUnitActivity.class);
                    // Only a unit test (type 0) needs lessonID passed on to the test screen.
                    if (mType == 0) {
                        intentDoAgain.putExtra("lessonID", lessonID);
                    }
                }
                startActivity(intentDoAgain);
                // Closing this screen keeps the old result out of the back stack once the retake
                // starts.
                finish();
                break;
            case R.id.btn_all_parsing:
                Intent intent = null;
                if (mType == 1) {
                    intent = new Intent(context, PricticeBeforeParsingActivity.class);
                } else if (mType == 2 || mType == 0) {
                    intent = new Intent(context, PricticeAfterOrUnitParsingActivity.class);
                }
                intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * The grid position counts topics first, then comprehension, matching the list built in
     * bindTopicData, so the parsing screen can open that same question.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = null;
        if (mType == 1) {
            intent = new Intent(context, PricticeBeforeParsingActivity.class);
        } else if (mType == 2 || mType == 0) {
            intent = new Intent(context, PricticeAfterOrUnitParsingActivity.class);
        }
        intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Replies are matched by exact URL string, so each case label must equal the URL posted by the
     * matching request.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://203.0.113.44:80/chinese/get_history_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mChineseBeforeBean = GsonUtil.GsonToBean(decrypt, ChineseBeforeBean.class);
                    bindTopicData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.44:80/get_leader_board/":
                // The loading dialog is dismissed only when the leaderboard reply arrives,
                // whichever request finishes first.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    LogUtil.getInstense().e("语文排行榜：" + decrypt);
                    mRankBean = GsonUtil.GsonToBean(decrypt, RankBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            // The follow state was already updated locally in setOnAddClick, so this reply is only
            // logged or reported.
            case "http://203.0.113.44:80/attention/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("排行榜" + decrypt);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }
    }

    /**
     * Counts answers across both lists, shows the score text as received, then numbers the grid
     * entries consecutively. With 3 topics and 2 comprehension items, the counts sum to 5 and the
     * grid positions are 1 to 3 and then 4 and 5.
     */
    private void bindTopicData() {
        List<ChineseBeforeBean.TopicListBean> topic_list = mChineseBeforeBean.getTopic_list();
        List<ChineseBeforeBean.ComprehensionListBean> comprehension_list = mChineseBeforeBean.getComprehension_list();
        tvScore.setText(mChineseBeforeBean.getFraction());
        for (int i = 0; i < topic_list.size(); i++) {
            if (topic_list.get(i).isIs_right()) {
                trueNum++;
            } else {
                errorNum++;
            }
        }
        for (int i = 0; i < comprehension_list.size(); i++) {
            if (comprehension_list.get(i).isIs_right()) {
                trueNum++;
            } else {
                errorNum++;
            }
        }
        tvTrueNum.setText("" + trueNum);
        tvErrorNum.setText("" + errorNum);
        tvOne.setText("共" + (trueNum + errorNum) + "题，答对");

        for (int i = 0; i < topic_list.size(); i++) {
            ChineseTopicBean chineseTopicBean = new ChineseTopicBean();
            chineseTopicBean.setRight(mChineseBeforeBean.getTopic_list().get(i).isIs_right());
            chineseTopicBean.setPosition(i + 1);
            mChineseTopicBeans.add(chineseTopicBean);
        }
        for (int i = 0; i < mChineseBeforeBean.getComprehension_list().size(); i++) {
            ChineseTopicBean chineseTopicBean = new ChineseTopicBean();
            chineseTopicBean.setRight(mChineseBeforeBean.getComprehension_list().get(i).isIs_right());
            chineseTopicBean.setPosition(i + 1 + topic_list.size());
            mChineseTopicBeans.add(chineseTopicBean);
        }
        // Five markers per row; this activity receives taps through onItemClick.
        recyclerViewTrueOrFalse.setLayoutManager(new GridLayoutManager(context, 5));
        TrueOrFalseAdapter adapter = new TrueOrFalseAdapter(context, mChineseTopicBeans, R.layout.adapter_circle);
        recyclerViewTrueOrFalse.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Rebuilds the rank list from mRankBean; follow taps from its rows arrive in setOnAddClick.
     */
    private void bindData() {
        mRankAdapter = new RankNewAdapter(context, mRankBean.getList(), R.layout.item_rank_new);
        recyclerViewRank.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRank.setAdapter(mRankAdapter);
        mRankAdapter.setOnAddClick(this);
    }

    /**
     * The row is marked as followed and redrawn before the request is sent. The uid is that row's
     * id. A failed reply shows a message but leaves the flag set.
     */
    @Override
    public void setOnAddClick(int position) {
        mRankBean.getList().get(position).setIs_attention(true);
        mRankAdapter.notifyDataSetChanged();
        HashMap<String, String> object = new HashMap<>();
        object.put("uid", "" + mRankBean.getList().get(position).getId());
        OkgoUtil.getInstance().post("http://203.0.113.44:80/attention/", object, this);
    }
}
