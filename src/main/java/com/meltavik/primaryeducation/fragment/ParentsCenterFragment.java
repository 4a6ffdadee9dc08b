/*
 * Builds a parents' monthly report screen for a chosen year and month. It posts four report
 * requests (total, English, Chinese, math) through OkgoUtil, with this fragment as the callback.
 * onSuccess tells the replies apart by request URL, decrypts and parses each into a bean, then
 * builds that subject's part views. The subject buttons swap those views into llContent and show
 * the matching analysis text, and the English tab also fills a per-day study-time spline chart.
 * mYear, mMonth and days are shared state: the month picker sets them, and the requests and view
 * builders read them.
 */
package com.meltavik.primaryeducation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.meltavik.primaryeducation.AAChartCoreLib.AATools.AAGradientColor;
import com.meltavik.primaryeducation.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.meltavik.primaryeducation.Bean.ReportChineseBean;
import com.meltavik.primaryeducation.Bean.ReportEnglishBean;
import com.meltavik.primaryeducation.Bean.ReportMathBean;
import com.meltavik.primaryeducation.Bean.ReportTotalBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.WebViewActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.LoadingDialog;
import com.meltavik.primaryeducation.widget.RoundImageView;
import com.meltavik.primaryeducation.widget.parentscenterview.PartFour;
import com.meltavik.primaryeducation.widget.parentscenterview.PartOneView;
import com.meltavik.primaryeducation.widget.parentscenterview.PartThree;
import com.meltavik.primaryeducation.widget.parentscenterview.PartTwo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives network results through PostCallBack and takes the title bar's right-click callback,
 * whose handler is empty.
 */
