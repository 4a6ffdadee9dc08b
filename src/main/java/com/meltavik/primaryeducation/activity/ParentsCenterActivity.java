/*
 * Builds the parents' dashboard: an area-spline chart of daily study minutes for the last seven
 * days, the user's avatar and nickname, and three short lists of recent test records. initView
 * draws the chart from values stored in SharedPreferences, keyed by month-day strings, and fills
 * the profile from stored user fields. initData shows a loading dialog and posts three page-1
 * requests, one each for sync-test, word-test and spoken-test history. All three responses go to
 * one onSuccess, which switches on the request URL to decide which list and section to fill. Each
 * section shows at most five records; a "more" link opens AllTestDetailActivity with type 1, 2 or
 * 3 to list them all.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AAChartView;
import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.meltavik.primaryeducation.AAChartCoreLib.AATools.AAColor;
import com.meltavik.primaryeducation.AAChartCoreLib.AATools.AAGradientColor;
import com.meltavik.primaryeducation.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.meltavik.primaryeducation.Bean.AllSpokenTestBean;
import com.meltavik.primaryeducation.Bean.AllTestBean;
import com.meltavik.primaryeducation.Bean.AllWordTestBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AllSpokenTestAdapter;
import com.meltavik.primaryeducation.adapter.AllTestAdapter;
import com.meltavik.primaryeducation.adapter.AllWordTestAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家长中心
 */
