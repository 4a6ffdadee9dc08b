/*
 * Shows the answer analysis of classic problems as pages in a view pager, one per topic of type 0,
 * using the result data held by ClassicProblemDoAnswerResultManager. initData builds the fragments
 * and a parallel list of their topic indexes, picks the opening page and attaches the adapter.
 * Page changes go through onPageSelected, which updates the title and the parsing text that the
 * analysis button shows in a bottom dialog.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisAnswerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.analysis.ClassicProblemAnalysis_0Fragment;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.bean.ClassicProblemDoAnswerResultBean;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.manager.ClassicProblemDoAnswerResultManager;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.AnalysisBottomDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * CancelAdapt opts this screen out of the autosize library's screen adaptation.
 */
public class ClassicProblemAnalysisAnswerActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, CancelAdapt {
    CustomTitleBar titleBar;
    MyViewPager vViewpager;
    TextView tvAnalysis;
    ImageView imgLast;
    ImageView imgNext;
    private int currentItem = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * mTopicIndexes.get(p) is the topic index behind page p and stays the same length as
     * mFragments; for topic types [0, 1, 0] it holds [0, 2].
     */
    private ArrayList<Integer> mTopicIndexes = new ArrayList<>();
    private String shotKey;
    private ClassicProblemDoAnswerResultBean doAnswerResultData;
    private String stringhtml;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_analysis_answer;
    }

    @Override
    public void initData() {
        // The "position" extra is a topic index. A missing one reads as -1 and keeps the first
        // page.
        int position = getIntent().getIntExtra("position", -1);
        shotKey = ShortKeyUtil.getShotKey();
        // The result data comes from the shared manager, so it has to be set there before this
        // screen opens.
        doAnswerResultData = ClassicProblemDoAnswerResultManager.getInstance().getDoAnswerResultData();
        for (int i = 0; i < doAnswerResultData.getTopic_list().size(); i++) {
            int type = doAnswerResultData.getTopic_list().get(i).getTopic_type().getType();
            addFragmentForType(i, type);
        }
        // Opens on the page of the tapped topic; a topic without a page keeps the first page.
        if (mTopicIndexes.indexOf(position) != -1) {
            currentItem = mTopicIndexes.indexOf(position);
        }
        AnalysisAnswerAdapter analysisAnswerAdapter = new AnalysisAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(analysisAnswerAdapter);
        loadingDialog.dismiss();
        initIndexPage(currentItem);
        // The listener is added after the first page is set, so initIndexPage has already done the
        // work onPageSelected would repeat.
        vViewpager.addOnPageChangeListener(this);
    }

    /**
     * Only type 0 gets a page; topics of other types are skipped and leave no entry in either
     * list.
     */
    private void addFragmentForType(int i, int type) {
        if (type == 0) {
            mFragments.add(ClassicProblemAnalysis_0Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
            mTopicIndexes.add(i);
        }
    }

    private void initIndexPage(int currentItem) {
        // The title is 1-based, e.g. index 2 of 5 pages shows "解析(3/5)".
        titleBar.setMiddleTitle("解析(" + (currentItem + 1) + "/" + mFragments.size() + ")");
        vViewpager.setCurrentItem(currentItem);
        // The bound check skips the lookup when no topic has a page, since currentItem is then 0
        // on an empty list.
        if (currentItem < mTopicIndexes.size()) {
            // Caches the current topic's parsing for the analysis dialog.
            stringhtml = doAnswerResultData.getTopic_list().get(mTopicIndexes.get(currentItem)).getContent().getParsing();
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar);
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
        // Keeps currentItem in step with swipes, so the arrow buttons step from the page actually
        // shown.
        this.currentItem = position;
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
            case R.id.img_last:
                // The previous arrow does nothing on the first page.
                if (currentItem - 1 == -1) {
                    return;
                }
                currentItem--;
                // setCurrentItem fires onPageSelected, which refreshes the title and parsing text.
                vViewpager.setCurrentItem(currentItem);
                break;
            case R.id.img_next:
                // On the last index the next arrow does nothing, e.g. with 5 pages it stops at
                // index 4.
                if (currentItem + 1 == mFragments.size()) {
                    return;
                }
                currentItem++;
                vViewpager.setCurrentItem(currentItem);
                break;
            case R.id.tv_analysis:
                // Shows the parsing of the page on screen, as cached by the last initIndexPage
                // call.
                AnalysisBottomDialog analysisBottomDialog = new AnalysisBottomDialog(stringhtml);
                analysisBottomDialog.show(getSupportFragmentManager(),"dialog");
                break;
            default:
        }
    }
}
