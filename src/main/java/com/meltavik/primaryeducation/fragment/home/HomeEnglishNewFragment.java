/*
 * Drives the English home tab: it shows the chosen textbook, a banner, grids of study entries and
 * a unit picker, and opens the matching activity for each tap. onCreateView binds the views, wires
 * the adapters and click handlers, then sends three POST requests whose replies all come back
 * through onSuccess, told apart by request URL. The chosen book and unit live in SharedPreferences
 * under ENGLISH_HOME_BOOK_* keys. Those keys are written by the sticky EventBus handler and the
 * unit-list reply, and read by the click handlers. onStart and onStop pair EventBus registration
 * with banner autoplay.
 */
package com.meltavik.primaryeducation.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.AuthorizationBean;
import com.meltavik.primaryeducation.Bean.EventBookCityBean;
import com.meltavik.primaryeducation.Bean.FriendBean;
import com.meltavik.primaryeducation.Bean.SubjectBannerBean;
import com.meltavik.primaryeducation.Bean.SychroTestBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ChildSongActivity;
import com.meltavik.primaryeducation.activity.ChoosePublishClassActivity;
import com.meltavik.primaryeducation.activity.EnglishMyWorksActivity;
import com.meltavik.primaryeducation.activity.ErrorQuestionActivity;
import com.meltavik.primaryeducation.activity.InternationalActivity;
import com.meltavik.primaryeducation.activity.KnowledgePointActivity;
import com.meltavik.primaryeducation.activity.NewWordActivity;
import com.meltavik.primaryeducation.activity.PictureBookActivity;
import com.meltavik.primaryeducation.activity.SpokenTestListActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.activity.TestUnitListActivity;
import com.meltavik.primaryeducation.activity.WordUnitActivity;
import com.meltavik.primaryeducation.adapter.EnglishClassAfterAdapter;
import com.meltavik.primaryeducation.adapter.EnglishClassPreAdapter;
import com.meltavik.primaryeducation.adapter.EnglishJPZTAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.mathvideo.MathVideoPlayActivity;
import com.meltavik.primaryeducation.utils.ACache;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.JumpUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.GlideImageLoader;
import com.meltavik.primaryeducation.widget.LoadingDialog;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.pops.EnglishChooseUnitPopWindow;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own PostCallBack, so every request it posts reports back into this fragment's
 * onSuccess.
 */
public class HomeEnglishNewFragment extends Fragment implements PostCallBack {

    /**
     * ButterKnife fills these views in onCreateView, and the Unbinder sets them back to null in
     * onDestroyView. That is why network callbacks test tvUnitName and banner for null before
     * using them.
     */
    @BindView(R.id.banner)Banner banner;
    @BindView(R.id.recycler_view_pre)RecyclerView recyclerViewPre;
    @BindView(R.id.recycler_view_after)RecyclerView recyclerViewAfter;
    @BindView(R.id.jpzt_recycler_view)RecyclerView jpztRecyclerView;
    @BindView(R.id.one_class_type)TextView oneClassType;
    @BindView(R.id.one_class_grade)TextView oneClassGrade;
    @BindView(R.id.ll_class)LinearLayout llClass;
    @BindView(R.id.one_class_cover)RadiusImageView oneClassCover;
    @BindView(R.id.tv_unit_name)TextView tvUnitName;
    @BindView(R.id.tv_choose_unit)TextView tvChooseUnit;
    @BindView(R.id.iv_kwtz_card1)ImageView iv_kwtz_card1;
    @BindView(R.id.iv_kwtz_card2)ImageView iv_kwtz_card2;
    @BindView(R.id.iv_kwtz_card3)ImageView iv_kwtz_card3;
    @BindView(R.id.iv_kwtz_card4)ImageView iv_kwtz_card4;
    @BindView(R.id.iv_kwtz_card5)ImageView iv_kwtz_card5;
    @BindView(R.id.rl_new_word_book)    RelativeLayout rlNewWordBook;
    @BindView(R.id.rl_error_book)       RelativeLayout rlErrorBook;
    @BindView(R.id.rl_unit_test)       RelativeLayout rlUnitTest;

    /**
     * Rebuilt by initLoading before each unit-list request and dismissed when that reply arrives.
     */
    public LoadingDialog loadingDialog;

