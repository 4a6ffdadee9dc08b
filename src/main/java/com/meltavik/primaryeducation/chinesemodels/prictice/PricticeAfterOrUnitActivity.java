/*
 * Loads one Chinese test from the server, builds its pages with the review activity's static
 * helpers and lets the child answer them in a ViewPager. Both requests report to onSuccess, which
 * tells them apart by URL: the exam answer builds the pages, the history answer stores the
 * returned id, resets the saved page and time and opens the result screen. The question pages are
 * reached only through EventBus posts; spKey ties the saved page and elapsed seconds to one
 * lesson.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.BaseIntBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.AnswerCardAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseTopicBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MediaPlayerUtil;
import com.meltavik.primaryeducation.utils.MyEvent;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * An after-class test (the home lesson) or, with extra "lessonID", a unit test. Pages are swiped;
 * the answer card shows which are done and submits. Leaving keeps the answers (MyEvent 12) and the
 * page and time, so the test resumes there.
 */
public class PricticeAfterOrUnitActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, PostCallBack {
    private static final String EXAM_URL = "http://203.0.113.10:80/chinese/get_lesson_exam/";
    private static final String POST_URL = "http://203.0.113.10:80/chinese/post_history/";

    private ViewPager mViewPager;
    private TextView tvPageIndex;
    private ProgressBar progressBar;
    private View layoutBase;
    private View llAnswerCard;
    /**
     * One fragment per page, in the order addFragments creates them; empty until the exam answer
     * arrives, which onLeftClick uses to tell whether anything can be saved.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * One bean per page, numbered 1 to total, handed to the answer card adapter; public through
     * its getter, so other classes can read and mark them.
     */
    private List<ChineseTopicBean> chineseTopicBeans = new ArrayList<>();
    /**
     * Filled by the pages while MyEvent 11 is posted and serialized right after, so subscribers
     * must add their answers during the post itself.
     */
    private List<ChineseResultBean> result_list = new ArrayList<>();
    /**
     * Unit id from the intent, or the home lesson id when the intent has none; stays -1 if neither
     * exists and is then still sent as lid.
     */
    private int lessonID;
    /**
     * 0 for a unit test, 2 for the after-class test; sent with both requests and passed on to the
     * result screen.
     */
    private int type;
    private String spKey;
    /**
     * Wall-clock millis moved back by the time already spent, so now minus startTime is the total
     * time in the test.
     */
    private long startTime;

    public View getLayoutBaseView() {
        return layoutBase;
    }

    public int getLessonID() {
        return lessonID;
    }

    public List<ChineseTopicBean> getChineseTopicBeans() {
        return chineseTopicBeans;
    }

    public List<ChineseResultBean> getResult_list() {
        return result_list;
    }

