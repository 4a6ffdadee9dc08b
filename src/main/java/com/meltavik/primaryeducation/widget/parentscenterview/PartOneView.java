/*
 * Builds one report card for a practice category: a spline chart of average score and practice
 * count for each day of the month, summary totals, and a list of past attempts. The type passed to
 * the constructor sets the title and colours in initView. It later chooses the count label, the
 * row colours and which activity each click opens. setExamData fills the card: it stores the
 * activity and day count, builds the two per-day arrays, and only then calls
 * configureColorfulGradientSplineChart, which reads those arrays.
 */
package com.meltavik.primaryeducation.widget.parentscenterview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AAChartView;
import com.meltavik.primaryeducation.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.meltavik.primaryeducation.AAChartCoreLib.AATools.AAGradientColor;
import com.meltavik.primaryeducation.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.meltavik.primaryeducation.Bean.HistoryListBean;
import com.meltavik.primaryeducation.Bean.ParentMixBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.AllTestDetailActivity;
import com.meltavik.primaryeducation.activity.ChineseAllTestDetailActivity;
import com.meltavik.primaryeducation.activity.GoodWorksDetailActivity;
import com.meltavik.primaryeducation.activity.TestResultActivity;
import com.meltavik.primaryeducation.activity.WordResultActivity;
import com.meltavik.primaryeducation.adapter.ParentAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.chinesemodels.prictice.ChineseTestResultActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity.MathTestResultActivity;
import com.meltavik.primaryeducation.mathmodels.oralmodel.activity.MathOralRecordActivity;
import com.meltavik.primaryeducation.mathmodels.oralmodel.activity.MathOralResultActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PartOneView extends RelativeLayout {

    private Context mContext;
    private View mView;
    private AAChartView AAChartView;
    private RecyclerView mRecyclerView;
    private TextView mTvLessonTotal, mTvMaxBranch, mTvMixBranch, mTvFalseTopicNumber, mTvTrueTopicNumber, mTvTopicNumber,mTvName;
    private TextView tvMore;//更多
    private Activity mActivity;
    private AAChartModel aaChartModel;
    /**
     * Holds the average score for each day of the month, with index 0 being day 1; days without a
     * record hold 0.0.
     */
    private Double[] mAverageBranchArray;
    /**
     * Holds the number of days on the chart, taken from the days argument, and sets the length of
     * both per-day arrays.
     */
    private int mCurrentMonthDay;
    /**
     * Holds the practice count for each day, laid out like mAverageBranchArray, with 0 for days
     * that have no record.
     */
    private Integer[] mLessonNumberArray;
    private RelativeLayout mRl_bg;
    /**
     * The branches below test the values 1 to 6. Any other value gets the yellow 单词巩固 styling in
     * initView, and the more button opens nothing.
     */
    private int type;


    /**
     * type is stored before initView runs because initView reads it to pick the title and
     * background.
     */
    public PartOneView(Context context, int type) {
        super(context);
        mContext = context;
        this.type = type;
        initView();
    }

    private void initView() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_part_one, this, true);
        AAChartView = mView.findViewById(R.id.AAChartView);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        mRl_bg = mView.findViewById(R.id.rl_bg);
        mTvName = mView.findViewById(R.id.tv_name);
        tvMore = mView.findViewById(R.id.tv_more);
        mTvLessonTotal = mView.findViewById(R.id.tv_lesson_total);
        mTvMaxBranch = mView.findViewById(R.id.tv_max_branch);
        mTvMixBranch = mView.findViewById(R.id.tv_mix_branch);
        mTvFalseTopicNumber = mView.findViewById(R.id.tv_false_topic_number);
        mTvTrueTopicNumber = mView.findViewById(R.id.tv_true_topic_number);
        mTvTopicNumber = mView.findViewById(R.id.tv_topic_number);
        // Types 1, 4 and 5 share the blue 同步测试 card, and 2 and 6 use orange with their own titles.
        // Every other value, including 3, gets the yellow 单词巩固 card.
        if (type == 1 || type == 4 || type == 5) {
            mRl_bg.setBackgroundResource(R.drawable.parents_bluecard_bg);
            mTvName.setText("同步测试");
        } else if (type == 2) {
            mTvName.setText("口语评测");
            mRl_bg.setBackgroundResource(R.drawable.parents_orangecard_bg);
        } else if (type == 6) {
            mTvName.setText("口算训练");

            mRl_bg.setBackgroundResource(R.drawable.parents_orangecard_bg);
        }else {
            mTvName.setText("单词巩固");
            mRl_bg.setBackgroundResource(R.drawable.parents_yellowcard_bg);
        }
    }


    //设置数据
    public void setExamData(ParentMixBean exam, List<String> belong_time, int days, FragmentActivity activity) {
        // The activity is kept for the click listeners set up below, which start screens through
        // it.
        this.mActivity = activity;
        this.mCurrentMonthDay = days;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        List<Integer> listday = new ArrayList<>();
        List<Double> list1 = new ArrayList<>();
        List<Integer> list2 = new ArrayList<>();
        List<Double> average_branch = exam.getAverage_branch();//平均分
        List<Integer> lesson_number = exam.getLesson_number();//总练习次数

        //把belong_time转成天（day）
        for (int i = 0; i < belong_time.size(); i++) {
            // Only the day of the month is kept from each yyyy-MM-dd string; for example, a date
            // whose day is 5 adds 5. A string that fails to parse prints its stack trace and adds
            // nothing to listday.
            try {
                date = sdf.parse(belong_time.get(i));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day = calendar.get(Calendar.DATE);
                listday.add(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        //每天先填0
        for (int i = 1; i <= mCurrentMonthDay; i++) {
            // Both lists get one zero per day, so every day has a point on the chart and the set
            // calls below can address any day by index.
            list1.add(0.0);
            list2.add(0);
        }

        //按天填入数据
        for (int i = 0; i < listday.size(); i++) {
            // Day d goes to index d - 1, paired by position with the i-th average and count. For
            // example, day 5 with average 80.5 and count 2 sets list1[4] = 80.5 and list2[4] = 2.
            list1.set(listday.get(i) - 1, average_branch.get(i));
            list2.set(listday.get(i) - 1, lesson_number.get(i));//总次数
        }
        // The arrays passed in have exactly mCurrentMonthDay slots, the same size as the lists, so
        // toArray fills them rather than allocating new ones.
        mAverageBranchArray = list1.toArray(new Double[mCurrentMonthDay]);
        mLessonNumberArray = list2.toArray(new Integer[mCurrentMonthDay]);

        // The chart builder reads mCurrentMonthDay and both arrays, so it has to run after they
        // are filled above.
        aaChartModel = configureColorfulGradientSplineChart();
        AAChartView.aa_drawChartWithChartModel(aaChartModel); //这一步非常关键，数据设置完成之后用数据 AAChartModel 对象绘制图形


        mTvLessonTotal.setText("练习次数：" + exam.getLesson_total());
        mTvMaxBranch.setText("最高分：" + exam.getMax_branch());
        mTvMixBranch.setText("最低分：" + exam.getMix_branch());

        // Type 2 counts openings instead of questions and hides the right and wrong counts.
        // INVISIBLE keeps their space in the layout. Type 3 labels the count as dictated items,
        // and all other types label it as total questions.
        if (type == 2) {
            mTvTopicNumber.setText("开口次数：" + exam.getTopic_number());
            mTvTrueTopicNumber.setVisibility(INVISIBLE);
            mTvFalseTopicNumber.setVisibility(INVISIBLE);
        } else if(type==3) {
            mTvTopicNumber.setText("听写个数：" + exam.getTopic_number());
        }else {
            mTvTopicNumber.setText("总题数：" + exam.getTopic_number());
        }
        // These texts are still set for type 2; they are only hidden.
        mTvTrueTopicNumber.setText("答对：" + exam.getTrue_topic_number() + "题");
        mTvFalseTopicNumber.setText("答错：" + exam.getFalse_topic_number() + "题");

        // The more link shows only when the history list holds three or more attempts; with fewer,
        // GONE removes it from the layout.
        if (exam.getHistory_list().size() >= 3) {
            tvMore.setVisibility(VISIBLE);
        } else {
            tvMore.setVisibility(GONE);
        }
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1, 2, 3 and 5 all open AllTestDetailActivity with a type extra: type 2
                // sends 3 and type 3 sends 2. Types 4 and 6 open their own screens without extras,
                // and any other type leaves intent null, so nothing starts.
                Intent intent = null;
                if (type == 1) {
                    intent = new Intent(mContext, AllTestDetailActivity.class);
                    intent.putExtra("type", 1);
                } else if (type == 2) {
                    intent = new Intent(mContext, AllTestDetailActivity.class);
                    intent.putExtra("type", 3);
                } else if (type == 3) {
                    intent = new Intent(mContext, AllTestDetailActivity.class);
                    intent.putExtra("type", 2);
                } else if (type == 5) {
                    intent = new Intent(mContext, AllTestDetailActivity.class);
                    intent.putExtra("type", 5);
                } else if (type == 4) {
                    intent = new Intent(mContext, ChineseAllTestDetailActivity.class);
                } else if (type == 6) {
                    intent = new Intent(mContext, MathOralRecordActivity.class);
                }
                if (intent != null) {
                    mActivity.startActivity(intent);
                }

            }
        });
        // Each history entry becomes one item_parent row, which ParentAdapter fills through the
        // convert listener below.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ParentAdapter adapter = new ParentAdapter(mContext, exam.getHistory_list(), R.layout.item_parent);
        adapter.setOnConvertListener(new ParentAdapter.OnConvertListener() {
            @Override
            public void convert(BaseRecyclerHolder holder, final HistoryListBean item, int position) {
                final TextView tvFraction = (TextView) holder.getView(R.id.tv_fraction);
                final TextView tvCommitTime = (TextView) holder.getView(R.id.tv_commit_time);
                final TextView tvDetail = (TextView) holder.getView(R.id.tv_detail);
                // Row colours match the card: blue for 1, 4 and 5, orange for 2 and 6, and yellow
                // for everything else. They are set on every bind because RecyclerView reuses row
                // views.
                if (type == 1 || type==4|| type==5) {
                    tvFraction.setBackgroundResource(R.drawable.shape_hollow_10_blue);
                    tvFraction.setTextColor(Color.parseColor("#2885FF"));
                    tvCommitTime.setTextColor(Color.parseColor("#2885FF"));
                    tvCommitTime.setBackgroundResource(R.drawable.shape_hollow_10_blue);
                    tvDetail.setBackgroundResource(R.drawable.shape_corner_25_2885ff);
                    holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.shape_corner_5_f5f8ff);
                } else if (type == 2||type==6) {
                    tvFraction.setBackgroundResource(R.drawable.shape_hollow_10_orange);
                    tvFraction.setTextColor(Color.parseColor("#FF5C00"));
                    tvCommitTime.setTextColor(Color.parseColor("#FF5C00"));
                    tvCommitTime.setBackgroundResource(R.drawable.shape_hollow_10_orange);
                    tvDetail.setBackgroundResource(R.drawable.shape_corner_25_ff5c00);
                    holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.shape_corner_5_fff7f2);
                } else {
                    tvFraction.setBackgroundResource(R.drawable.shape_hollow_10_yellow);
                    tvFraction.setTextColor(Color.parseColor("#FFD51C"));
                    tvCommitTime.setTextColor(Color.parseColor("#FFD51C"));
                    tvCommitTime.setBackgroundResource(R.drawable.shape_hollow_10_yellow);
                    tvDetail.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
                    holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.shape_corner_5_fffbf3);

                }
                holder.setText(R.id.tv_name, item.getName());

                // Only the part of commit_time before the first space is shown.
                holder.setText(R.id.tv_commit_time, item.getCommit_time().split(" ")[0]);
                holder.setText(R.id.tv_fraction, item.getFraction() + "分");
                tvDetail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each type opens its own result screen with the attempt's id under a
                        // different extra key. Type 1 also passes lid as lessonID, type 3 sends
                        // the id under both wh_id and id, and type 4 sends the item's type and lid
                        // instead of its id.
                        Intent intent = null;
                        if (type == 1) {
                            intent = new Intent(getContext(), TestResultActivity.class);
                            intent.putExtra("ehID", item.getId());
                            intent.putExtra("lessonID", item.getLid());
                        } else if (type == 2) {
                            intent = new Intent(getContext(), GoodWorksDetailActivity.class);
                            intent.putExtra("sh_id", item.getId());
                        } else if (type == 3) {
                            intent = new Intent(getContext(), WordResultActivity.class);
                            intent.putExtra("wh_id", item.getId());
                            intent.putExtra("id", item.getId());
                        } else if (type == 4) {
                            intent = new Intent(getContext(), ChineseTestResultActivity.class);
                            intent.putExtra("type", item.getType());
                            intent.putExtra("lessonID", item.getLid());
                        } else if (type == 5) {
                            intent = new Intent(getContext(), MathTestResultActivity.class);
                            intent.putExtra("hid", item.getId());
                        } else if (type == 6) {
                            intent = new Intent(getContext(), MathOralResultActivity.class);
                            intent.putExtra("id", item.getId());
                        }
                        mActivity.startActivity(intent);
                    }
                });
            }
        });

        // The adapter is attached last, so the layout manager and convert listener are in place
        // before any row is bound.
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Builds the chart from mCurrentMonthDay and the two per-day arrays, so it only yields a full
     * chart after setExamData has filled them.
     */
    AAChartModel configureColorfulGradientSplineChart() {
        // The x-axis labels are the day numbers: 30 days gives "1" to "30", matching the
        // index-plus-one layout of the data arrays.
        String[] day = new String[mCurrentMonthDay];
        for (int i = 0; i < mCurrentMonthDay; i++) {
            day[i] = String.valueOf(i + 1);
        }
        // Each stop pairs a position from 0.0 to 1.0 along the gradient with a colour. The first
        // gradient colours the average line and the second colours the count line.
        Object[][] stopsArr = {
                {0.0, "#FF544F"},
                {1.0, "#FAD126"}
        };
        Object[][] stopsArr2 = {
                {0.0, "#4760FF"},
                {1.0, "#0DCCFF"}
        };
        Map linearGradientColorDic = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToLeft,
                stopsArr
        );
        Map linearGradientColorDic2 = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToLeft,
                stopsArr2
        );
        // Both series list their data in the same day order as the categories, so point i of each
        // line belongs to day i + 1.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("spline")//图表的类型为曲线图
                .title("")//设置图表主标题内容
                .subtitle("")//设置图表副标题内容
                .categories(day)
                .yAxisTitle("")
                .markerRadius(0f)
                .yAxisLineWidth(0f)
                .yAxisGridLineWidth(0f)
                .legendEnabled(false)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("平均分")
                                .lineWidth(3f)
                                .color(linearGradientColorDic)
                                .data(mAverageBranchArray),
                        new AASeriesElement()
                                .name("次数")
                                .lineWidth(3f)
                                .color(linearGradientColorDic2)
                                .data(mLessonNumberArray),

                });

        return aaChartModel;
    }
}