    /**
     * Set by the banner reply and read again by the banner click listener, so a click resolves
     * against the most recently parsed list.
     */
    private SubjectBannerBean mSubjectBannerBean;
    /**
     * Created once in initView with this fragment passed in; it receives the unit list on each
     * unit-list reply and is shown from the unit-name views.
     */
    private EnglishChooseUnitPopWindow mPopWindow;
    /**
     * Holds the last parsed unit-list reply; its unit entries are the objects handed to the popup.
     */
    private SychroTestBean bean;
    private FriendBean friendBean;

    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view  = inflater.inflate(R.layout.fragment_home_english_new, container,false);
       // Binding must come first, since initView and initData touch the bound views straight away.
       unbinder = ButterKnife.bind(this, view);
       //初始化页面
       initView();
       // Starts the network calls only after initView has created mPopWindow, which the unit-list
       // reply writes into.
       initData();
        return view;
    }



    private void initView() {

        // These lists hold only empty strings; their sizes set how many tiles each adapter shows
        // (3, 3 and 4), and a tile's position picks the switch case in its click listener.
        List<String> preList = new ArrayList<>();
        List<String> afterList = new ArrayList<>();
        List<String> jpztList = new ArrayList<>();
        for (int i = 0;i<3;i++){
            preList.add("");
        }
        for (int i = 0; i < 3; i++) {
            afterList.add("");
        }
        for (int i = 0; i < 4; i++) {
            jpztList.add("");
        }

        //默认教材
        //判断 默认教材是否存在
        if (SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_ID", "") != ""){
            //加载默认教材
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_COVER", "")));
            // Restores the publisher and book name last saved by onGetEvent, so the header shows
            // the previous choice before any request returns.
            oneClassType.setText(SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_PUBLISHING", ""));
            oneClassGrade.setText(SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_NAME", ""));
        }

        final EnglishClassPreAdapter preAdapter = new EnglishClassPreAdapter(getContext(), preList, R.layout.item_home);
        final EnglishClassAfterAdapter afterAdapter = new EnglishClassAfterAdapter(getContext(), afterList, R.layout.item_home);
        final EnglishJPZTAdapter englishJpztAdapter = new EnglishJPZTAdapter(getContext(), jpztList, R.layout.item_jpzt);
        // Three columns, so the three pre and after tiles each fill a single row.
        recyclerViewPre.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewPre.setAdapter(preAdapter);
        recyclerViewAfter.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewAfter.setAdapter(afterAdapter);
        jpztRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        jpztRecyclerView.setAdapter(englishJpztAdapter);

        //预习课练模块
        preAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = null;
                switch (position){
                    case 0:
                        getStudyTargetUrl();
                        break;
                    case 1:
                        intent = new Intent(getContext(), WordUnitActivity.class);
                        // Falls back to 0 when no unit has been stored yet, which is the case
                        // until a unit-list reply has been handled.
                        int id = SharedPreferencesUtil.getInt(getContext(),"ENGLISH_HOME_BOOK_UNIT_ID",0);
                        String name = SharedPreferencesUtil.getString(getContext(),"ENGLISH_HOME_BOOK_UNIT_NAME","");
                        intent.putExtra("u_id",id);
                        intent.putExtra("name",name);
                        // Also saves the unit id as a string under a separate key, alongside the
                        // int extra passed in the intent.
                        SharedPreferencesUtil.putString(getContext(),"WORD_UNIT_ID",id+"");
                        break;
                    case 2:

                        break;
                    default:
                        break;
                }

                // Positions with no case leave intent null, so tapping them does nothing.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        //预章节练模块
        afterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = null;
                switch (position){
                    case 0:
                       break;
                    case 1:
                        // Uses the unit id stored by the latest unit-list reply or by the popup
                        // selection, defaulting to 0.
                        int id = SharedPreferencesUtil.getInt(getContext(),"ENGLISH_HOME_BOOK_UNIT_ID",0);
                        intent = new Intent(getContext(), SpokenTestListActivity.class);
                        intent.putExtra("u_id",id);
                        break;
                    case 2:

                        break;
                    case 3:
                        break;
                    default:
                        break;
                }

                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        //精品专题
        englishJpztAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = null;
                switch (position) {
                    case 0:
                        // Every featured-topic tile opens the same video activity and differs only
                        // in the title and id extras; getActivity is used here, where the other
                        // grids use getContext.
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "自然拼读");
                        intent.putExtra("id", 2);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "科学记忆140个英语核 心词汇");
                        intent.putExtra("id", 3);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "1000个英语单词分类速 记");
                        intent.putExtra("id", 3);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                        intent.putExtra("name", "60天英语情景口语能力 训练营");
                        intent.putExtra("id", 4);
                        break;
                    default:
                        break;
                }
                // Skips starting anything for positions outside 0 to 3.
                if (intent != null)
                    startActivity(intent);
            }
        });

        //单元选择popwindow
        mPopWindow = new EnglishChooseUnitPopWindow(getActivity(),this);

    }

    private void getStudyTargetUrl() {
    }

    /**
     * The three requests are sent back to back without waiting for each other, so their replies
     * can reach onSuccess in any order.
     */
    private void initData() {
        //获取banner
        getBannerData();
        //判断是否是永久商品
        judgePermanentCommodity();
        //获取单元列表
        getUnitInfo();
    }

    /**
     * 判断是否是永久商品
     */
    private void judgePermanentCommodity() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Posts the current book id as cid; if no book has been saved, the empty default is sent.
        hashMap.put("cid", SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.1:80/judge_permanent_commodity/", hashMap, this);
    }

    /**
     * 获取单元列表
     */
    private void getUnitInfo() {
        // The dialog is shown before posting so loadingDialog is already set when onSuccess
        // dismisses it on the unit-list reply.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // Sends type 0 with the saved book id; onGetEvent calls this again after a book change, so
        // the unit list always follows the stored cid.
        hashMap.put("type", "0");
        hashMap.put("cid", SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.1:80/exercise/", hashMap, this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Autoplay may start before the banner reply arrives; initBanner also switches autoplay on
        // once images are set.
        banner.startAutoPlay();
        //eventbus注册
        EventBus.getDefault().register(this);
        //获取Token
        String userAccessKeyIdCache = ACache.get(getActivity()).getAsString("Static_AccessKeyId");
        // A null result means no access key id is in the cache, so credentials are requested; once
        // cached, later starts skip the request.
        if (userAccessKeyIdCache == null) {
            initAuthorization();
        }
    }

    @OnClick({R.id.one_class_cover, R.id.tv_unit_name, R.id.tv_choose_unit, R.id.rl_new_word_book,
            R.id.rl_error_book, R.id.rl_unit_test, R.id.iv_kwtz_card1, R.id.iv_kwtz_card2, R.id.iv_kwtz_card3, R.id.iv_kwtz_card4, R.id.iv_kwtz_card5,
            R.id.ll_class})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_unit_name:
            case R.id.tv_choose_unit:
                // Both the unit name and the choose-unit label open the same popup, anchored at
                // the bottom center of the window with 20px offsets.
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);
                // Dims the window to half opacity while the popup is open; the dismiss listener
                // below restores full opacity.
                mPopWindow.backgroundAlpha(getActivity(), 0.5f);
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mPopWindow.backgroundAlpha(getActivity(), 1f);
                    }
                });
                break;
            case R.id.ll_class:
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                // Tells the book chooser the subject label and the short app type "en", the same
                // code used in the banner and knowledge-point requests.
                intent.putExtra("subject", "英语");
                intent.putExtra("appType", "en");
                break;
            case R.id.rl_new_word_book:
                intent = new Intent(getContext(), NewWordActivity.class);
                break;
            case R.id.rl_error_book:
                intent = new Intent(getContext(), ErrorQuestionActivity.class);
                break;
            case R.id.rl_unit_test:
                // Uses the stored unit id, or 0 when none has been stored.
                int unitId = SharedPreferencesUtil.getInt(getContext(),"ENGLISH_HOME_BOOK_UNIT_ID",0);
                intent = new Intent(getContext(), TestUnitListActivity.class);
                intent.putExtra("u_id",unitId);
                break;
            case R.id.iv_kwtz_card1:
                intent = new Intent(getContext(), ChildSongActivity.class);
                break;
            case R.id.iv_kwtz_card2:
                intent = new Intent(getContext(), PictureBookActivity.class);
                break;
            case R.id.iv_kwtz_card3:
                intent = new Intent(getContext(), InternationalActivity.class);
                break;
            case R.id.iv_kwtz_card4:
                intent = new Intent(getContext(), KnowledgePointActivity.class);
                intent.putExtra("subject", "en");
                break;
            case R.id.iv_kwtz_card5:
                intent = new Intent(getContext(), EnglishMyWorksActivity.class);
                intent.putExtra("from_my_work", 1);
                break;
            default:
                break;
        }
        // Ids with no case, and the cover image, leave intent null and start nothing.
        if (null != intent) {
            startActivity(intent);
        }
    }



    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are told apart by the exact URL string they were posted to, so each case label
        // must match the string used when posting. Replies to any other URL are ignored.
        switch (httpUrl) {
            case "http://203.0.113.1:8000/get_sts_authorize/":
                //临时授权
                if (BaseUtil.isSuccess(response.body())) {
                    // Each success body is decrypted with AesUtils before Gson parsing, in every
                    // branch of this switch.
                    String authorization = AesUtils.getDecrypt(response.body());
                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(authorization, AuthorizationBean.class);
                    // Stores the key id and secret with the second value from the reply as their
                    // cache lifetime. After that, onStart finds the key id and skips
                    // re-authorizing until the entry is no longer returned.
                    ACache.get(getActivity()).put("Static_AccessKeyId", authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    ACache.get(getActivity()).put("Static_AccessKeySecret", authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());

                    // Loads the cover again now that the keys are cached, but only if the view
                    // still exists.
                    if (oneClassCover != null) {
                        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_COVER", "")));
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.1:80/exercise/":
                // Dismissed before the success check, so the dialog also closes when the server
                // reports an error.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String unitList = AesUtils.getDecrypt(response.body());
                    Logger.e("单词跟读列表" + unitList);
                    bean = GsonUtil.GsonToBean(unitList, SychroTestBean.class);
                    //展示lv选择；
                    String unitName = SharedPreferencesUtil.getString(getContext(),"ENGLISH_HOME_BOOK_UNIT_NAME","");
                    //判断unit_name 集合里是否包含指定的元素
                    boolean isContains = false;
                    // Marks every unit whose name equals the stored name and stores its id. For
                    // example, with a stored name of "Unit 2" and units [Unit 1 id 5, Unit 2 id
                    // 6], index 1 is selected and 6 is saved.
                    for (int i = 0; i < bean.getUnit_list().size(); i++) {
                        if (bean.getUnit_list().get(i).getName().equals(unitName)){
                            bean.getUnit_list().get(i).setSeclet(true);
                            setUnitName(bean.getUnit_list().get(i).getName());
                            SharedPreferencesUtil.putInt(getContext(),"ENGLISH_HOME_BOOK_UNIT_ID",bean.getUnit_list().get(i).getId());
                            isContains = true;
                        }
                    }
                    //不包含，则默认选择第一个
                    if (!isContains){
                        bean.getUnit_list().get(0).setSeclet(true);
                        setUnitName(bean.getUnit_list().get(0).getName());

                        SharedPreferencesUtil.putString(getContext(),"ENGLISH_HOME_BOOK_UNIT_NAME",bean.getUnit_list().get(0).getName());
                        SharedPreferencesUtil.putInt(getContext(),"ENGLISH_HOME_BOOK_UNIT_ID",bean.getUnit_list().get(0).getId());
                    }
                    // Hands the same list objects, with their selection flags, to the popup.
                    mPopWindow.setpopData(bean.getUnit_list());

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.1:80/book/get_banner/":
                if (BaseUtil.isSuccess(response.body())) {
                    String banner = AesUtils.getDecrypt(response.body());
                    Logger.t("获取英语banner").e(banner);
                    mSubjectBannerBean = GsonUtil.GsonToBean(banner, SubjectBannerBean.class);
                    // banner here is the bound view, shadowed by the local string above; it is
                    // null after onDestroyView, so a late reply is parsed but not shown.
                    if (this.banner != null) {
                        initBanner();
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }


    /**
     * 更新单元选择的位置
     * @param unit_name
     */
    public void setUnitName(String unit_name) {
        // Returns quietly when the reply arrives after the view has been unbound.
        if (tvUnitName == null) {
            return;
        }
        tvUnitName.setText(unit_name);
    }



    public void initLoading() {
        // Closes any dialog still showing, so back-to-back unit reloads from initData and
        // onGetEvent leave only one on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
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

    /**
     * 初始化获取授权
     */
    private void initAuthorization() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Sends the saved user id, or an empty string if none has been stored.
        paramsMap.put("uid", SharedPreferencesUtil.getString(getContext(), "U_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.1:8000/get_sts_authorize/", paramsMap, this);
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // Converts each banner item's cover key to a URL through ShortKeyUtil, keeping the item
        // order, so image index i matches list entry i on click.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mSubjectBannerBean.getList().size(); i++) {
            String desk_cover = mSubjectBannerBean.getList().get(i).getCover();
            list.add(ShortKeyUtil.getUrl(desk_cover));
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The host activity is cast to TabActivity, so this fragment must be hosted by a
                // TabActivity or the click throws ClassCastException.
                JumpUtil.jumpActivity(mSubjectBannerBean.getList().get(position), getContext(), (TabActivity) getActivity());
                String name = mSubjectBannerBean.getList().get(position).getName();
                Logger.e("====name------> " + name);
            }
        });
    }

    /**
     * 获取banner数据
     */

    private void getBannerData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Requests banners for the English subject code.
        paramsMap.put("subject", "en");
        OkgoUtil.getInstance().post("http://203.0.113.1:80/book/get_banner/", paramsMap, this);

    }

    /**
     * 订阅事件--》更新当前教材
     *
     * @param eventBookCityBean 书籍相关信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBookCityBean eventBookCityBean) {
        // Runs on the main thread because of ThreadMode.MAIN, so it may update the header views
        // directly.
        LogUtil.getInstense().e("========eventBookCityBean====");
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(eventBookCityBean.cover));
        oneClassType.setText(eventBookCityBean.publishing);
        oneClassGrade.setText(eventBookCityBean.name);
        // The id is saved as a string, matching the string reads of ENGLISH_HOME_BOOK_ID in
        // initView and the request builders.
        SharedPreferencesUtil.putString(getContext(), "ENGLISH_HOME_BOOK_ID", "" + eventBookCityBean.id);
        SharedPreferencesUtil.putString(getContext(), "ENGLISH_HOME_BOOK_NAME", eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "ENGLISH_HOME_BOOK_COVER", eventBookCityBean.cover);
        SharedPreferencesUtil.putString(getContext(), "ENGLISH_HOME_BOOK_SUBJECT", eventBookCityBean.subject);
        SharedPreferencesUtil.putString(getContext(), "ENGLISH_HOME_BOOK_PUBLISHING", eventBookCityBean.publishing);
        // Permanence is stored per book under the id followed by a suffix, for example book 12 is
        // saved under "12BOOK_ISPERMANENT".
        SharedPreferencesUtil.putBoolean(getContext(), eventBookCityBean.id + "BOOK_ISPERMANENT", eventBookCityBean.ispermanent);

        //刷新单元列表
        getUnitInfo();
    }


    @Override
    public void onStop() {
        //eventBus取消注册
        EventBus.getDefault().unregister(this);
        // Unregistering in onStop balances the register in onStart, so events are delivered only
        // while the fragment is started.
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which the null checks in setUnitName and onSuccess depend
        // on.
        unbinder.unbind();
    }



    //处理popwindow的item点击状态
    public List<SychroTestBean.UnitListBean> setItemSelect(List<SychroTestBean.UnitListBean> quesetionBean,int position){

        // Gives single selection: only the element at position is marked, and all others are
        // cleared. With four units and position 2, only index 2 stays selected; a position outside
        // the list clears them all. The same list is changed in place and returned.
        for (int i = 0; i <  quesetionBean.size(); i++) {
            if (i==position){
                quesetionBean.get(i).setSeclet(true);
            }else {
                quesetionBean.get(i).setSeclet(false);
            }
        }

        return quesetionBean;
    }

}