    public void playMP3Url(String path) {
        MediaPlayerUtil.playMP3Url(path);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prictice_after;
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.vp_contents);
        tvPageIndex = findViewById(R.id.tv_page_index);
        progressBar = findViewById(R.id.progressBar);
        layoutBase = findViewById(R.id.layout_base);
        llAnswerCard = findViewById(R.id.ll_answer_card);
        findViewById(R.id.bar_bg_rl).setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        ((CustomTitleBar) findViewById(R.id.titleBar)).setLeftClickListener(this);
        findViewById(R.id.tv_answer_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswerCard();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initData() {
        lessonID = getIntent().getIntExtra("lessonID", -1);
        // Without a unit id this is the after-class test of the lesson chosen on the home page.
        type = lessonID == -1 ? 2 : 0;
        if (lessonID == -1) {
            lessonID = SharedPreferencesUtil.getInt(context, "CHINESE_HOME_BOOK_LESSON_ID", -1);
        }
        // Key prefix for this lesson's saved page (ITEM) and seconds (TIME); each lesson gets its
        // own entries.
        spKey = "三个三教研组TESTCHINESE_AFTER" + lessonID;
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("lid", lessonID + "");
        params.put("type", type + "");
        OkgoUtil.getInstance().post(EXAM_URL, params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        // On a failed answer the server's message is shown and nothing else changes; the dialog is
        // dismissed first so it does not stay up.
        if (!BaseUtil.isSuccess(response.body())) {
            BaseUtil.loadMsg(response.body());
            return;
        }
        // Only a successful body is decrypted; both URLs share this path.
        String data = getDecrypt(response.body());
        if (EXAM_URL.equals(httpUrl)) {
            ChineseBeforeBean bean = GsonUtil.GsonToBean(data, ChineseBeforeBean.class);
            ((CustomTitleBar) findViewById(R.id.titleBar)).setMiddleTitle(bean.getLesson_name());
            // The answer card needs one bean per page: 5 topics and 2 passages give 7 beans,
            // positions 1 to 7.
            int total = bean.getTopic_list().size() + bean.getComprehension_list().size();
            for (int i = 0; i < total; i++) {
                ChineseTopicBean topicBean = new ChineseTopicBean();
                topicBean.setPosition(i + 1);
                chineseTopicBeans.add(topicBean);
            }
            PricticeAfterOrUnitParsingActivity.addFragments(mFragments, bean, false);
            // Every page stays alive, so all of them answer MyEvent 10, 11 and 12.
            mViewPager.setOffscreenPageLimit(mFragments.size());
            mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
            mViewPager.addOnPageChangeListener(this);
            // Resumes on the page and with the time kept when the test was left.
            int item = SharedPreferencesUtil.getInt(context, spKey + "ITEM", -1);
            int time = SharedPreferencesUtil.getInt(context, spKey + "TIME", -1);
            // Example: 90 saved seconds put startTime 90000 ms back, so a submit 30 s later sends
            // 120; the -1 default counts as 0.
            startTime = System.currentTimeMillis() - Math.max(time, 0) * 1000L;
            // Runs after setAdapter so showPage can count the pages; with no saved page (-1) the
            // test opens on page 0.
            PricticeAfterOrUnitParsingActivity.showPage(mViewPager, tvPageIndex, progressBar, Math.max(item, 0));
        } else {
            BaseIntBean history = GsonUtil.GsonToBean(data, BaseIntBean.class);
            // The history id is kept under the same key prefix plus "id" and the lesson id,
            // separate from spKey's entries.
            SharedPreferencesUtil.putInt(context, "三个三教研组TESTCHINESE_AFTERid" + lessonID, history.getId());
            // Resetting ITEM and TIME to -1 makes the next attempt start on page 0 with a fresh
            // timer.
            SharedPreferencesUtil.putInt(context, spKey + "ITEM", -1);
            SharedPreferencesUtil.putInt(context, spKey + "TIME", -1);
            Intent intent = new Intent(context, ChineseTestResultActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("lessonID", lessonID);
            startActivity(intent);
            // Finishing removes the test from the back stack, so back from the result screen does
            // not return to it.
            finish();
        }
    }

    /**
     * Each page reports whether its question is answered (MyEvent 10) before the card is drawn.
     */
    private void showAnswerCard() {
        EventBus.getDefault().post(new MyEvent(10));
        RecyclerView rvAnswerCard = findViewById(R.id.rv_answer_card);
        AnswerCardAdapter adapter = new AnswerCardAdapter(context, chineseTopicBeans, R.layout.item_answer_card);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Hides the card before jumping; setCurrentItem then fires onPageSelected, which
                // updates the counter and progress.
                llAnswerCard.setVisibility(View.GONE);
                mViewPager.setCurrentItem(position);
            }
        });
        // Five numbered cells per row; a new adapter over the same bean list is built on each
        // opening.
        rvAnswerCard.setLayoutManager(new GridLayoutManager(context, 5));
        rvAnswerCard.setAdapter(adapter);
        llAnswerCard.setVisibility(View.VISIBLE);
    }

    /**
     * Every page adds its answers to result_list (MyEvent 11), which is then posted.
     */
    private void submit() {
        // Cleared first so a repeated submit does not send earlier answers twice.
        result_list.clear();
        EventBus.getDefault().post(new MyEvent(11));
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("lid", lessonID + "");
        params.put("type", type + "");
        // Whole seconds since startTime; integer division drops the rest, so 125400 ms gives 125.
        params.put("time", (System.currentTimeMillis() - startTime) / 1000 + "");
        params.put("result_list", GsonUtil.GsonString(result_list));
        OkgoUtil.getInstance().post(POST_URL, params, this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the page counter and progress bar in step with swipes.
        PricticeAfterOrUnitParsingActivity.showPage(mViewPager, tvPageIndex, progressBar, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the title bar, so an open card closes first and progress is
        // saved before leaving.
        onLeftClick();
    }

    @Override
    public void onLeftClick() {
        // With the card open, the first press only closes it.
        if (llAnswerCard.getVisibility() == View.VISIBLE) {
            llAnswerCard.setVisibility(View.GONE);
            return;
        }
        // Nothing is saved before the exam has loaded, so an early exit keeps any page and time
        // saved earlier.
        if (!mFragments.isEmpty()) {
            EventBus.getDefault().post(new MyEvent(12));
            SharedPreferencesUtil.putInt(context, spKey + "ITEM", mViewPager.getCurrentItem());
            // Elapsed seconds including earlier sessions, since startTime was moved back on load.
            SharedPreferencesUtil.putInt(context, spKey + "TIME", (int) ((System.currentTimeMillis() - startTime) / 1000));
        }
        finish();
    }
}