public class ParentsCenterFragment extends ImmersionFragment implements PostCallBack ,CustomTitleBar.RightClickListener{

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.user_icon)
    RoundImageView userIcon;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it so the bound
     * view fields stop pointing into the discarded layout.
     */
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    CustomTitleBar toolbar;
    @BindView(R.id.btn_consult_expert)
    Button btnConsultExpert;
    @BindView(R.id.iv_day_contrast)
    ImageView ivDayContrast;
    @BindView(R.id.tv_day_contrast)
    TextView tvDayContrast;
    @BindView(R.id.iv_study_time_contrast)
    ImageView ivStudyTimeContrast;
    @BindView(R.id.tv_study_time_contrast)
    TextView tvStudyTimeContrast;
    @BindView(R.id.iv_topic_contrast)
    ImageView ivTopicContrast;
    @BindView(R.id.tv_topic_contrast)
    TextView tvTopicContrast;
    @BindView(R.id.tv_total_day)
    TextView tvTotalDay;
    @BindView(R.id.tv_total_study_time)
    TextView tvTotalStudyTime;
    @BindView(R.id.tv_total_topic_number)
    TextView tvTotalTopicNumber;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_english)
    Button btnEnglish;
    @BindView(R.id.btn_chinese)
    Button btnChinese;
    @BindView(R.id.btn_math)
    Button btnMath;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.AAChartView)
    com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AAChartView AAChartView;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;

    //英语考试部分View
    private PartOneView mEnglisExam;
    //英语 口语部分View
    private PartOneView mEnglisSpoken;
    //英语 单词部分View
    private PartOneView mEnglisWord;

    //数学 考试部分View
    private PartOneView mMathExam;
    //数学 口算部分View
    private PartOneView mMathOral;

    //语文 考试部分
    private PartOneView mChineseExam;

    /**
     * Latest parsed reply for each request, replaced on every successful response; each stays null
     * until its first reply, which the tab handlers check before reading the analysis text.
     */
    private ReportTotalBean mReportTotalBean;
    private ReportEnglishBean mReportEnglishBean;
    private ReportChineseBean mReportChineseBean;
    private ReportMathBean mReportMathBean;

    //数学 总结部分
    private PartFour mPartFour;

    //语文 总结部分
    private PartTwo mPartTwo;

    //英语 总结部分
    private PartThree mPartThree;

    /**
     * Year-and-month picker built once in initTimePicker and shown when the month text is tapped.
     */
    private TimePickerView mTimePickerView;

    //选择的年 默认是系统年
    private String mYear;
    //选择的月 默认是系统月
    private String mMonth;

    /**
     * Shown only when the English request is sent and dismissed only when the English reply
     * arrives, so it tracks that one request.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Model last drawn into the chart view; rebuilt on every showTopContent run.
     */
    private AAChartModel aaChartModel;

    //当月有多少天
    private int days;
    //当月每天的时长
    private Integer[] mStudyTimeArray;


    /**
     * The layout must be bound before initView, which writes to the bound views. initView must
     * also run before initData: the requests read mYear and mMonth, and the English request shows
     * the dialog created there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parents_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * Derives the starting month from the current time by splitting the "yyyy-MM" text on its dash
     * into mYear and mMonth, and records the month's length in days.
     */
    private void initView() {
        mLoadingDialog = new LoadingDialog.Builder(getContext())
                .canceledOnTouchOutside(false)
                .msg("加载中...")
                .width(80)
                .height(80)
                .background(R.drawable.shape_corner_10_ffffff)
                .gifImage(R.mipmap.loading_gif)
                .build();
        barLayout.setBackgroundResource(R.color.btn_yellow);
        toolbar.setRightClickListener(this);
        Date date = new Date(System.currentTimeMillis());
        tv_time.setText(getTime(date));
        // days is the length of the selected month; it sizes the chart's x axis and the study-time
        // array, and every PartOneView receives it.
        days=TimeUtils.getDaysOfMonth(date);
        String[] split = tv_time.getText().toString().split("-");
        mYear = split[0];
        // The month text "03" becomes "3", while "10", "11" or "12" are kept because they do not
        // start with zero. For 01 to 09 the replace of every "0" leaves only the second digit,
        // since that digit is never zero.
        mMonth = split[1].startsWith("0") ? split[1].replace("0", "") : split[1];
        initTimePicker();
    }

    /**
     * Builds the picker with only year and month columns, preselected to now. Selection runs from
     * the start date set below up to the current moment.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January.
        startDate.set(2020, 0, 1);

        mTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            // Repeats initView's split of the picked month into mYear and mMonth before calling
            // initData, because each request reads them when it is built. days is recomputed from
            // the picked date only after the requests are sent.
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_time.setText(getTime(date));
                String[] split = tv_time.getText().toString().split("-");
                mYear = split[0];
                mMonth = split[1].startsWith("0") ? split[1].replace("0", "") : split[1];
                initData();
                days=TimeUtils.getDaysOfMonth(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .build();
        mTimePickerView.setKeyBackCancelable(false);
    }


    /**
     * Formats as a four-digit year, a dash and a two-digit month; the dash split in initView and
     * onTimeSelect depends on this pattern.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Sends four independent requests for the same month, and nothing here orders their replies;
     * each reply is handled on its own in onSuccess.
     */
    private void initData() {
        getReportTotal();
        getReportEnglish();
        getReportChinese();
        getReportMath();
    }


    /**
     * All four report requests post the same year and month parameters and differ only in URL,
     * which onSuccess uses to route each reply.
     */
    private void getReportTotal() {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("year", mYear);
        mhashMap.put("month", mMonth);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/report/total/", mhashMap, this);
    }

    private void getReportEnglish() {
        // Only the English request shows the loading dialog.
        mLoadingDialog.show();
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("year", mYear);
        mhashMap.put("month", mMonth);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/report/english/", mhashMap, this);
    }

    private void getReportChinese() {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("year", mYear);
        mhashMap.put("month", mMonth);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/report/chinese/", mhashMap, this);
    }

    private void getReportMath() {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("year", mYear);
        mhashMap.put("month", mMonth);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/report/math/", mhashMap, this);
    }

    /**
     * Each case must match the posted URL string exactly, or the reply falls through unhandled.
     * When BaseUtil.isSuccess accepts the raw body, the body is decrypted with AesUtils, logged,
     * parsed by GsonUtil into that subject's bean and bound to views. Otherwise the raw body goes
     * to BaseUtil.loadMsg.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://203.0.113.10:80/report/total/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = AesUtils.getDecrypt(response.body());
                    Logger.e("获取用户总学习情况数据:" + decrypt);
                    mReportTotalBean = GsonUtil.GsonToBean(decrypt, ReportTotalBean.class);
                    bindReportTotal();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/report/english/":
                // Dismissed before the success check, so the dialog closes whether the English
                // reply is accepted or not.
                mLoadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = AesUtils.getDecrypt(response.body());
                    Logger.e("获取英语报表:" + decrypt);
                    mReportEnglishBean = GsonUtil.GsonToBean(decrypt, ReportEnglishBean.class);
                    bindReportEnglish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/report/chinese/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = AesUtils.getDecrypt(response.body());
                    Logger.e("获取语文报表:" + decrypt);
                    mReportChineseBean = GsonUtil.GsonToBean(decrypt, ReportChineseBean.class);
                    bindReportChinese();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/report/math/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = AesUtils.getDecrypt(response.body());
                    Logger.e("获取数学报表:" + decrypt);
                    mReportMathBean = GsonUtil.GsonToBean(decrypt, ReportMathBean.class);
                    bindReportMath();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    /**
     * Builds fresh math exam and oral views (PartOneView types 5 and 6) from the reply's exam or
     * oral data, its belong_time list and the month length, plus a PartFour summary. Nothing is
     * added to the screen here; the math button inserts these views. mPartFour is assigned last,
     * so the tab handler's non-null check on it implies both math PartOneViews were assigned
     * first.
     */
    private void bindReportMath() {
        //数学考试部分
        mMathExam = new PartOneView(getContext(), 5);
        mMathExam.setExamData(mReportMathBean.getExam(), mReportMathBean.getBelong_time(),days,getActivity());

        //数学口算部分
        mMathOral = new PartOneView(getContext(), 6);
        mMathOral.setExamData(mReportMathBean.getOral(), mReportMathBean.getBelong_time(),days,getActivity());

        mPartFour = new PartFour(getContext());
        mPartFour.setPartFourData(mReportMathBean);
    }

    /**
     * Follows the math pattern with PartOneView types 1 to 3 for exam, spoken and word data and a
     * PartThree summary. It then clicks the English button, so the English tab is shown and its
     * chart drawn from the new data. This happens on every English reply, even if another tab was
     * selected.
     */
    private void bindReportEnglish() {
        //英语考试部分
        mEnglisExam = new PartOneView(getContext(), 1);
        mEnglisExam.setExamData(mReportEnglishBean.getExam(), mReportEnglishBean.getBelong_time(),days,getActivity());

        //英语口语部分
        mEnglisSpoken = new PartOneView(getContext(), 2);
        mEnglisSpoken.setExamData(mReportEnglishBean.getSpoken(), mReportEnglishBean.getBelong_time(),days,getActivity());

        //英语 单词部分
        mEnglisWord = new PartOneView(getContext(), 3);
        mEnglisWord.setExamData(mReportEnglishBean.getWord(), mReportEnglishBean.getBelong_time(),days,getActivity());

        mPartThree = new PartThree(getContext());
        mPartThree.setPartThreeData(mReportEnglishBean);

        //默认显示英语展示
        btnEnglish.performClick();
    }

    /**
     * Builds one Chinese exam view of type 4 and a PartTwo summary; they reach the screen only
     * through the Chinese button.
     */
    private void bindReportChinese() {
        //语文 考试部分
        mChineseExam = new PartOneView(getContext(), 4);
        mChineseExam.setExamData(mReportChineseBean.getExam(), mReportChineseBean.getBelong_time(), days,getActivity());

        //语文 总结部分
        mPartTwo = new PartTwo(getContext());
        mPartTwo.setPartTwoData(mReportChineseBean);
    }

    /**
     * Shows the three totals as plain numbers. Each contrast is shown as its absolute value with a
     * percent sign, and its direction goes into the icon and text color. For example, -12 shows
     * "12%" with the down icon and #FF3C59 text. Zero counts as a rise.
     */
    private void bindReportTotal() {
        tvTotalDay.setText(mReportTotalBean.getTotal_day() + "");
        tvTotalStudyTime.setText(mReportTotalBean.getTotal_study_time() + "");
        tvTotalTopicNumber.setText(mReportTotalBean.getTotal_topic_number() + "");

        tvDayContrast.setText(Math.abs(mReportTotalBean.getDay_contrast()) + "%");
        tvStudyTimeContrast.setText(Math.abs(mReportTotalBean.getStudy_time_contrast()) + "%");
        tvTopicContrast.setText(Math.abs(mReportTotalBean.getTopic_contrast()) + "%");

        if (mReportTotalBean.getDay_contrast() >= 0) {
            ivDayContrast.setBackgroundResource(R.mipmap.up);
            tvDayContrast.setTextColor(Color.parseColor("#3B92FF"));
        } else {
            ivDayContrast.setBackgroundResource(R.mipmap.down);
            tvDayContrast.setTextColor(Color.parseColor("#FF3C59"));
        }

        if (mReportTotalBean.getStudy_time_contrast() >= 0) {
            ivStudyTimeContrast.setBackgroundResource(R.mipmap.up);
            tvStudyTimeContrast.setTextColor(Color.parseColor("#3B92FF"));
        } else {
            ivStudyTimeContrast.setBackgroundResource(R.mipmap.down);
            tvStudyTimeContrast.setTextColor(Color.parseColor("#FF3C59"));
        }

        if (mReportTotalBean.getTopic_contrast() >= 0) {
            ivTopicContrast.setBackgroundResource(R.mipmap.up);
            tvTopicContrast.setTextColor(Color.parseColor("#3B92FF"));
        } else {
            ivTopicContrast.setBackgroundResource(R.mipmap.down);
            tvTopicContrast.setTextColor(Color.parseColor("#FF3C59"));
        }
    }


    /**
     * Each subject button clears llContent and refills it with that subject's views only once its
     * summary view exists. It then highlights itself yellow, resets the other two buttons and
     * colors the 【…】 bracketed parts of that subject's analysis in the shared tvAnalysis. Before a
     * subject's reply arrives, its tab shows an empty content area and leaves the previous
     * analysis text in place.
     */
    @OnClick({R.id.btn_chinese, R.id.btn_english, R.id.btn_math, R.id.tv_time, R.id.btn_consult_expert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chinese:
                llContent.removeAllViews();
                if (mPartTwo != null) {
                    llContent.addView(mChineseExam);
                    llContent.addView(mPartTwo);
                }
                btnEnglish.setBackgroundResource(R.drawable.shape_corner_25_btn_normal);
                btnChinese.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
                btnMath.setBackgroundResource(R.drawable.shape_corner_25_btn_normal);
                if (mReportChineseBean != null) {
                    StringUtils.includeWordChangeColor(mReportChineseBean.getAnalysis(), "【", "】", tvAnalysis, "#2885FF");
                }
                break;
            case R.id.btn_english:
                llContent.removeAllViews();
                if (mPartThree != null) {
                    llContent.addView(mEnglisExam);
                    llContent.addView(mEnglisSpoken);
                    llContent.addView(mEnglisWord);
                    llContent.addView(mPartThree);
                }
                btnEnglish.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
                btnChinese.setBackgroundResource(R.drawable.shape_corner_25_btn_normal);
                btnMath.setBackgroundResource(R.drawable.shape_corner_25_btn_normal);
                if (mReportEnglishBean != null) {
                    StringUtils.includeWordChangeColor(mReportEnglishBean.getAnalysis(), "【", "】", tvAnalysis, "#2885FF");
                    // The chart is redrawn only from the English tab, and only once English data
                    // exists.
                    showTopContent();
                }
                break;
            case R.id.btn_math:
                llContent.removeAllViews();
                if (mPartFour != null) {
                    llContent.addView(mMathExam);
                    llContent.addView(mMathOral);
                    llContent.addView(mPartFour);
                }
                btnEnglish.setBackgroundResource(R.drawable.shape_corner_25_btn_normal);
                btnChinese.setBackgroundResource(R.drawable.shape_corner_25_btn_normal);
                btnMath.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
                if (mReportMathBean != null) {
                    StringUtils.includeWordChangeColor(mReportMathBean.getAnalysis(), "【", "】", tvAnalysis, "#2885FF");
                }
                break;
            case R.id.tv_time:
                mTimePickerView.show();
                break;
            case R.id.btn_consult_expert:
                // Opens the expert consultation page in the in-app WebViewActivity under a fixed
                // title text.
                WebViewActivity.gotoWeb(getContext(), "咨询教育专家", "http://www.consult.example/shareCode/html/index.html");
                break;
        }
    }

    /**
     * Spreads the English reply's per-date study times across the month. Each belong_time entry is
     * parsed as "yyyy-MM-dd" and its day of month collected. The study_time value at the same
     * index is then written into slot day-1 of a zero-filled list of length days. For example,
     * with days 30 and entries for day 5 and day 7 with times 30 and 45, index 4 gets 30, index 6
     * gets 45 and every other slot stays 0.
     */
    private void showTopContent() {
        List<Integer> listday=new ArrayList<>();
        List<Integer> listStudyTime=new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for(int i=0;i<mReportEnglishBean.getBelong_time().size();i++){
            try {
                Date date= sdf.parse(mReportEnglishBean.getBelong_time().get(i));
                Calendar calendar = Calendar.getInstance();
                //设置时间
                calendar.setTime(date);
                //获得天数
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                listday.add(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Zero-filled so that days with no record plot as zero minutes.
        for(int i=1;i<=days;i++){
            listStudyTime.add(0);
        }
        for(int i=0;i<listday.size();i++){
            // Pairs listday position i with study_time position i. Every parsed day must lie
            // between 1 and days, or set throws IndexOutOfBoundsException.
            listStudyTime.set(listday.get(i)-1,mReportEnglishBean.getStudy_time().get(i));
        }
        // Yields exactly days elements, matching the chart's day categories one to one.
        mStudyTimeArray=listStudyTime.toArray(new Integer[days]);
        aaChartModel = configureColorfulGradientSplineChart();
        AAChartView.aa_drawChartWithChartModel(aaChartModel);
    }


    /**
     * The x categories are the strings "1" up to days, one per day of the month. The single series
     * plots mStudyTimeArray, so that array must already hold days values, as showTopContent
     * ensures. The line is a spline with zero-radius markers, hidden y gridlines and no legend. It
     * is colored with a horizontal gradient between two color stops at positions 0.0 and 1.0.
     */
    AAChartModel configureColorfulGradientSplineChart() {
        String[] day = new String[days];
        for (int i = 0; i < days; i++) {
            day[i] = String.valueOf(i + 1);
        }
        Object[][] stopsArr = new Object[][]{{0.0, "#FF544F"}, {1.0, "#FAD126"}};
        Map linearGradientColor = AAGradientColor.linearGradient(AALinearGradientDirection.ToLeft, stopsArr);
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("spline")
                .title("")
                .subtitle("")
                .categories(day)
                .yAxisTitle("")
                .markerRadius(0f)
                .yAxisLineWidth(0f)
                .yAxisGridLineWidth(0f)//y轴横向分割线宽度为0(即隐藏分割线)
                .legendEnabled(false)// 是否显示图表下面的说明
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("分钟")
                                .lineWidth(3f)
                                .color(linearGradientColor)
                                .data(mStudyTimeArray),
                });
        return aaChartModel;
    }

    /**
     * Colors the status and navigation bars with the same yellow set on barLayout in initView,
     * using dark status bar text so it stays readable on that background.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.btn_yellow)
                .navigationBarColor(R.color.btn_yellow)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Refreshes the avatar and nickname from SharedPreferences on every resume, so values changed
     * elsewhere appear when returning here. An empty stored avatar or the literal text "null" both
     * fall back to the default drawable. Any other value is passed through ShortKeyUtil.getUrl and
     * displayed with MyBitmapUtil. The nickname falls back to a default text when none is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getString(getContext(), "User_avatar", ""))
                && !SharedPreferencesUtil.getString(getContext(), "User_avatar", "").equals("null")) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(getContext(), "User_avatar", "")));
        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.sds_35));
        }
        username.setText(SharedPreferencesUtil.getString(getContext(), "User_Nikename", "体验用户"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Required by CustomTitleBar.RightClickListener; a right-button tap has no effect here.
     */
    @Override
    public void onRightClick() {

    }
}
