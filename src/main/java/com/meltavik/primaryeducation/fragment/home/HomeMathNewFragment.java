/*
 * Shows the math home screen: the chosen textbook (cover, publisher, name), a unit picker, a
 * four-cell grid of math tools and a list of four video topics, with most taps opening an
 * activity. The chosen book and unit are kept in SharedPreferences under the MATH_HOME_BOOK_*
 * keys, which initView, initData, bindRegisterData, onGetEvent and the exercise-list reply read
 * and write. onCreateView binds the views, registers with EventBus, then runs initView before
 * initData, so the views show any saved book and the unit popup exists before a reply can reach
 * it. Server replies come back through onSuccess, which dispatches on the request URL; the
 * book-info reply stores the book and then requests the exercise list, and that reply picks the
 * current unit and fills the popup.
 */
package com.meltavik.primaryeducation.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChineseHomePageBean;
import com.meltavik.primaryeducation.Bean.MathEventBookCityBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ChoosePublishClassActivity;
import com.meltavik.primaryeducation.adapter.MathClassAdapter;
import com.meltavik.primaryeducation.adapter.MathJPZTAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.formulamodel.MathFormulaActivity;
import com.meltavik.primaryeducation.mathmodels.intereststory.MathInterestStoryMainActivity;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.LookVideoDoTopicListActivity;
import com.meltavik.primaryeducation.mathmodels.mathdownloadmodel.MathDownloadActivity;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.MathErrorBookActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity.MathTestUnitListActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathTestBean;
import com.meltavik.primaryeducation.mathmodels.mathvideo.MathVideoPlayActivity;
import com.meltavik.primaryeducation.mathmodels.oralmodel.activity.MathOralTestActivity;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.LoadingDialog;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.pops.MathChooseUnitPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PostCallBack so that every POST sent with this fragment as callback comes back to
 * onSuccess, together with the URL it was sent to.
 */
public class HomeMathNewFragment extends Fragment implements PostCallBack {

    /**
     * The view fields are assigned by HomeMathNewFragment_ViewBinding when ButterKnife.bind runs,
     * and set back to null by unbind in onDestroyView; they are package-private so that class can
     * write them.
     */
    LinearLayout llClass;

    RadiusImageView oneClassCover;
    TextView oneClassType;

    TextView oneClassGrade;
    TextView tvUnitName;


    TextView tvChooseUnit;
    RecyclerView recyclerView; //数学方法
    RecyclerView jpztRecyclerView;//精品专题
    RelativeLayout rlDownloadPaper; //下载试卷
    RelativeLayout rlErrorBook;

