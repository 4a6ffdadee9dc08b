/*
 * Shows the worked analysis of each answered math topic as one swipeable page. initData takes the
 * answer result from MathDoAnswerResultManager, builds a page for each supported topic type and
 * opens on the topic named in the intent. initIndexPage then refreshes the counter, the arrow
 * images and the analysis text for the current page, whether it was reached by a swipe
 * (onPageSelected) or by the arrow buttons in onViewClicked. The bound views must be in place
 * before initData runs, since it uses them directly.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisAnswerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathDoAnswerResultBean;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment.analysis.MathAnalysis_0Fragment;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment.analysis.MathAnalysis_11Fragment;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment.analysis.MathAnalysis_12Fragment;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.manager.MathDoAnswerResultManager;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.AnalysisBottomDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt tells the AutoSize library to skip its screen adaptation for this
 * activity.
 */
public class MathAnalysisAnswerActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, CancelAdapt {
    private String shotKey;

    RelativeLayout barLayout;
    CustomTitleBar titleBar;

    MyViewPager vViewpager;
    TextView tvAnalysis;
    ImageView imgLast;
    ImageView imgNext;
    TextView tvPageIndex;

    /**
     * Index of the shown page in mFragments, not in the topic list; onPageSelected keeps it in
     * step with the pager.
     */
    private int currentItem = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Runs parallel to mFragments: entry k is the topic-list index behind page k, since
     * unsupported topics get no page.
     */
    private ArrayList<Integer> mTopicIndexes = new ArrayList<>();
    private MathDoAnswerResultBean doAnswerResultData;
    /**
     * Analysis text of the current page's topic, handed to the bottom dialog; it stays null until
     * a page with a topic has been shown.
     */
    private String stringhtml;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_analysis_answer;
    }
    @Override
    public void initData() {
        // "position" is a topic index; -1 marks a missing extra, and the pager then opens on the
        // first page.
        int position = getIntent().getIntExtra("position", -1);
        shotKey = ShortKeyUtil.getShotKey();
        // Reads the result already held by the shared manager; a null result or topic list would
        // throw here.
        doAnswerResultData = MathDoAnswerResultManager.getInstance().getDoAnswerResultData();
        for (int i = 0; i < doAnswerResultData.getTopic_list().size(); i++) {
            addFragmentForType(i,doAnswerResultData.getTopic_list().get(i).getTopic_type().getType());
        }
        // Opens on the page of that topic; a topic without a page keeps the first page.
        if (mTopicIndexes.indexOf(position) != -1) {
            currentItem = mTopicIndexes.indexOf(position);
        }

        AnalysisAnswerAdapter analysisAnswerAdapter = new AnalysisAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(analysisAnswerAdapter);
        loadingDialog.dismiss();
        initIndexPage(currentItem);
        // Registered only after the first page is set, so the initial setCurrentItem does not also
        // reach onPageSelected.
        vViewpager.addOnPageChangeListener(this);

    }

    // Only topic types 0, 11 and 12 get an analysis page; other types are skipped.
    private void addFragmentForType(int i,int type) {
        switch (type) {
            case 0:
                mFragments.add(MathAnalysis_0Fragment.getInstance(doAnswerResultData.getTopic_list().get(i),doAnswerResultData));
                break;
            case 11:

                mFragments.add(MathAnalysis_11Fragment.getInstance(doAnswerResultData.getTopic_list().get(i),doAnswerResultData));
                break;
            case 12:

                mFragments.add(MathAnalysis_12Fragment.getInstance(doAnswerResultData.getTopic_list().get(i),doAnswerResultData));
                break;

        }
        // A fragment is added only when the type matched, so this check keeps both lists the same
        // length. Example: types 0, 5, 11 give pages for topics 0 and 2, mTopicIndexes becomes [0,
        // 2], and a position extra of 2 opens page 1.
        if (mFragments.size() > mTopicIndexes.size()) {
            mTopicIndexes.add(i);
        }
    }

    private void initIndexPage(int i) {
        titleBar.setMiddleTitle("解析");
        vViewpager.setCurrentItem(i);
        // One-based counter over the page count; for example, page 0 of 3 reads 第1/3题.
        tvPageIndex.setText("第" + (i + 1) + "/" + mFragments.size() + "题");
        // The first and last pages use the arrow_left3 and arrow_right3 images; with a single page
        // both apply.
        if (i == 0) {
            imgLast.setBackgroundResource(R.mipmap.arrow_left3);
        } else {
            imgLast.setBackgroundResource(R.mipmap.arrow_left2);
        }
        if (i == mFragments.size() - 1) {
            imgNext.setBackgroundResource(R.mipmap.arrow_right3);
        } else {
            imgNext.setBackgroundResource(R.mipmap.arrow_right2);
        }
        // Maps the page back to its topic; with no pages the guard fails and stringhtml keeps its
        // previous value.
        if (i < mTopicIndexes.size()) {
            stringhtml= doAnswerResultData.getTopic_list().get(mTopicIndexes.get(i)).getContent().getParsing();
        }


    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        initLoading();

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // Fires both for swipes and for setCurrentItem from the arrow buttons, so the counter and
        // the analysis text follow either way.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_analysis:
                // Shows the analysis of the page on screen, as last stored in stringhtml by
                // initIndexPage.
                AnalysisBottomDialog dialog = new AnalysisBottomDialog(stringhtml);
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.img_last:
                // Does nothing on the first page.
                if (currentItem -1 == -1) {
                    return;
                }
                currentItem -= 1;
                // Only moves the pager; the counter and arrows are refreshed through
                // onPageSelected.
                vViewpager.setCurrentItem(currentItem);

                break;
            case R.id.img_next:
                // Does nothing on the last page.
                if (currentItem +1 >= mFragments.size()) {
                    return;
                }
                currentItem += 1;
                vViewpager.setCurrentItem(currentItem);
                break;
        }
    }

}
