/*
 * Shows the home screen's three subject pages in a swipeable pager with a sliding tab strip, plus
 * a label naming the textbook chosen for the visible subject. The label text comes from three
 * sources: the layout's default text, book names saved in shared preferences under per-subject
 * keys, and sticky EventBus book events received while the view exists. Each page change records
 * the selected index and refreshes the label. Tapping the label opens the publisher and class
 * chooser for the subject at that same index. Event registration and the view bindings exist only
 * between onCreateView and onDestroyView.
 */
package com.meltavik.primaryeducation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.meltavik.primaryeducation.Bean.ChineseEventBookCityBean;
import com.meltavik.primaryeducation.Bean.EventBookCityBean;
import com.meltavik.primaryeducation.Bean.MathEventBookCityBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ChoosePublishClassActivity;
import com.meltavik.primaryeducation.adapter.HomePagerAdapter;
import com.meltavik.primaryeducation.fragment.home.HomeChineseFragment;
import com.meltavik.primaryeducation.fragment.home.HomeEnglishFragment;
import com.meltavik.primaryeducation.fragment.home.HomeMathFragment;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own tab and page listener, but only page selection does any work; the other
 * callbacks are empty.
 */
public class HomeFragment extends ImmersionFragment implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.up_tabLayout)
    SlidingTabLayout upTabLayout;

    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.textbook_tv)
    TextView textbookTv;
    Unbinder unbinder;
    @BindView(R.id.nothing_img_pull)
    ImageView nothingImgPull;
    @BindView(R.id.re_top_root)
    RelativeLayout reTopRoot;
    private HomeEnglishFragment homeEnglishFragment;
    private HomeChineseFragment homeChineseFragment;
    private HomeMathFragment homeMathFragment;

    /**
     * The order of adds fixes the meaning of every page index used below: 0 is the Chinese page, 1
     * English, 2 Math, matching the switch cases in initTopRightTittle and onViewClicked.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private HomePagerAdapter homePagerAdapter;
    /**
     * Starts at 0, which is the page the pager opens on, so a label tap before any swipe already
     * targets the right subject.
     */
    private int currentItem;
    /**
     * Holds the layout's own label text, which is restored when a subject has no saved book name.
     */
    private CharSequence defaultTextbookText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Taken before register: a sticky book event delivered there sets this label.
        defaultTextbookText = textbookTv.getText();
        EventBus.getDefault().register(this);
        // This runs after register, so a saved Chinese book name replaces any label a sticky event
        // set during registration.
        initFragment();
        return view;
    }

    private void initFragment() {
        homeEnglishFragment = new HomeEnglishFragment();
        homeChineseFragment = new HomeChineseFragment();
        homeMathFragment = new HomeMathFragment();
        mFragments.add(homeChineseFragment);
        mFragments.add(homeEnglishFragment);
        mFragments.add(homeMathFragment);
        // The child fragment manager ties the page fragments' lifecycles to this fragment.
        homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), mFragments);
        vPager.setAdapter(homePagerAdapter);
        // Binding the tab strip to the pager makes tab taps change pages, and those changes reach
        // onPageSelected.
        upTabLayout.setViewPager(vPager);
        // The page listener is added only after this call, so the first page never passes through
        // onPageSelected; the preference check below sets the label for page 0 instead.
        vPager.setCurrentItem(0);
        upTabLayout.setOnTabSelectListener(this);
        vPager.addOnPageChangeListener(this);

        // An empty stored value means no Chinese book has been saved, and the label keeps whatever
        // text it already has.
        if (!"".equals(SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_NAME", ""))) {
            textbookTv.setText(SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_NAME", ""));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and stops event delivery, undoing the bind and register done in
        // onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // onViewClicked reads this later so the chooser opens for the subject that is showing.
        currentItem = position;
        initTopRightTittle(position);
    }

    private void initTopRightTittle(int position) {
        // The arrow image is shown on every selection, including positions outside 0 to 2, whose
        // label is left unchanged.
        nothingImgPull.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                //语文
                if (!"".equals(SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_NAME", ""))) {
                    textbookTv.setText(SharedPreferencesUtil.getString(getContext(), "CHINESE_HOME_BOOK_NAME", ""));
                } else {
                    textbookTv.setText(defaultTextbookText);
                }
                break;
            case 1:
                //英语
                if (!"".equals(SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_NAME", ""))) {
                    textbookTv.setText(SharedPreferencesUtil.getString(getContext(), "ENGLISH_HOME_BOOK_NAME", ""));
                } else {
                    textbookTv.setText(defaultTextbookText);
                }
                break;
            case 2:
                // 数学
                if (!"".equals(SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_NAME", ""))) {
                    textbookTv.setText(SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_NAME", ""));
                } else {
                    textbookTv.setText(defaultTextbookText);
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void initImmersionBar() {
        // Uses the top bar as the title bar so it sits below the status bar, with white bars, dark
        // status icons and keyboard-aware layout.
        ImmersionBar.with(this).titleBar(R.id.re_top_root).statusBarColor(R.color.white).navigationBarColor(R.color.white).keyboardEnable(true)
                .statusBarDarkFont(true).init();
    }

    @OnClick(R.id.textbook_tv)
    public void onViewClicked() {
        Intent intent = null;
        // The subject and appType extras tell the chooser which subject it serves. Any index
        // outside 0 to 2 leaves intent null, and nothing is opened.
        switch (currentItem) {
            case 0:
                // 语文
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "语文");
                intent.putExtra("appType", "cn");
                break;
            case 1:
                // 英语
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "英语");
                intent.putExtra("appType", "en");
                break;
            case 2:
                //数学
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "数学");
                intent.putExtra("appType", "math");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Sticky subscribers receive the latest event of their type when they register, as well as new
     * posts, always on the main thread. Each handler sets the label whichever page is showing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBookCityBean eventBookCityBean) {
        textbookTv.setText(eventBookCityBean.name);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent1(ChineseEventBookCityBean eventBookCityBean) {
        textbookTv.setText(eventBookCityBean.name);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent2(MathEventBookCityBean eventBookMathCityBean) {
        textbookTv.setText(eventBookMathCityBean.name);
    }

}