    ImageView iv_kwtz_card1;
    ImageView iv_kwtz_card2;
    Unbinder unbinder;
    /**
     * Assigned only by initLoading.
     */
    public LoadingDialog loadingDialog;
    /**
     * Unit picker, built once per view in initView; onSuccess gives it the exercise units and a
     * tap on the unit name shows it.
     */
    private MathChooseUnitPopWindow mPopWindow;
    /**
     * Latest parsed exercise list; its entries carry the selection flags the popup receives.
     */
    private MathTestBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_math_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration comes after ButterKnife.bind because the subscriber is sticky: a
        // MathEventBookCityBean already posted as sticky can be delivered during this call, and
        // onGetEvent writes to the bound views.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Each adapter gets four placeholder entries, matching the positions 0 to 3 that the click
        // handlers below switch on.
        List<String> list1 = new ArrayList<String>();
        List<String> list2 = new ArrayList<String>();
        for (int i = 0; i < 4; i++) {
            list1.add("");
        }
        for (int i = 0; i < 4; i++) {
            list2.add("");
        }
        // Shows the saved book at once when a book id has been stored, before any request returns.
        if (SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_ID", "") != "") {
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_COVER", "")));
            oneClassType.setText(SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_publishing", ""));
            oneClassGrade.setText(SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_NAME", ""));
        }

        MathClassAdapter mathClassAdapter = new MathClassAdapter(getContext(), list1, R.layout.item_home);
        MathJPZTAdapter mathJPZTAdapter = new MathJPZTAdapter(getContext(), list2, R.layout.item_jpzt);
        // Four columns, so the four tool cells fill a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(mathClassAdapter);
        jpztRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        jpztRecyclerView.setAdapter(mathJPZTAdapter);
        mathClassAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Position 0 calls getStudyTargetUrl instead of building an intent, so nothing is
                // started here; position 1 passes the stored unit id, which is 0 when none has
                // been saved; any position above 3 also starts nothing.
                Intent intent = null;
                switch (position) {
                    case 0:
                        getStudyTargetUrl();
                        break;
                    case 1:
                        // This id is written by onSuccess when the exercise list arrives, or by
                        // the popup's selection.
                        int id = SharedPreferencesUtil.getInt(getContext(), "MATH_HOME_BOOK_UNIT_ID", 0);
                        intent = new Intent(getContext(), MathTestUnitListActivity.class);
                        intent.putExtra("u_id", id);
                        break;
                    case 2:
                        intent = new Intent(getContext(), MathOralTestActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getContext(), LookVideoDoTopicListActivity.class);
                        break;

                }
                if (intent != null) {
                    startActivity(intent);
                }
            }

        });
        mathJPZTAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Each of the four positions opens MathVideoPlayActivity with a display name and a
                // numeric id extra; any other position starts nothing.
                Intent intent = null;
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "小升初阶段");
                        intent.putExtra("id", 2);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "奥数培优");
                        intent.putExtra("id", 3);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "60天应用题训练营");
                        intent.putExtra("id", 3);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "30天数学破冰计划");
                        intent.putExtra("id", 4);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }

        });
        // Passing this fragment gives the popup a reference back to it.
        mPopWindow = new MathChooseUnitPopWindow(getActivity(), HomeMathNewFragment.this);
    }

    private void getStudyTargetUrl(){

    }
    /**
     * Chooses between fetching and reusing the book. If any of name, subject, publishing or cover
     * is empty (for example on first launch, when nothing is stored), it requests the math
     * commodity info and onSuccess stores it and then loads the units; otherwise it requests the
     * units and the permanent-use status at once and shows the saved book.
     */
    private void initData() {
        String bookId = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_ID", "");
        String bookName = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_NAME", "");
        String bookCover = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_COVER", "");
        String subject = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_SUBJECT", "");
        String publishing = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_publishing", "");
        if (StringUtils.isEmpty(bookName) || StringUtils.isEmpty(subject) || StringUtils.isEmpty(publishing) || StringUtils.isEmpty(bookCover)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("app_type", "math");
            OkgoUtil.getInstance().post("http://203.0.113.44:80/book/get_commodity_info/", map, this);
        } else {
            getUnitInfo();
            judgePermanentCommodity();
            oneClassType.setText(publishing);
            oneClassGrade.setText(bookName);
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(bookCover));

        }

    }

    /**
     * 判断是否为永久使用权
     */
    private void judgePermanentCommodity() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.44:80/judge_permanent_commodity/", map, HomeMathNewFragment.this);
    }

    /**
     * Requests the exercise units of the stored book (bid) with type 1; it is called after the
     * book is known or changed, so the unit list follows the book.
     */
    private void getUnitInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("bid", SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.44:80/math/get_exercise/", map, HomeMathNewFragment.this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Six views route here through the binding class; the unit-name branch shows the popup and
     * leaves mIntent null, so only the other branches start an activity.
     */
    public void onViewClicked(View view) {
        Intent mIntent = null;
        switch (view.getId()) {
            case R.id.ll_class:
                mIntent = new Intent(getContext(), ChoosePublishClassActivity.class);
                mIntent.putExtra("subject", "数学");
                mIntent.putExtra("appType", "math");
                break;
            case R.id.tv_unit_name:
                // Shown at the bottom with a 20,20 offset while the window behind is dimmed to
                // 0.5; the dismiss listener restores full opacity, and setting it on every show
                // replaces the previous one.
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);
                mPopWindow.backgroundAlpha(getActivity(), 0.5f);
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mPopWindow.backgroundAlpha(getActivity(), 1f);
                    }
                });
                break;

            case R.id.rl_error_book: //错题本
                mIntent = new Intent(getContext(), MathErrorBookActivity.class);
                break;
            case R.id.rl_download_paper:
                mIntent = new Intent(getContext(), MathDownloadActivity.class);
                break;
            case R.id.iv_kwtz_card1: //数学公式
                mIntent = new Intent(getContext(), MathFormulaActivity.class);
                break;
            case R.id.iv_kwtz_card2: //趣味故事
                mIntent = new Intent(getContext(), MathInterestStoryMainActivity.class);
                break;
        }
        if (mIntent != null)
            startActivity(mIntent);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // A reply can arrive after the view is destroyed or the fragment is detached; returning
        // here keeps the code below away from view fields that unbind has set to null and from a
        // null context.
        if (getView() == null || getContext() == null) {
            return;
        }
        // Cases match the exact URL strings passed to post, so a URL has to be changed in both
        // places together.
        switch (httpUrl) {
            case "http://203.0.113.44:80/book/get_commodity_info/": //注册
                // The body is decrypted and then parsed; units can only be requested after
                // bindRegisterData has stored the book id that getUnitInfo sends.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = AesUtils.getDecrypt(response.body());
                    ChineseHomePageBean bean = GsonUtil.GsonToBean(decrypt, ChineseHomePageBean.class);
                    bindRegisterData(bean);
                    getUnitInfo();
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
            case "http://203.0.113.44:80/math/get_exercise/":
                if (BaseUtil.isSuccess(response.body())) {
                    // Marks each unit whose name equals the saved unit name. With duplicate names,
                    // the last match's id is the one left in preferences and on the label.
                    // Example: saved "Unit 2", list [Unit 1, Unit 2] gives Unit 2 selected and its
                    // id stored; a saved name found nowhere, including an empty one, leads to the
                    // fallback below.
                    boolean isSeclet = false;
                    String unitName;
                    String decrypt = AesUtils.getDecrypt(response.body());
                    Logger.e("数学测试列表" + decrypt);
                    bean = GsonUtil.GsonToBean(decrypt, MathTestBean.class);
                    unitName = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_UNIT_NAME", "");
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (bean.getList().get(i).getName().equals(unitName)) {
                            bean.getList().get(i).setSeclet(true);
                            setUnitName(bean.getList().get(i).getName());
                            SharedPreferencesUtil.putInt(getContext(), "MATH_HOME_BOOK_UNIT_ID", bean.getList().get(i).getId());
                            isSeclet = true;
                        }
                    }
                    // fall back to the first unit when the saved one is not in the list
                    if (!isSeclet && !bean.getList().isEmpty()) {
                        bean.getList().get(0).setSeclet(true);
                        setUnitName(bean.getList().get(0).getName());
                        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_UNIT_NAME", bean.getList().get(0).getName());
                        SharedPreferencesUtil.putInt(getContext(), "MATH_HOME_BOOK_UNIT_ID", bean.getList().get(0).getId());
                    }
                    // The popup receives the list with its flags already set; for an empty list
                    // nothing is selected and the label keeps its old text.
                    mPopWindow.setpopData(bean.getList());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 绑定注册返回数据
     *
     * @param bean
     */
    private void bindRegisterData(ChineseHomePageBean bean) {
        // Stores the book under the same keys initData checks, so the next start takes the saved
        // path; the id is turned into text by concatenation.
        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_ID", bean.getId() + "");
        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_NAME", bean.getName() + "");
        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_COVER", bean.getCover());
        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_SUBJECT", bean.getSubject());
        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_publishing", bean.getPublishing());
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(bean.getCover()));
        oneClassType.setText(bean.getPublishing());
        oneClassGrade.setText(bean.getName());
    }

    public void setUnitName(String text) {
        tvUnitName.setText(text);
    }

    /**
     * Each call builds a new loading dialog that ignores outside touches, stores it in
     * loadingDialog and shows it.
     */
    public void initLoading() {
        loadingDialog = new LoadingDialog.Builder(getContext())
                .canceledOnTouchOutside(false)
                .msg("加载中...")
                .width(80)
                .height(80)
                .background(R.drawable.shape_corner_10_ffffff)
                .gifImage(R.mipmap.loading_gif)
                .build();
        loadingDialog.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(MathEventBookCityBean eventBookCityBean) {
        LogUtil.getInstense().e("========eventBookCityBean====");
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(eventBookCityBean.cover));
        oneClassType.setText(eventBookCityBean.publishing);
        oneClassGrade.setText(eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_ID", eventBookCityBean.id + "");
        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_NAME", eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_COVER", eventBookCityBean.cover);
        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_SUBJECT", eventBookCityBean.subject);
        SharedPreferencesUtil.putString(getContext(), "MATH_HOME_BOOK_publishing", eventBookCityBean.publishing);
        // The key is the id followed by BOOK_ISPERMANENT; for example, id 12 gives
        // "12BOOK_ISPERMANENT".
        SharedPreferencesUtil.putBoolean(getContext(), eventBookCityBean.id + "BOOK_ISPERMANENT", eventBookCityBean.ispermanent);
        getUnitInfo();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView; EventBus throws if an object that is already
        // registered registers again, which would happen when the view is recreated.
        EventBus.getDefault().unregister(this);
        // Clears the view fields; after this, getView returns null, so the guard in onSuccess
        // drops late replies.
        unbinder.unbind();
    }

    /**
     * Changes the given list in place and returns it: only the entry at position is flagged, and
     * all others are cleared. Example: size 3 and position 1 give false, true, false; a position
     * outside 0 to size-1 clears every entry.
     */
    public List<MathTestBean.ListBean> setItemSelect(List<MathTestBean.ListBean> list, int position) {

        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSeclet(true);
            } else {
                list.get(i).setSeclet(false);
            }

        }
        return list;
    }
}
