/*
 * Runs one lesson's before-class test as a pager of question fragments. initData reads the lesson
 * id from shared preferences and posts it to the exam endpoint; onSuccess parses the reply, and
 * bindData builds one fragment per topic, picked by its type number, and starts the timer. The
 * fragments drive the rest through EventBus: each finished question moves the pager on, and the
 * last one triggers onGoNextEvent, which posts the elapsed seconds and result_list. That reply
 * also comes back to onSuccess, which stores the returned id and hands over to
 * ChineseTestResultActivity.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.BaseIntBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore0Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore8Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore9Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore13Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore14Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore15Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore16Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore17Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore18Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore19Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore20Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore21Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore22Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore23Fragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MediaPlayerUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The before-class test of the home lesson: one question per page, each checked on commit
 * (EventBusBean moves on); the last one (EventGoNextBean) submits the answers and opens the result.
 */
public class PricticeBeforeActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    /**
     * Both requests report back to this class's onSuccess, which tells them apart only by
     * comparing the passed URL with EXAM_URL.
     */
    private static final String EXAM_URL = "http://203.0.113.10:80/chinese/get_lesson_exam/";
    private static final String POST_URL = "http://203.0.113.10:80/chinese/post_history/";

    private ViewPager mViewPager;
    private TextView tvPageIndex;
    private ProgressBar progressBar;
    private View ivFalse;
    private View ivRight;
    private View layoutBase;
    /**
     * Filled once in bindData and handed to the pager adapter by reference; its size is the page
     * count used to stop paging at the end.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<ChineseResultBean> result_list = new ArrayList<>();
    /**
     * Read in initData, -1 when no lesson id is stored; sent with both requests and also used in
     * the preferences key and the result screen's extra.
     */
    private int lessonID;
    /**
     * Set when the pages are bound, so the posted time counts from the first page shown, not from
     * the activity's creation.
     */
    private long startTime;

    public View getLayoutBaseView() {
        return layoutBase;
    }

    public List<ChineseResultBean> getResult_list() {
        return result_list;
    }

    /**
     * Shows the right or wrong mark for a second.
     */
    public void showView(boolean isRight) {
        // Both marks start GONE in initView. The chosen view is captured by the runnable passed to
        // updateUI with 1000, so a second call before it runs shows the mark again and queues a
        // second hide.
        final View mark = isRight ? ivRight : ivFalse;
        mark.setVisibility(View.VISIBLE);
        updateUI(new Runnable() {
            @Override
            public void run() {
                mark.setVisibility(View.GONE);
            }
        }, 1000);
    }

    public void playAsset(String name) {
        MediaPlayerUtil.playAsset(name);
    }

    public void playMP3Url(String path) {
        MediaPlayerUtil.playMP3Url(path);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prictice_before;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers get events
        // only while the activity exists.
        EventBus.getDefault().register(this);
        mViewPager = findViewById(R.id.vp_contents);
        tvPageIndex = findViewById(R.id.tv_page_index);
        progressBar = findViewById(R.id.progressBar);
        ivFalse = findViewById(R.id.iv_falser);
        ivRight = findViewById(R.id.iv_right);
        layoutBase = findViewById(R.id.layout_base);
        ivFalse.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        findViewById(R.id.bar_bg_rl).setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        ((CustomTitleBar) findViewById(R.id.titleBar)).setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // Lesson id stored under a fixed key; -1 when absent, which then goes out as lid "-1". The
        // dialog shown next is dismissed in onSuccess.
        lessonID = SharedPreferencesUtil.getInt(context, "CHINESE_HOME_BOOK_LESSON_ID", -1);
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("lid", lessonID + "");
        // type 1 goes with both the exam request and the answer post, and 1 is also the type extra
        // given to the result screen.
        params.put("type", "1");
        OkgoUtil.getInstance().post(EXAM_URL, params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the check so the dialog also closes on a rejected reply; then the
        // body's message is shown and nothing else happens.
        loadingDialog.dismiss();
        if (!BaseUtil.isSuccess(response.body())) {
            BaseUtil.loadMsg(response.body());
            return;
        }
        // Both replies are decrypted through the inherited getDecrypt before Gson parses them.
        String data = getDecrypt(response.body());
        if (EXAM_URL.equals(httpUrl)) {
            bindData(GsonUtil.GsonToBean(data, ChineseBeforeBean.class));
        } else {
            // Any reply not from EXAM_URL is treated as the answer post's: its id is stored under
            // a fixed prefix plus the lesson id, so lesson 12 gives a key ending in 12.
            BaseIntBean history = GsonUtil.GsonToBean(data, BaseIntBean.class);
            SharedPreferencesUtil.putInt(context, "三个三教研组TESTCHINESE_BEFOREid" + lessonID, history.getId());
            Intent intent = new Intent(context, ChineseTestResultActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("lessonID", lessonID);
            startActivity(intent);
            // Finishing removes the submitted test, so going back from the result screen does not
            // return to it.
            finish();
        }
    }

    private void bindData(ChineseBeforeBean bean) {
        ((CustomTitleBar) findViewById(R.id.titleBar)).setMiddleTitle(bean.getLesson_name());
        int size = bean.getTopic_list().size();
        for (int i = 0; i < size; i++) {
            ChineseBeforeBean.TopicListBean topic = bean.getTopic_list().get(i);
            // isLast marks the last topic by index: with 3 topics only i = 2 gets true, and the
            // flag is passed to that topic's fragment.
            boolean isLast = i == size - 1;
            // The type number selects the fragment class; a type with no case here adds no page,
            // so the pager can have fewer pages than there are topics.
            switch (topic.getTopic_type().getType()) {
                case 0:
                    mFragments.add(PricticeBefore0Fragment.getInstance(topic, isLast, false));
                    break;
                case 8:
                    mFragments.add(PricticeBefore8Fragment.getInstance(topic, isLast, false));
                    break;
                case 9:
                    mFragments.add(PricticeBefore9Fragment.getInstance(topic, isLast, false));
                    break;
                case 13:
                    mFragments.add(PricticeBefore13Fragment.getInstance(topic, isLast, false));
                    break;
                case 14:
                    mFragments.add(PricticeBefore14Fragment.getInstance(topic, isLast, false));
                    break;
                case 15:
                    mFragments.add(PricticeBefore15Fragment.getInstance(topic, isLast, false));
                    break;
                case 16:
                    mFragments.add(PricticeBefore16Fragment.getInstance(topic, isLast, false));
                    break;
                case 17:
                    mFragments.add(PricticeBefore17Fragment.getInstance(topic, isLast, false));
                    break;
                case 18:
                    mFragments.add(PricticeBefore18Fragment.getInstance(topic, isLast, false));
                    break;
                case 19:
                    mFragments.add(PricticeBefore19Fragment.getInstance(topic, isLast, false));
                    break;
                case 20:
                    mFragments.add(PricticeBefore20Fragment.getInstance(topic, isLast, false));
                    break;
                case 21:
                    mFragments.add(PricticeBefore21Fragment.getInstance(topic, isLast, false));
                    break;
                case 22:
                    mFragments.add(PricticeBefore22Fragment.getInstance(topic, isLast, false));
                    break;
                case 23:
                    mFragments.add(PricticeBefore23Fragment.getInstance(topic, isLast, false));
                    break;
            }
        }
        // The adapter is set only after the list is complete, since it reads mFragments directly
        // for its count and items.
        mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        startTime = System.currentTimeMillis();
        // Paging is shown through PricticeAfterOrUnitParsingActivity's static showPage, given the
        // pager, index label, progress bar and index 0.
        PricticeAfterOrUnitParsingActivity.showPage(mViewPager, tvPageIndex, progressBar, 0);
    }

    /**
     * The current question is done: the next page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        // Runs on the main thread. With 5 pages and page 3 showing, next is 4 and is shown; on
        // page 4, next is 5, not below 5, so the event is ignored.
        int next = mViewPager.getCurrentItem() + 1;
        if (next < mFragments.size()) {
            PricticeAfterOrUnitParsingActivity.showPage(mViewPager, tvPageIndex, progressBar, next);
        }
    }

    /**
     * The last question is done: the answers are posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNextEvent(EventGoNextBean eventGoNextBean) {
        // Each call posts again; result_list is serialized as it stands at this moment.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("lid", lessonID + "");
        params.put("type", "1");
        // Whole seconds, truncated: 95400 ms since bindData gives "95".
        params.put("time", (System.currentTimeMillis() - startTime) / 1000 + "");
        params.put("result_list", GsonUtil.GsonString(result_list));
        OkgoUtil.getInstance().post(POST_URL, params, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick() {
        // Closes the test without posting result_list.
        finish();
    }
}
