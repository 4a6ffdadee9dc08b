/*
 * Shows a lesson's topics as swipeable review pages, one fragment per topic, inside a ViewPager
 * with a page counter and a progress bar. The serialized lesson and the starting position arrive
 * as intent extras. initData builds the fragment list from the topic list, attaches the adapter
 * and moves to the starting page. The page index lives in currentItem, which both swipes
 * (onPageSelected) and posted EventBusBean events move. Every move goes through initIndexPage,
 * which refreshes the counter, the bar and the pager together. The activity subscribes to EventBus
 * in initView and unsubscribes in onDestroy.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore0Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore13Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore14Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore15Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore16Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore17Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore18Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore19Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore20Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore21Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore22Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore23Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore8Fragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.fragment.PricticeBefore9Fragment;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeBeforeParsingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_contents)
    ViewPager mViewPager;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.iv_falser)
    ImageView ivFalse;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.bar_bg_rl)
    RelativeLayout barLayout;
    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    private ChineseBeforeBean mChineseBeforeBean;
    /**
     * Pages in topic order, handed by reference to the pager adapter; it is filled in bindData
     * before the adapter is built and is not changed afterwards.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private int lessonID;
    /**
     * Zero-based index of the page shown; the counter displays it plus one.
     */
    private int currentItem = 0;
    // 解析
    private boolean isparsing = true;

    public View getLayoutBaseView() {
        return layoutBase;
    }

    @Override
    protected int setLayoutResourceID() {

        return R.layout.activity_prictice_before;
    }

    @Override
    public void initView() {
        // Registration lets onGetStickyEvent advance pages; it is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);

    }

    @Override
    public void initData() {

        // The lesson extra is required, since bindData reads it at once; "position" defaults to 0,
        // the first page.
        mChineseBeforeBean = (ChineseBeforeBean) getIntent().getSerializableExtra("mChineseBeforeBean");
        currentItem = getIntent().getIntExtra("position", 0);
        bindData(mChineseBeforeBean);
        initIndexPage(currentItem);
    }

    /**
     * Maps a topic type code to its page fragment, passing the topic at the same index together
     * with isLast and isparsing. A code outside the listed cases adds no page, so the page count
     * can end up smaller than the topic count.
     */
    private void addFragmentForType(int position, int type, boolean isLast) {
        switch (type) {
            case 0:
                mFragments.add(PricticeBefore0Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 8:
                mFragments.add(PricticeBefore8Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 9:
                mFragments.add(PricticeBefore9Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 13:
                mFragments.add(PricticeBefore13Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 14:
                mFragments.add(PricticeBefore14Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 15:
                mFragments.add(PricticeBefore15Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 16:
                mFragments.add(PricticeBefore16Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 17:
                mFragments.add(PricticeBefore17Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 18:
                mFragments.add(PricticeBefore18Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 19:
                mFragments.add(PricticeBefore19Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 20:
                mFragments.add(PricticeBefore20Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 21:
                mFragments.add(PricticeBefore21Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 22:
                mFragments.add(PricticeBefore22Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
            case 23:
                mFragments.add(PricticeBefore23Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), isLast, isparsing));
                break;
        }
    }


    private void initIndexPage(int currentItem) {
        // Because + is evaluated left to right, currentItem + 1 is added as an int before the
        // concatenation: currentItem 2 of five pages gives "3/5".
        tvPageIndex.setText(currentItem + 1 + "/" + mFragments.size());
        progressBar.setMax(100);
        // The cast to double avoids integer division: for currentItem 2 of 5 pages, 3/5 = 0.6, and
        // times 100 gives 60. With no pages the division gives infinity, which the int cast turns
        // into Integer.MAX_VALUE.
        progressBar.setProgress((int) ((double) (currentItem + 1) / mFragments.size() * 100.0));
        // Keeps the pager in step when the index was changed without a swipe, as in
        // onGetStickyEvent.
        mViewPager.setCurrentItem(currentItem);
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
        // Swipes update the shared index, so a later EventBus advance continues from the page the
        // user is on.
        currentItem = position;
        initIndexPage(currentItem);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void bindData(ChineseBeforeBean mChineseBeforeBean) {
        // Pages are built only when the lesson has topics and no comprehension entries. Otherwise
        // the adapter gets an empty list and the counter reads "1/0".
        if (mChineseBeforeBean.getTopic_list().size() > 0 && mChineseBeforeBean.getComprehension_list().size() == 0) {
            for (int i = 0; i < mChineseBeforeBean.getTopic_list().size(); i++) {
                // Only the final topic is flagged as last.
                if (i == mChineseBeforeBean.getTopic_list().size() - 1) {
                    addFragmentForType(i, mChineseBeforeBean.getTopic_list().get(i).getTopic_type().getType(), true);
                } else {
                    addFragmentForType(i, mChineseBeforeBean.getTopic_list().get(i).getTopic_type().getType(), false);
                }
            }
        }
        BasePagerAdapter pricticeBeforeAdapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        // Sets the counter and bar before the adapter exists; initData calls initIndexPage again
        // after this returns, once the adapter is attached.
        initIndexPage(currentItem);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(pricticeBeforeAdapter);
        titleBar.setMiddleTitle(mChineseBeforeBean.getLesson_name());

    }

    /**
     * Any posted EventBusBean moves one page forward, delivered on the main thread. On the last
     * page it returns unchanged, so currentItem never passes mFragments.size() - 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========下一页=========");
        if (currentItem + 1 == mFragments.size()) {
            return;
        }
        currentItem++;
        initIndexPage(currentItem);

    }
}
