/*
 * Builds the English home tab: a grid of eight feature shortcuts, a chart of the last seven days'
 * study time, a header for the selected textbook, and a server-driven image banner. Views are
 * bound in onCreateView, then each onResume rebuilds the grid, chart and header and requests
 * banner data. onStart registers for the sticky book-selection event and requests temporary
 * credentials when none are cached. Both network replies arrive in onSuccess, which routes them by
 * request URL and decrypts the payload through getDecrypt. The chosen book is persisted in shared
 * preferences so the header can be redrawn from storage on later resumes.
 */
package com.meltavik.primaryeducation.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.meltavik.primaryeducation.AAChartCoreLib.AATools.AAColor;
import com.meltavik.primaryeducation.AAChartCoreLib.AATools.AAGradientColor;
import com.meltavik.primaryeducation.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.meltavik.primaryeducation.Bean.AuthorizationBean;
import com.meltavik.primaryeducation.Bean.BaseBean;
import com.meltavik.primaryeducation.Bean.EventBookCityBean;
import com.meltavik.primaryeducation.Bean.FriendBean;
import com.meltavik.primaryeducation.Bean.SubjectBannerBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ChildSongActivity;
import com.meltavik.primaryeducation.activity.ChoosePublishClassActivity;
import com.meltavik.primaryeducation.activity.EnglishMyWorksActivity;
import com.meltavik.primaryeducation.activity.ErrorQuestionActivity;
import com.meltavik.primaryeducation.activity.InternationalActivity;
import com.meltavik.primaryeducation.activity.KnowledgePointActivity;
import com.meltavik.primaryeducation.activity.NewWordActivity;
import com.meltavik.primaryeducation.activity.OralTestingActivity;
import com.meltavik.primaryeducation.activity.ParentsCenterActivity;
import com.meltavik.primaryeducation.activity.PictureBookActivity;
import com.meltavik.primaryeducation.activity.SynchroTestActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.activity.VideoPlayActivity;
import com.meltavik.primaryeducation.activity.WordList_2Activity;
import com.meltavik.primaryeducation.adapter.SpecialAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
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
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.GlideImageLoader;
import com.meltavik.primaryeducation.widget.LoadingDialog;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeEnglishFragment extends Fragment implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.fra_root)
    LinearLayout fraRoot;
    @BindView(R.id.two_img_test)
    RelativeLayout twoImgTest;
    @BindView(R.id.two_img_word)
    RelativeLayout twoImgWord;
    @BindView(R.id.ll_train)
    LinearLayout llTrain;
    @BindView(R.id.two_img_spoken)
    RelativeLayout twoImgSpoken;
    @BindView(R.id.ll_coach)
    LinearLayout llCoach;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_kuang)
    ImageView imgKuang;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.item_detail_container)
    BounceScrollView itemDetailContainer;
    @BindView(R.id.one_class_grade)
    TextView oneClassGrade;
    @BindView(R.id.one_class_type)
    TextView oneClassType;
    @BindView(R.id.one_class_cover)
    RadiusImageView oneClassCover;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.special_recyclerView)
    RecyclerView specialRecyclerView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * view fields are only valid between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.AAChartView)
    com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AAChartView AAChartView;
    /**
     * Chart configuration rebuilt on every initview call from the stored per-day values, then
     * handed to the chart view for drawing.
     */
    private AAChartModel aaChartModel;
    @BindView(R.id.re_line_chart)
    RelativeLayout reLineChart;
    private FriendBean friendBean;

    /**
     * Last parsed banner reply; initBanner and the banner click listener both index into its list,
     * so it must be set before initBanner runs.
     */
    private SubjectBannerBean mSubjectBannerBean;
    /**
     * Public so the code that shows the dialog through initLoading can later dismiss it; it stays
     * null until initLoading is called.
     */
    public LoadingDialog loadingDialog;


    /**
     * Seven chart category labels, oldest first: the day six days before today through today. The
     * same date strings are used as preference keys for the chart values, so labels and data line
     * up index by index.
     */
    private String[] data = {TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -6),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -5),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -4),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -3),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -2),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -1),
            TimeUtils.getMonthDayTime()};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_english, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    /**
     * Sticky subscription on the main thread: when onStart registers, the last posted book event
     * is delivered at once, so the header reflects the current selection even if it was chosen
     * while this fragment was stopped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBookCityBean eventBookCityBean) {
        LogUtil.getInstense().e("========eventBookCityBean====");
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(eventBookCityBean.cover));
        oneClassType.setText(eventBookCityBean.publishing);
        oneClassGrade.setText(eventBookCityBean.name);
        // Saves the selection under the ENGLISH_HOME_BOOK_* keys that initview reads back; the id
        // is concatenated with an empty string because the preference stores only strings.
        SharedPreferencesUtil.putString(getContext(), "ENGLISH_HOME_BOOK_ID", "" + eventBookCityBean.id);
        SharedPreferencesUtil.putString(getContext(), "ENGLISH_HOME_BOOK_NAME", eventBookCityBean.name);
        SharedPreferencesUtil.putString(getContext(), "ENGLISH_HOME_BOOK_COVER", eventBookCityBean.cover);
        SharedPreferencesUtil.putString(getContext(), "ENGLISH_HOME_BOOK_SUBJECT", eventBookCityBean.subject);
        SharedPreferencesUtil.putString(getContext(), "ENGLISH_HOME_BOOK_PUBLISHING", eventBookCityBean.publishing);
    }

    /**
     * Called from every onResume, so the adapter, chart and header are recreated each time the
     * fragment returns to the foreground.
     */
    private void initview() {

        // Eight empty placeholders give the grid its eight cells; onItemClick maps positions 0 to
        // 7 to screens, so changing this count means changing that switch too.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add("");
        }
        SpecialAdapter mSpecialAdapter = new SpecialAdapter(getContext(), list, R.layout.item_home);
        // Four columns, so the eight cells form two rows.
        specialRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        specialRecyclerView.setAdapter(mSpecialAdapter);
        mSpecialAdapter.setOnItemClickListener(this);


        aaChartModel = configureTheAAChartModel();
        AAChartView.aa_drawChartWithChartModel(aaChartModel);

        // Only redraws the header when a book id was saved earlier, so the layout's default header
        // stays in place until a book has been chosen.
        if (SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_ID", "") != "") {
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(
                    SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_COVER", "")));
            oneClassType.setText(SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_PUBLISHING", ""));
            oneClassGrade.setText(SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_NAME", ""));
        }

        // Runs last, after the local views are set up; the reply is handled asynchronously in
        // onSuccess.
        getBannerData();
    }

    /**
     * 请求英语轮播图数据
     */
    private void getBannerData() {
        // The subject parameter picks English banners; onSuccess matches the reply by this same
        // URL, so the two strings must stay identical.
        HashMap<String, String> Params = new HashMap<>();
        Params.put("subject","en");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/book/get_banner/", Params, HomeEnglishFragment.this);
    }
    /**
     * Single indirection point for choosing which chart style is drawn.
     */
    private AAChartModel configureTheAAChartModel() {
        return configureGradientColorAreasplineChart();
    }

    /**
     * Draws a smoothed area chart with a gradient fill, white text and one white series over the
     * seven labels in data.
     */
    AAChartModel configureGradientColorAreasplineChart() {
        // Fill gradient runs top to bottom from light grey into the same orange used as the chart
        // background.
        Map areasplineGradientColor = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToBottom,
                "rgba(230,230,230,1)",
                "rgba(254,117,73,1)");

        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .title("最近七天每天学习时长（分钟）")
                .titleFontColor("#ffffff")
                .axesTextColor("#ffffff")
                .subtitle("")
                .categories(data)
                .yAxisTitle("")
                .markerRadius(5f)
                .markerSymbolStyle("innerBlank")
                .markerSymbol("circle")
                .yAxisLineWidth(0f)
                .yAxisGridLineWidth(0f)
                .legendEnabled(false)
                .backgroundColor(AAColor.rgbaColor(254, 117, 73, 1f))
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("学习时间(分钟)")
                                .lineWidth(3f)
                                .color(AAColor.rgbaColor(250, 250, 250, 1f))
                                .fillColor(areasplineGradientColor)
                                .data(new Object[]{
                                        SharedPreferencesUtil.getInt(getContext(),TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -6), 0) / 60,
                                        SharedPreferencesUtil.getInt(getContext(),TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -5), 0) / 60,
                                        SharedPreferencesUtil.getInt(getContext(),TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -4), 0) / 60,
                                        SharedPreferencesUtil.getInt(getContext(),TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -3), 0) / 60,
                                        SharedPreferencesUtil.getInt(getContext(),TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -2), 0) / 60,
                                        SharedPreferencesUtil.getInt(getContext(),TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -1), 0) / 60,
                                        SharedPreferencesUtil.getInt(getContext(),TimeUtils.getMonthDayTime(), 0) / 60,
                                })


                });


        return aaChartModel;
    }

    /**
     * Registration here is paired with unregistration in onStop, keeping the event subscription to
     * the visible lifetime.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
        EventBus.getDefault().register(this);
        // A missing cached key id, whether never fetched or expired from the cache, triggers a new
        // authorization request.
        String mAccessKeyId = ACache.get(getActivity()).getAsString("Static_AccessKeyId");
        if (mAccessKeyId == null) {
            initAuthorization();
        }
    }

    /**
     * Sends the stored user id, or an empty string if none, to the credential endpoint; the reply
     * is cached in onSuccess.
     */
    private void initAuthorization() {
        HashMap<String, String> Params = new HashMap<>();
        Params.put("uid", SharedPreferencesUtil.getString(getContext(), "U_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.10:8000/get_sts_authorize/", Params, HomeEnglishFragment.this);

    }

    @Override
    public void onResume() {
        super.onResume();
        initview();
    }

    /**
     * Only logs when the fragment is shown again; no data is refreshed here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtil.getInstense().e("练习再次焦点 HomeEnglishFragment");

        }
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so no sticky event is delivered while the fragment is
        // stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Unbinding clears the ButterKnife bindings, so any late callback touching views after this
     * point must be guarded, as onSuccess does.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Asks for camera permission and reports the outcome with a toast; it performs no camera
     * action itself.
     */
    private void requestCemera() {//动态申请权限
        //传入要申请权限的Context和需要申请的权限
        PermissionsUtil.requestPermission(getContext(), new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        Toast.makeText(getContext(), "访问摄像头", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        Toast.makeText(getContext(), "用户拒绝了访问摄像头", Toast.LENGTH_LONG).show();

                    }
                }, Manifest.permission.CAMERA);
    }

    /**
     * Maps each bound header view to a screen. The frame image and the report row both open the
     * parents center, and the class row passes the subject label and the en app type to the book
     * chooser.
     */
    @OnClick({R.id.two_img_test, R.id.two_img_word, R.id.two_img_spoken, R.id.img_kuang, R.id.ll_report, R.id.ll_class})
    public void onViewClicked(View view) {
        Intent mIntent = null;
        switch (view.getId()) {
            case R.id.img_kuang:
            case R.id.ll_report:
                mIntent = new Intent(getContext(), ParentsCenterActivity.class);
                break;
            case R.id.two_img_test:
                mIntent = new Intent(getContext(), SynchroTestActivity.class);
                break;
            case R.id.two_img_word:
                mIntent = new Intent(getContext(), WordList_2Activity.class);
                break;
            case R.id.two_img_spoken:
                mIntent = new Intent(getContext(), OralTestingActivity.class);
                break;
            case R.id.ll_class:
                mIntent = new Intent(getContext(), ChoosePublishClassActivity.class);
                mIntent.putExtra("subject", "英语");
                mIntent.putExtra("appType", "en");
                break;

        }
        // Guards against an id with no case, which leaves the intent null.
        if (mIntent != null) {
            startActivity(mIntent);

        }
    }

    /**
     * Builds a non-cancelable loading dialog from a rounded background and an animated image, then
     * shows it at once; the caller must dismiss loadingDialog.
     */
    public void initLoading() {
        loadingDialog = new LoadingDialog
                .Builder(getContext())
                .canceledOnTouchOutside(false)
                .msg("加载中...")
                .width(80)
                .height(80)
                .background(R.drawable.shape_corner_10_ffffff)
                .gifImage(R.mipmap.loading_gif)
                .build();
        loadingDialog.show();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies can arrive after the view is destroyed or the fragment is detached, and the
        // handlers below touch views and the context, so such replies are dropped.
        if (getView() == null || getContext() == null) {
            return;
        }
        // Routing is by exact request URL, so each case string must equal the URL used when
        // posting.
        switch (httpUrl) {
            case "http://203.0.113.10:8000/get_sts_authorize/"://临时授权
                if (BaseUtil.isSuccess(response.body())) {
                    String qstString = getDecrypt(response.body());
                    AuthorizationBean mAuthorizationBean = GsonUtil.GsonToBean(qstString, AuthorizationBean.class);
                    // Both credential parts are cached with the lifetime given by getSecond, so
                    // once they expire onStart's null check sends a new request.
                    ACache.get(getActivity()).put("Static_AccessKeyId", mAuthorizationBean.getAccessKeyId(), mAuthorizationBean.getSecond());
                    ACache.get(getActivity()).put("Static_AccessKeySecret", mAuthorizationBean.getAccessKeySecret(), mAuthorizationBean.getSecond());

                    // Redraws the book cover after credentials arrive, since loading the cover URL
                    // may need them.
                    MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(
                            SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_COVER", "")));

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/book/get_banner/"://获取英语轮播
                if(BaseUtil.isSuccess(response.body())){
                    String qstString = getDecrypt(response.body());
                    Logger.t("获取英语banner").e(qstString);
                    mSubjectBannerBean = GsonUtil.GsonToBean(qstString, SubjectBannerBean.class);
                    // An empty list hides the banner entirely instead of showing an empty slider.
                    if(mSubjectBannerBean.getList().size()>0){
                        banner.setVisibility(View.VISIBLE);
                        initBanner();
                    }else {
                        banner.setVisibility(View.GONE);
                    }
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }

    }
    /**
     * Converts each banner cover into a full URL in list order, so banner position i matches list
     * entry i in the click listener.
     */
    private  void initBanner(){
        List<String> images = new ArrayList<>();
        for (int i = 0; i < mSubjectBannerBean.getList().size(); i++) {
            String imageUrl = mSubjectBannerBean.getList().get(i).getCover();
            imageUrl = ShortKeyUtil.getUrl(imageUrl);
            images.add(imageUrl);
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        // 设置是否自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(2500);
        // 设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);


        // The listener is attached after start; clicks resolve the item by position and open its
        // target through the hosting tab activity, so the host must be a TabActivity.
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                JumpUtil.jumpActivity(mSubjectBannerBean.getList().get(position), getContext(), (TabActivity) getActivity());
                String name = mSubjectBannerBean.getList().get(position).getName();
                Logger.e("====name------> " + name);
            }
        });
    }
    /**
     * Parses the reply as the common envelope and decrypts its data field. On any failure, such as
     * a parse error, a missing field or a decryption error, it returns the original reply
     * unchanged, so callers then parse the raw envelope text.
     */
    protected String getDecrypt(String resultString) {
        try {
            BaseBean mBaseBean = GsonUtil.GsonToBean(resultString, BaseBean.class);
            String resultData = mBaseBean.getData();
            String resultDes = AesUtils.decrypt(resultData);
            return resultDes;
        } catch (Exception e) {
            e.printStackTrace();
            return resultString;
        }

    }


    /**
     * Positions follow the eight placeholder cells built in initview; knowledge points receive the
     * en subject and the works screen receives a from_my_work flag of 1.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(getContext(), InternationalActivity.class);
                break;
            case 1:
                intent = new Intent(getContext(), PictureBookActivity.class);
                break;
            case 2:
                intent = new Intent(getContext(), ChildSongActivity.class);
                break;
            case 3:
                intent = new Intent(getContext(), KnowledgePointActivity.class);
                intent.putExtra("subject","en");
                break;
            case 4:
                intent = new Intent(getContext(), VideoPlayActivity.class);
                break;
            case 5:
                intent = new Intent(getContext(), ErrorQuestionActivity.class);
                break;
            case 6:
                intent = new Intent(getContext(), NewWordActivity.class);
                break;
            case 7:
                intent = new Intent(getContext(), EnglishMyWorksActivity.class);
                intent.putExtra("from_my_work",1);
                break;
            default:
                break;
        }
        // Any position outside 0 to 7 leaves the intent null and starts nothing.
        if (intent != null)
            startActivity(intent);
    }


}
