/*
 * Builds the Chinese-subject home screen. It first tries to restore the chosen textbook from
 * SharedPreferences. If any stored field is missing, it fetches a default textbook from the server
 * instead, then loads that book's lesson list and its permanence flag. Every request goes through
 * OkgoUtil with this fragment as the PostCallBack, and onSuccess branches on the posted URL to
 * decide how to parse the reply. The lesson id stored under CHINESE_HOME_BOOK_LESSON_ID is shared
 * state: onSuccess writes it when a lesson list arrives, and the grid taps and the study-target
 * and history requests read it. A sticky EventBus event can replace the stored textbook at any
 * time, and registration lasts from onCreateView to onDestroyView.
 */
package com.meltavik.primaryeducation.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChineseEventBookCityBean;
import com.meltavik.primaryeducation.Bean.ChineseHomePageBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ChoosePublishClassActivity;
import com.meltavik.primaryeducation.activity.WebViewActivity;
import com.meltavik.primaryeducation.adapter.ClassAfterAdapter;
import com.meltavik.primaryeducation.adapter.ClassPreAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.ChineseErrorBookActivity;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity.CompositionSubmitActivity;
import com.meltavik.primaryeducation.chinesemodels.dictationprictice.DictationPricticeMainActivity;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.activity.ChineseWordsListActivity;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity.IdiomsMainActivity;
import com.meltavik.primaryeducation.chinesemodels.parentread.ParentReadActivity;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity.ChinesePinyinActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseTestResultActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseUnitTestListActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeBeforeActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.activity.SelectedArticlesActivity;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.activity.ChineseShiCiActivity;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.activity.ChineseShiCiListActivity;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.activity.ChineseStrokeListActivity;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.bean.ChineseStrokeListBean;
import com.meltavik.primaryeducation.chinesemodels.studytarget.bean.StudyTargetBean;
import com.meltavik.primaryeducation.chinesemodels.writematerial.activity.WriteMaterialActivity;
import com.meltavik.primaryeducation.chinesemodels.writeskills.activity.WriteSkillsActivity;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity.ChineseYueDuListActivity;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity.ChineseYueDuMainActivity;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.pops.ChineseChooseLessonPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeChineseFragment extends BaseFragment implements PostCallBack {


    /**
     * Handle returned by ButterKnife.bind in onCreateView. It is released in onDestroyView, after
     * which the bound view fields no longer point at views.
     */
    private Unbinder unbinder;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.ll_chinese_shici)
    LinearLayout ivChineseShici;
    @BindView(R.id.ll_chinese_chengyu)
    LinearLayout ivChineseChengyu;
    @BindView(R.id.ll_chinese_pinyin)
    LinearLayout ivChinesePinyin;
    @BindView(R.id.ll_chinese_yuedu)
    LinearLayout ivChineseYuedu;
    @BindView(R.id.rl_error_book)
    RelativeLayout rlErrorBook;
    @BindView(R.id.rl_unit_test)
    RelativeLayout rlUnitTest;
    @BindView(R.id.recycler_view_pre)
    RecyclerView recyclerViewPre;
    @BindView(R.id.recycler_view_after)
    RecyclerView recyclerViewAfter;
    @BindView(R.id.tv_lesson_name)
    TextView tvLessonName;
    @BindView(R.id.layout_sucai)
    LinearLayout layoutSucai;
    @BindView(R.id.layout_fanwen)
    LinearLayout layoutFanwen;
    @BindView(R.id.layout_jiqiao)
    LinearLayout layoutJiqiao;
    @BindView(R.id.layout_tougao)
    LinearLayout layoutTougao;
    @BindView(R.id.chinese_class_cover)
    RadiusImageView chineseClassCover;
    @BindView(R.id.chinese_class_type)
    TextView chineseClassType;
    @BindView(R.id.chinese_class_grade)
    TextView chineseClassGrade;
    @BindView(R.id.iv_model_one)
    RelativeLayout ivModelOne;
    @BindView(R.id.iv_model_two)
    RelativeLayout ivModelTwo;
    @BindView(R.id.iv_model_three)
    RelativeLayout ivModelThree;
    /**
     * Created once in initView. Its list is replaced on each successful lesson-list reply, and it
     * is shown from the lesson-name tap.
     */
    private ChineseChooseLessonPopWindow mPopWindow;
    /**
     * Last parsed lesson list. Each group holds a lesson_list whose entries carry the selected
     * flag that the popup displays.
     */
    private ChineseStrokeListBean bean;
    private int mLessonID;
    /**
     * Most recent test-history reply, handed to the result screen as an extra.
     */
    private ChineseBeforeBean mChineseBeforeBean;
    /**
     * This field shares its name with its class. It holds the default textbook parsed from the
     * commodity-info reply.
     */
    private ChineseHomePageBean ChineseHomePageBean;
    /**
     * Records which test a pending history request is for: 1 for the pre-class tile, 2 for the
     * after-class tile. It is set just before getHistoryInfo and read back in onSuccess so the
     * result screen knows which test it shows.
     */
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home_chinese, container, false);
        // Binding must come first. initView and initData write to the bound views, and so can a
        // sticky event delivered during the register call on the next line.
        unbinder = ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        Logger.e("HomeChineseFragment====>onCreateView");
        initView();
        initData();
        return inflate;
    }

    private void initView() {
        // Both lists hold empty strings only to fix the item counts: four tiles before class and
        // two after. The adapters supply what is shown, and only the click position decides the
        // action.
        List<String> listPre = new ArrayList<>();
        List<String> listAfter = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            listPre.add("");
        }
        for (int i = 0; i < 2; i++) {
            listAfter.add("");
        }

        final ClassPreAdapter mClassPreAdapter = new ClassPreAdapter(getContext(), listPre, R.layout.item_home);
        final ClassAfterAdapter mClassAfterAdapter = new ClassAfterAdapter(getContext(), listAfter, R.layout.item_home);

        // Both grids have four columns, so the four pre-class tiles fill one row and the two
        // after-class tiles fill half a row.
        recyclerViewPre.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewPre.setAdapter(mClassPreAdapter);
        recyclerViewAfter.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewAfter.setAdapter(mClassAfterAdapter);

        mClassPreAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Stays null for the study-target tile and whenever history is fetched. Those
                // paths start a request and open their screen later from onSuccess.
                Intent intent = null;
                switch (position) {
                    case 0://学习目标
                        getStudyTargetUrl();
                        break;
                    case 1://笔顺听写
                        intent = new Intent(getContext(), ChineseStrokeListActivity.class);
                        break;
                    case 2://识词卡片
                        intent = new Intent(getContext(), ChineseWordsListActivity.class);
                        break;
                    case 3://课前测评
                        // The lesson id is re-read from preferences on every tap, so it reflects
                        // whatever onSuccess last stored rather than a value captured at setup.
                        int mLessonID = SharedPreferencesUtil.getInt(getContext(), "CHINESE_HOME_BOOK_LESSON_ID", -1);
                        // A saved test id under a per-lesson key means this lesson already has a
                        // pre-class result. For example, lesson 12 is looked up under the key
                        // ending in id12. A value of -1 means no result, so the test itself opens.
                        int id = SharedPreferencesUtil.getInt(getContext(), "三个三教研组TESTCHINESE_BEFOREid" + mLessonID, -1);
                        if (id == -1) {
                            intent = new Intent(getContext(), PricticeBeforeActivity.class);

                        } else {
                            // Stored on the field so that onSuccess can pass 1 to the result
                            // screen once the history reply comes back.
                            type = 1;
                            getHistoryInfo(mLessonID, type);
                        }
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        mClassAfterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = null;
                switch (position) {
                    case 0://听写练习
                        intent = new Intent(getContext(), DictationPricticeMainActivity.class);
                        break;
                    case 1://课后测评
                        int mLessonID = SharedPreferencesUtil.getInt(getContext(), "CHINESE_HOME_BOOK_LESSON_ID", -1);
                        // Same per-lesson lookup as the pre-class tile, but under the after-class
                        // key. When the result is missing, the after-class test screen opens
                        // instead of the history.
                        int id = SharedPreferencesUtil.getInt(getContext(), "三个三教研组TESTCHINESE_AFTERid" + mLessonID, -1);
                        if (id == -1) {
                            intent = new Intent(getContext(), PricticeAfterOrUnitActivity.class);
                        } else {
                            // Marks the pending history request as the after-class one for
                            // onSuccess.
                            type = 2;
                            getHistoryInfo(mLessonID, type);
                        }
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        // Receives this fragment as well as the activity. The popup has no lessons until the first
        // lesson-list reply reaches onSuccess.
        mPopWindow = new ChineseChooseLessonPopWindow(getActivity(), this);
    }

    private void getStudyTargetUrl() {
        // Shows the loading dialog that the study-target branch of onSuccess dismisses. The lesson
        // id is sent as text, and it is -1 if no lesson has been stored yet.
        initLoading();
        int lessonID = SharedPreferencesUtil.getInt(getContext(), "CHINESE_HOME_BOOK_LESSON_ID", -1);
        HashMap<String, String> params = new HashMap<>();
        params.put("lid", lessonID + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_study_target/", params, this);
    }

    //获取测评历史记录
    private void getHistoryInfo(int lessonID, int type) {
        // Posts the lesson id and the test type (1 before class, 2 after). No loading dialog is
        // shown here, and the reply opens the result screen from onSuccess.
        HashMap<String, String> params = new HashMap<>();
        params.put("lid", lessonID + "");
        params.put("type", type + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_history_info/", params, this);
    }

    /*获取课程列表信息*/
    private void getLessonInfo() {
        // Paired with the dismiss in the lesson-list branch of onSuccess.
        initLoading();
        HashMap<String, String> params = new HashMap<>();

        // The type is fixed at 1, and cid is the stored textbook id, which is empty if none has
        // been saved.
        params.put("type", "1");
        params.put("cid", SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_chinese_exercise/", params, this);
    }

    private void initData() {

        // The cache is used only when all five textbook fields are non-empty. If any one is
        // missing, the default textbook is requested instead, and bindRegisterData later saves it
        // and issues the same two follow-up requests as the cached branch.
        String bookId = SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_ID", "");
        String bookName = SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_NAME", "");
        String bookCover = SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_COVER", "");
        String bookSubject = SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_SUBJECT", "");
        String publishing = SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_publishing", "");
        if (StringUtils.isEmpty(bookName) || StringUtils.isEmpty(bookSubject) || StringUtils.isEmpty(publishing)
                || StringUtils.isEmpty(bookCover) || StringUtils.isEmpty(bookId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("app_type", "cn");
            OkgoUtil.getInstance().post("http://203.0.113.10:80/book/get_commodity_info/", params, this);
        } else {
            // The lesson list and the permanence check both use the cached book id. Their replies
            // may arrive in either order, since onSuccess handles each one separately by URL.
            getLessonInfo();
            judgePermanentCommodity(bookId);
            chineseClassType.setText(publishing);
            chineseClassGrade.setText(bookName);
            MyBitmapUtil.display(chineseClassCover, ShortKeyUtil.getUrl(bookCover));
        }

    }

    /**
     * Sticky with main-thread delivery. A textbook chosen before this fragment registered still
     * reaches it, and the view updates run on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(ChineseEventBookCityBean eventBookCityBean) {
        LogUtil.getInstense().e("========eventBookCityBean====");
        MyBitmapUtil.display(chineseClassCover, ShortKeyUtil.getUrl(eventBookCityBean.cover));
        chineseClassType.setText(eventBookCityBean.publishing);
        chineseClassGrade.setText(eventBookCityBean.name);
        // Persisting every field means the next initData takes the cached branch instead of
        // fetching the default textbook.
        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_ID", "" + eventBookCityBean.id);
        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_NAME", eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_COVER", eventBookCityBean.cover);
        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_SUBJECT", eventBookCityBean.subject);
        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_publishing", eventBookCityBean.publishing);
        // The permanence flag comes straight from the event, so this path sends no permanence
        // request and only reloads the lesson list.
        SharedPreferencesUtil.putBoolean(getContext(), eventBookCityBean.id + "BOOK_ISPERMANENT", eventBookCityBean.ispermanent);
        getLessonInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.e("HomeChineseFragment====>onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e("HomeChineseFragment====>onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register call in onCreateView. The views are unbound afterwards, because the
        // subscriber writes to them.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        Logger.e("HomeChineseFragment====>onDestroyView");
    }

    @OnClick({R.id.iv_chinese_shici, R.id.iv_chinese_chengyu, R.id.iv_chinese_pinyin, R.id.iv_chinese_yuedu,
            R.id.rl_error_book, R.id.rl_unit_test, R.id.tv_lesson_name, R.id.layout_sucai, R.id.layout_fanwen,
            R.id.layout_jiqiao, R.id.layout_tougao, R.id.layout_qinzi, R.id.ll_class, R.id.iv_model_one, R.id.iv_model_two, R.id.iv_model_three})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            //古诗词，默写背诵
            case R.id.iv_chinese_shici:
                intent = new Intent(getContext(), ChineseShiCiActivity.class);
                break;
            //成语
            case R.id.iv_chinese_chengyu:
                intent = new Intent(getContext(), IdiomsMainActivity.class);
                break;
            //汉字拼音
            case R.id.iv_chinese_pinyin:
                intent = new Intent(getContext(), ChinesePinyinActivity.class);
                break;
            //阅读
            case R.id.iv_chinese_yuedu:
                intent = new Intent(getContext(), ChineseYueDuMainActivity.class);
                break;
            //错题本
            case R.id.rl_error_book:
                intent = new Intent(getContext(), ChineseErrorBookActivity.class);
                break;
            //单元测评
            case R.id.rl_unit_test:
                intent = new Intent(getContext(), ChineseUnitTestListActivity.class);
                break;
            case R.id.tv_lesson_name:
                // Anchored at the bottom centre with offsets of 20. The background is dimmed to
                // half opacity while the popup is open, and the dismiss listener restores full
                // opacity.
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);
                mPopWindow.backgroundAlpha(getActivity(), 0.5f);
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mPopWindow.backgroundAlpha(getActivity(), 1f);
                    }
                });

                break;
            case R.id.layout_sucai://作文素材
                intent = new Intent(getContext(), WriteMaterialActivity.class);
                break;
            case R.id.layout_fanwen://优秀范文
                intent = new Intent(getContext(), SelectedArticlesActivity.class);
                break;
            case R.id.layout_jiqiao://写作技巧
                intent = new Intent(getContext(), WriteSkillsActivity.class);
                break;
            case R.id.layout_tougao://作文投稿
                intent = new Intent(getContext(), CompositionSubmitActivity.class);
                break;
            case R.id.layout_qinzi://亲子阅读
                intent = new Intent(getContext(), ParentReadActivity.class);
                break;
            case R.id.ll_class://班级
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                // The subject and app-type extras identify the Chinese home to the class picker.
                intent.putExtra("subject", "语文");

                intent.putExtra("appType", "cn");
                break;
            case R.id.iv_model_one:
                // The three featured tiles open fixed lists, with their type, id and title passed
                // as hard-coded extras.
                intent = new Intent(getContext(), ChineseYueDuListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", 39);
                intent.putExtra("title", "上下五千年");
                break;
            case R.id.iv_model_two:
                intent = new Intent(getContext(), ChineseYueDuListActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("id", 45);
                intent.putExtra("title", "三字经");
                break;
            case R.id.iv_model_three:
                intent = new Intent(getContext(), ChineseShiCiListActivity.class);
                intent.putExtra("title", "唐诗三百首");
                intent.putExtra("id", 118);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        int type = -1;
        switch (httpUrl) {
            case "http://203.0.113.10:80/chinese/get_chinese_exercise/":
                type = 4;
                break;
            case "http://203.0.113.10:80/chinese/get_study_target/":
                type = 0;
                break;
            case "http://203.0.113.10:80/chinese/get_history_info/":
                type = 1;
                break;
            case "http://203.0.113.10:80/book/get_commodity_info/":
                type = 2;
                break;
            case "http://203.0.113.10:80/judge_permanent_commodity/":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                // Dismissed before the success check, so the dialog closes on both outcomes.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    // The body passes through getDecrypt before Gson parsing. The parsed
                    // study_target is then opened in the web view under the title 学习目标.
                    String json = getDecrypt(response.body());
                    StudyTargetBean studyTargetBean = GsonUtil.GsonToBean(json, StudyTargetBean.class);
                    String studyTarget = studyTargetBean.getStudy_target();
                    Logger.e("学习目标url===" + json);
                    WebViewActivity.gotoWeb(getContext(), "学习目标", studyTarget);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case 4:
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String json = getDecrypt(response.body());
                    bean = GsonUtil.GsonToBean(json, ChineseStrokeListBean.class);

                    String lessonNmaeSp = SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_LESSON_NAME", "");
                    int lessonIDSp = SharedPreferencesUtil.getInt(getContext(), "CHINESE_HOME_BOOK_LESSON_ID", -1);
                    // Restores the earlier selection by matching the stored lesson name across
                    // every group, marking each match as selected and storing its id. The loop
                    // does not stop at the first match, so if names repeat, the last match's id is
                    // the one kept.
                    boolean isSelectedExist = false;
                    for (int k = 0; k < bean.getList().size(); k++) {
                        for (int l = 0; l < bean.getList().get(k).getLesson_list().size(); l++) {
                            if (bean.getList().get(k).getLesson_list().get(l).getName().equals(lessonNmaeSp)) {
                                bean.getList().get(k).getLesson_list().get(l).setSeclet(true);
                                setLessonName(bean.getList().get(k).getLesson_list().get(l).getName());
                                SharedPreferencesUtil.putInt(getContext(), "CHINESE_HOME_BOOK_LESSON_ID", bean.getList().get(k).getLesson_list().get(l).getId());
                                isSelectedExist = true;
                            }
                        }
                    }

                    // With no match, for example after switching to a textbook whose lessons have
                    // other names, the first lesson of the first group is selected and both its
                    // name and id are stored. This requires at least one group holding at least
                    // one lesson.
                    if (!isSelectedExist) {
                        bean.getList().get(0).getLesson_list().get(0).setSeclet(true);
                        setLessonName(bean.getList().get(0).getLesson_list().get(0).getName());
                        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_LESSON_NAME", bean.getList().get(0).getLesson_list().get(0).getName());
                        SharedPreferencesUtil.putInt(getContext(), "CHINESE_HOME_BOOK_LESSON_ID", bean.getList().get(0).getLesson_list().get(0).getId());
                    }
                    // The popup receives the list only after the selection flags have been set.
                    mPopWindow.setpopData(bean.getList());

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case 1:
                if (BaseUtil.isSuccess(response.body())) {
                    // The lesson id is read again from preferences rather than carried through the
                    // request. It is sent to the result screen with the parsed history and the
                    // test type.
                    int mLessonID = SharedPreferencesUtil.getInt(getContext(), "CHINESE_HOME_BOOK_LESSON_ID", -1);
                    String json = getDecrypt(response.body());
                    mChineseBeforeBean = GsonUtil.GsonToBean(json, ChineseBeforeBean.class);

                    Intent intent = new Intent(getContext(), ChineseTestResultActivity.class);
                    intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                    // Uses the field set by the tap handler, not the routing code declared at the
                    // top of this method.
                    intent.putExtra("type", this.type);
                    intent.putExtra("lessonID", mLessonID);
                    startActivity(intent);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case 2:
                if (BaseUtil.isSuccess(response.body())) {
                    String json = getDecrypt(response.body());
                    //解析出ChineseHomePageBean数据实体
                    ChineseHomePageBean = GsonUtil.GsonToBean(json, ChineseHomePageBean.class);
                    // Saves and shows the default textbook, then chains the permanence and
                    // lesson-list requests.
                    bindRegisterData(ChineseHomePageBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case 3:
                // The book id is read before the check so that both outcomes write the same key;
                // book 7, for example, uses 7BOOK_ISPERMANENT. A failed check is stored as not
                // permanent rather than reported to the user.
                String id = SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_ID", "");
                if (BaseUtil.isSuccess(response.body())) {
                    // The decrypted value is discarded; success alone sets the flag to true.
                    getDecrypt(response.body());
                    SharedPreferencesUtil.putBoolean(getContext(), id + "BOOK_ISPERMANENT", true);
                    Logger.e("是永久课本");
                } else {
                    SharedPreferencesUtil.putBoolean(getContext(), id + "BOOK_ISPERMANENT", false);
                    Logger.e("不是永久课本");
                }
                break;
        }
    }

    public void setLessonName(String lessonName) {
        // Guarded because a reply can arrive after onDestroyView has unbound the views, which
        // leaves the label null.
        if (tvLessonName == null) {
            return;
        }
        tvLessonName.setText(lessonName);
    }

    /**
     * Selects exactly one lesson: the entry at childPosition in group groupPosition is flagged,
     * and every other entry in every group is cleared. For example, group 1 and child 2 leave only
     * that entry true. Positions out of range clear all entries. The list is changed in place and
     * also returned.
     */
    public List<ChineseStrokeListBean.ListBean> setChildItemSelect(List<ChineseStrokeListBean.ListBean> beans, int groupPosition, int childPosition) {

        for (int i = 0; i < beans.size(); i++) {
            if (i == groupPosition) {
                for (int j = 0; j < beans.get(i).getLesson_list().size(); j++) {
                    if (j == childPosition) {
                        beans.get(i).getLesson_list().get(j).setSeclet(true);
                    } else {
                        beans.get(i).getLesson_list().get(j).setSeclet(false);
                    }
                }
            } else {
                for (int j = 0; j < beans.get(i).getLesson_list().size(); j++) {
                    beans.get(i).getLesson_list().get(j).setSeclet(false);
                }
            }
        }

        return beans;
    }

    private void bindRegisterData(ChineseHomePageBean data) {
        // The id and name are turned into text by concatenation. Cover, subject and publishing are
        // stored as they arrive.
        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_ID", "" + data.getId());
        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_NAME", "" + data.getName());
        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_COVER", data.getCover());
        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_SUBJECT", data.getSubject());
        SharedPreferencesUtil.putString(getContext(), "CHINESE_HOME_BOOK_publishing", data.getPublishing());
        // Views are updated only while the fragment's view exists, because this runs from a
        // network reply. The saved preferences and the follow-up requests go ahead either way.
        if (getView() != null) {
            chineseClassType.setText(data.getPublishing());
            chineseClassGrade.setText(data.getName());
            MyBitmapUtil.display(chineseClassCover, ShortKeyUtil.getUrl(data.getCover()));
        }
        judgePermanentCommodity(data.getId() + "");
        getLessonInfo();
    }

    private void judgePermanentCommodity(String id) {
        // Sends the textbook id as cid. The reply sets the per-book permanence flag in onSuccess,
        // and no loading dialog is shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", id);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/judge_permanent_commodity/", params, this);
    }

}