public class ParentsCenterActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.AAChartView)
    AAChartView AAChartView;
    @BindView(R.id.re_lineChart)
    RelativeLayout reLineChart;
    @BindView(R.id.img_cloud)
    ImageView imgCloud;
    @BindView(R.id.re_second)
    RelativeLayout reSecond;
    @BindView(R.id.img_english_symbol)
    ImageView imgEnglishSymbol;
    @BindView(R.id.re_three)
    RelativeLayout reThree;
    @BindView(R.id.img_knowledge)
    ImageView imgKnowledge;
    @BindView(R.id.re_four)
    RelativeLayout reFour;
    @BindView(R.id.user_icon)
    RoundImageView userIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.test_more)
    TextView testMore;
    @BindView(R.id.recyclerView_test)
    RecyclerView recyclerViewTest;
    @BindView(R.id.tv_spoken)
    TextView tvSpoken;
    @BindView(R.id.spoken_more)
    TextView spokenMore;
    @BindView(R.id.recyclerView_spoken)
    RecyclerView recyclerViewSpoken;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.word_more)
    TextView wordMore;
    @BindView(R.id.recyclerView_word)
    RecyclerView recyclerViewWord;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * 图表模型
     */
    private AAChartModel aaChartModel;
    /**
     * 最近7天学习
     */
    private String[] data = {TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -6),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -5),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -4),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -3),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -2),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -1),
            TimeUtils.getMonthDayTime()};
    /**
     * One list per history type. Each is cleared and refilled by its own response, and its bind
     * method may then point the field at a sublist holding only the first five records.
     */
    List<AllTestBean.ListBean> alltestList = new ArrayList<>();
    List<AllWordTestBean.ListBean> allwordList = new ArrayList<>();
    List<AllSpokenTestBean.ListBean> allSpokenList = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_parents_center;
    }

    @Override
    public void initData() {
        // Shows the shared loadingDialog. onSuccess dismisses it on whichever of the three
        // responses arrives first.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        // onSuccess matches its str argument against these exact URL literals in its case labels,
        // so any change to a URL here must be repeated there.
        OkgoUtil.getInstance().post("http://203.0.113.1:80/e/get_exam_history/", params, this);
        OkgoUtil.getInstance().post("http://203.0.113.1:80/e/get_word_history_list/", params, this);
        OkgoUtil.getInstance().post("http://203.0.113.1:80/e/get_spoken_history_list/", params, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        aaChartModel = configureTheAAChartModel();
        AAChartView.aa_drawChartWithChartModel(aaChartModel);

        // An empty stored avatar falls back to the bundled R.mipmap.sds_69 image. Otherwise the
        // stored value is passed through ShortKeyUtil.getUrl before it is displayed.
        if (!"".equals(SharedPreferencesUtil.getString(context, "User_avatar", ""))) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.sds_69));
        }
        // A missing nickname shows as empty text.
        tvNickname.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Returns the gradient area-spline model unchanged; initView draws whatever this returns.
     */
    private AAChartModel configureTheAAChartModel() {
        AAChartModel aaChartModel = configureGradientColorAreasplineChart();
        return aaChartModel;
    }

    /**
     * The x-axis categories are the seven month-day strings in data, oldest first. The y values
     * are read from SharedPreferences under those same strings, in the same order, so each point
     * lines up with its label.
     */
    AAChartModel configureGradientColorAreasplineChart() {
        // The area fill fades from light grey at the top to the orange of the chart background at
        // the bottom.
        Map map_aarange = AAGradientColor.linearGradient(
                //LinearGradient 渐变的方向 ---> To Bottom
                AALinearGradientDirection.ToBottom,
                //LinearGradient 渐变的起始颜色
                "rgba(230,230,230,1)",
                //LinearGradient 渐变的终止颜色
                "rgba(254,117,73,1)"
        );
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")//图表类型
                .title("最近七天每天学习时长（分钟）")//图表标题
                .titleFontColor("#ffffff")//标题颜色
                .axesTextColor("#ffffff")//文字颜色
                .subtitle("")//图表副标题
                .categories(data)//X轴坐标值数组
                .yAxisTitle("")//Y轴标题
                .yAxisLineWidth(0f)
                .yAxisGridLineWidth(0f)
                .markerRadius(5f)
                .markerSymbolStyle("innerBlank")
                .markerSymbol("circle")
                .legendEnabled(false)
                .backgroundColor(AAColor.rgbaColor(254, 117, 73, 1f));
        // A single white series. Each point is the stored int for that day (0 when the key is
        // missing) divided by 60 with integer division, so 150 becomes 2 and anything below 60
        // becomes 0.
        AASeriesElement elementArr[] = {
                new AASeriesElement()
                        .name("学习时间(分钟)")
                        .lineWidth(3f)
                        .color(AAColor.rgbaColor(250, 250, 250, 1f))
                        .fillColor(map_aarange)
                        .data(new Object[]{
                                SharedPreferencesUtil.getInt(context, TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -6), 0) / 60,
                                SharedPreferencesUtil.getInt(context, TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -5), 0) / 60,
                                SharedPreferencesUtil.getInt(context, TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -4), 0) / 60,
                                SharedPreferencesUtil.getInt(context, TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -3), 0) / 60,
                                SharedPreferencesUtil.getInt(context, TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -2), 0) / 60,
                                SharedPreferencesUtil.getInt(context, TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -1), 0) / 60,
                                SharedPreferencesUtil.getInt(context, TimeUtils.getMonthDayTime(), 0) / 60})
        };
        return aaChartModel.series(elementArr);
    }

    @OnClick({R.id.img_english_symbol,
            R.id.img_knowledge,
            R.id.spoken_more,
            R.id.test_more,
            R.id.word_more})
    public void onViewClicked(View view) {
        // Starts out null and stays null for an id no case matches, so the check below launches
        // nothing in that case.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_english_symbol:
                intent = new Intent(context, InternationalActivity.class);
                break;
            case R.id.img_knowledge:
                intent = new Intent(context, KnowledgePointActivity.class);
                intent.putExtra("subject", "en");
                break;
            case R.id.spoken_more:
                intent = new Intent(context, AllTestDetailActivity.class);
                // The type extra tells AllTestDetailActivity which history to list: 1 for sync
                // tests, 2 for word tests, 3 for spoken tests.
                intent.putExtra("type", 3);
                break;
            case R.id.test_more:
                intent = new Intent(context, AllTestDetailActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.word_more:
                intent = new Intent(context, AllTestDetailActivity.class);
                intent.putExtra("type", 2);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void onSuccess(Response<String> data, String str) {
        // Dismissed before the success check and on every response, so the dialog goes away after
        // the first of the three requests answers, even if that response is a failure.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(data.body())) {
            switch (str) {
                case "http://203.0.113.1:80/e/get_exam_history/":
                    String decrypt = getDecrypt(data.body());
                    Logger.t("所有同步测试记录").e(decrypt);
                    AllTestBean allTestBean = GsonUtil.GsonToBean(decrypt, AllTestBean.class);
                    alltestList.clear();
                    alltestList.addAll(allTestBean.getList());
                    // An empty history hides that whole section and returns before its list is
                    // bound. The return also ends this call, so nothing else in it runs.
                    if (alltestList.size() == 0) {
                        reSecond.setVisibility(View.GONE);
                        return;
                    }
                    bindTestData();
                    break;
                case "http://203.0.113.1:80/e/get_word_history_list/":
                    decrypt = getDecrypt(data.body());
                    Logger.t("所有单词测试记录").e(decrypt);
                    AllWordTestBean allWordTestBean = GsonUtil.GsonToBean(decrypt, AllWordTestBean.class);
                    allwordList.clear();
                    allwordList.addAll(allWordTestBean.getList());
                    if (allwordList.size() == 0) {
                        reThree.setVisibility(View.GONE);
                        return;
                    }
                    bindWordTestData();
                    break;
                case "http://203.0.113.1:80/e/get_spoken_history_list/":
                    decrypt = getDecrypt(data.body());
                    Logger.t("所有口语测试记录").e(decrypt);
                    AllSpokenTestBean allSpokenTestBean= GsonUtil.GsonToBean(decrypt, AllSpokenTestBean.class);
                    allSpokenList.clear();
                    allSpokenList.addAll(allSpokenTestBean.getList());
                    if (allSpokenList.size() == 0) {
                        reFour.setVisibility(View.GONE);
                        return;
                    }
                    bindSpokenTestData();
                    break;
            }
        } else {
            BaseUtil.loadMsg(data.body());
        }
    }

    private void bindSpokenTestData() {
        // Five or fewer records show all of them with no "more" link. With more than five, the
        // field is narrowed to the first five and the link is shown. For example, 8 records
        // display 5 plus "more".
        if(allSpokenList.size()<=5){
            spokenMore.setVisibility(View.GONE);
        }else{
            spokenMore.setVisibility(View.VISIBLE);
            // From here on, the field refers to a subList view of its first five entries rather
            // than the full list.
            allSpokenList=allSpokenList.subList(0,5);
        }
        AllSpokenTestAdapter testAdapter = new AllSpokenTestAdapter(context, allSpokenList, R.layout.item_all_test_spoken);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewSpoken.setLayoutManager(layoutManager);
        recyclerViewSpoken.setAdapter(testAdapter);
    }
    private void bindWordTestData() {
        if(allwordList.size()<=5){
            wordMore.setVisibility(View.GONE);
        }else{
            wordMore.setVisibility(View.VISIBLE);
            allwordList=allwordList.subList(0,5);
        }
        AllWordTestAdapter testAdapter = new AllWordTestAdapter(context, allwordList, R.layout.item_all_test);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewWord.setLayoutManager(layoutManager);
        recyclerViewWord.setAdapter(testAdapter);
        // The click handler indexes allwordList, which at this point holds the same records the
        // adapter shows, and passes the record's id as "wh_id".
        testAdapter.setOnwordTestDetailListener(new AllWordTestAdapter.OnwordTestDetailListener() {
            @Override
            public void wordTestDetailListener(int position) {
                Intent intent = new Intent(context, WordResultActivity.class);
                intent.putExtra("wh_id", allwordList.get(position).getId());
                startActivity(intent);
            }
        });
    }


    private void bindTestData() {
        if(alltestList.size()<=5){
            testMore.setVisibility(View.GONE);
        }else{
            testMore.setVisibility(View.VISIBLE);
            alltestList=alltestList.subList(0,5);
        }
        AllTestAdapter testAdapter = new AllTestAdapter(context, alltestList, R.layout.item_all_test);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewTest.setLayoutManager(layoutManager);
        recyclerViewTest.setAdapter(testAdapter);
        // Opens the result screen with both the lesson id ("lessonID") and the history record id
        // ("ehID") of the tapped row. The row is looked up in the trimmed alltestList.
        testAdapter.setOnwordTestDetailListener(new AllTestAdapter.OnTestDetailListener() {
            @Override
            public void TestDetailListener(int position) {
                Intent intent = new Intent(context, TestResultActivity.class);
                intent.putExtra("lessonID", alltestList.get(position).getLE_id());
                intent.putExtra("ehID", alltestList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLeftClick() {
        // The title bar's left button closes the screen.
        finish();
    }


}
