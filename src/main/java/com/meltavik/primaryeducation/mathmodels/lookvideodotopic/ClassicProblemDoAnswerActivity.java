/*
 * Runs a timed test for one lesson: it fetches the questions by lesson id, shows one pager page
 * per question, counts elapsed seconds, and collects wrong answers that the pages report over
 * EventBus. When a page posts the go-next event, it submits the answers and opens the result
 * screen. If the user confirms leaving, the current page, time and answer lists are saved to
 * SharedPreferences under keys built from lessonID. bindData restores them on the next visit, and
 * a successful submit resets them. The timer ticks only between onResume and onPause.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.Bean.EventTestresultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.DoAnswerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.bean.ClassicProblemDoAnswerBean;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.fragment.ClassicProblemSingleTest_0Fragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyEvent;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassicProblemDoAnswerActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, ViewPager.OnPageChangeListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.v_viewpager)
    MyViewPager vViewpager;

    /**
     * Null until the fetch succeeds and is parsed. The title, paging and event handlers all read
     * it, so bindData must not run before the response arrives.
     */
    private ClassicProblemDoAnswerBean doAnswerBean;
    /**
     * Zero-based index of the visible page; the title shows it plus one.
     */
    private int currentItem = 0;
    /**
     * Elapsed seconds, raised by one on each timer tick and sent as "time" on submit.
     */
    private int currentTime = 0;
    /**
     * Id of the last question in the list. It is handed to every page.
     */
    private int lessonID, lastID;
    /**
     * Parallel lists with ErrorTestAnswer: the same index pairs a question id with the answer
     * given for it. Ids are strings because they are also stored in and restored from
     * SharedPreferences.
     */
    private List<String> ErrorTestID = new ArrayList<>();
    private List<String> ErrorTestAnswer = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * One-second timer. Message 1 redraws the clock before incrementing, so the title shows the
     * value before the tick; for example, it shows 0 on the first tick and currentTime becomes 1.
     * The message then reschedules itself until removed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                refreshCount();
                currentTime++;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_do_answer;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.blue);
        setUpBarColor(R.id.titleBar, R.color.blue);
        // Registered before initData sends its request, so page events are received once pages
        // exist.
        EventBus.getDefault().register(this);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // If the extra is missing, -1 is used and is still sent as "aid".
        lessonID = getIntent().getIntExtra("lessonID", -1);
        // Cleared so that the lists restored in bindData are not appended to stale entries.
        ErrorTestID.clear();
        ErrorTestAnswer.clear();
        initLoading();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("aid", lessonID + "");
        OkgoUtil.getInstance().post("http://203.0.113.1:80/book/get_analysis_test/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        switch (httpUrl) {
            case "http://203.0.113.1:80/book/get_analysis_test/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取典题解析专题测试List===" + decrypt);
                    doAnswerBean = GsonUtil.GsonToBean(decrypt, ClassicProblemDoAnswerBean.class);
                    // An empty test closes the screen before bindData, which reads the last list
                    // element.
                    if (doAnswerBean.getCount() == 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.1:80/book/post_analysis_test/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    EventBus.getDefault().post(new MyEvent(13));
                    String decrypt = getDecrypt(response.body());
                    Logger.e("提交典题解析专题测试===" + decrypt);
                    DoAnswerResultBean bean = GsonUtil.GsonToBean(decrypt, DoAnswerResultBean.class);
                    // After a successful submit, the saved progress is reset. ITEM and TIME at -1
                    // and null lists make bindData skip restoring, so the next attempt starts
                    // fresh.
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + "math_classic_problem" + lessonID, lessonID);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "ITEM", -1);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "TIME", -1);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "POSITION_ID", null);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "POSITION_ANSWER", null);
                    Intent intent = new Intent(context, ClassicProblemTestResultActivity.class);
                    intent.putExtra("lessonID", lessonID);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // The page and time are restored only if both were saved. The lists are restored
        // independently, and only if both are present.
        int sp_item_position = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "ITEM", -1);
        int sp_time = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "TIME", -1);
        List<String> POSITION_ID = SharedPreferencesUtil.getList(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "POSITION_ID", null);
        List<String> POSITION_ANSWER = SharedPreferencesUtil.getList(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "POSITION_ANSWER", null);
        if (sp_item_position != -1 && sp_time != -1) {
            currentTime = sp_time;
            currentItem = sp_item_position;
        }
        if (POSITION_ID != null && POSITION_ANSWER != null) {
            Logger.t("存list-POSITION_ID").e(POSITION_ID + "");
            Logger.t("存list-POSITION_ANSWER").e(POSITION_ANSWER + "");
            ErrorTestID.addAll(POSITION_ID);
            ErrorTestAnswer.addAll(POSITION_ANSWER);
        }

        // Computed before the pages are built because each page receives it. It relies on the list
        // holding at least one entry.
        lastID = doAnswerBean.getList().get(doAnswerBean.getList().size() - 1).getId();
        // Only questions with type 0 add a page; any other type adds nothing.
        for (int i = 0; i < doAnswerBean.getList().size(); i++) {
            addFragmentForType(i, doAnswerBean.getList().get(i).getTopic_type().getType());
        }
        DoAnswerAdapter doAnswerAdapter = new DoAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(doAnswerAdapter);

        // Jumps to the restored page. The listener is added afterwards, so this jump does not
        // trigger onPageSelected; initIndexPage sets the title itself.
        initIndexPage(currentItem);
        vViewpager.addOnPageChangeListener(this);
    }

    private void addFragmentForType(int i, int type) {
        if (type == 0) {
            mFragments.add(ClassicProblemSingleTest_0Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
        }
    }

    private void initIndexPage(int currentItem) {
        // The title is the count followed by position over list size. For example, with count 5,
        // currentItem 2 and 5 questions, it reads "5(3/5)".
        titleBar.setMiddleTitle(doAnswerBean.getCount() + "(" + (currentItem + 1) + "/" + doAnswerBean.getList().size() + ")");
        vViewpager.setCurrentItem(currentItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========下一页=========");
        // Ignored on the last page. For example, with 5 questions and currentItem 4, 4 + 1 == 5,
        // so the handler returns.
        if (currentItem + 1 == doAnswerBean.getList().size()) {
            return;
        }
        currentItem++;
        // setCurrentItem also fires onPageSelected, which sets the same index again.
        initIndexPage(currentItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetErrorTest(EventTestresultBean eventTestresultBean) {
        try{
            // replace the stored answer of a question that was already recorded
            int index = ErrorTestID.indexOf(String.valueOf(eventTestresultBean.id));
            if (index >= 0 && index < ErrorTestAnswer.size()) {
                ErrorTestAnswer.set(index, eventTestresultBean.errorAnswer);
            } else {
                ErrorTestAnswer.add(eventTestresultBean.errorAnswer);
                ErrorTestID.add(eventTestresultBean.id + "");
                for (int i = 0; i < ErrorTestID.size(); i++) {
                    LogUtil.getInstense().e("=====ErrorTestAnswer:====" + ErrorTestAnswer.get(i));
                    LogUtil.getInstense().e("=====ErrorTestID:====" + ErrorTestID.get(i));
                }
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNext(EventGoNextBean eventGoNextBean) {
        Logger.e("========go结果=========");
        removeBlankAnswers(ErrorTestID, ErrorTestAnswer);
        Logger.t("提交错误答案集合").e(ErrorTestID.toString() + GsonUtil.GsonString(ErrorTestAnswer));
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("aid", lessonID + "");
        // Elapsed seconds since the start, including time restored from an earlier attempt.
        hashMap.put("time", currentTime + "");
        // The id list is sent in List.toString form, for example "[7, 9]". The answers are sent as
        // JSON, for example ["C","A"].
        hashMap.put("false_topic_id_list", ErrorTestID.toString());
        hashMap.put("false_topic_result_list", GsonUtil.GsonString(ErrorTestAnswer));
        OkgoUtil.getInstance().post("http://203.0.113.1:80/book/post_analysis_test/", hashMap, this);
    }

    private void refreshCount() {
        // Converts the elapsed seconds into the clock text shown on the right of the title bar.
        String dateString = TimeUtils.secToTime(currentTime);
        titleBar.setRightTitle(TimeUtils.getMinutesTime(dateString));
    }

    @Override
    public void onLeftClick() {
        // Leaving needs confirmation. On confirm, progress is saved under the same keys that
        // bindData reads, then the screen closes; cancelling leaves the test running.
        ComfirmDialog comfirmDialog = new ComfirmDialog(context, "是否退出答题");
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "ITEM", currentItem);
                SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "TIME", currentTime);
                SharedPreferencesUtil.putList(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "POSITION_ID", ErrorTestID);
                SharedPreferencesUtil.putList(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "POSITION_ANSWER", ErrorTestAnswer);
                finish();
            }
        });
        comfirmDialog.show();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping updates currentItem, so the saved page and the next-page event continue from the
        // page the user is on.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any pending tick is removed first. Otherwise a second resume would start a second chain,
        // and the clock would count twice per second.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The clock stops while the screen is not in the foreground, so paused time is not
        // counted.
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the bus stops delivering events to this finished screen.
        EventBus.getDefault().unregister(this);
        ErrorTestAnswer.clear();
        ErrorTestAnswer = null;
        ErrorTestID.clear();
        ErrorTestID = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same confirmation as the title bar's back button. Returning true
        // consumes the press, so the screen does not close without the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ComfirmDialog comfirmDialog = new ComfirmDialog(context, "是否退出答题");
            comfirmDialog.setComfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "ITEM", currentItem);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "TIME", currentTime);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "POSITION_ID", ErrorTestID);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + "math_classic_problem" + lessonID + "POSITION_ANSWER", ErrorTestAnswer);
                    finish();
                }
            });
            comfirmDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
