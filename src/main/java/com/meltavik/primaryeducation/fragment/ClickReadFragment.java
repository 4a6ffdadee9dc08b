/*
 * Hosts three subject pages in a ViewPager under a sliding tab strip, and keeps one edit-mode flag
 * in step with those pages over EventBus. A tap on the header label flips the flag, relabels it
 * and posts the new mode as a sticky event for the pages. A sticky event sent back from them sets
 * the flag and label again. The bus registration lasts from onCreateView to onDestroyView, the
 * same span as the bound views.
 */
package com.meltavik.primaryeducation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.meltavik.primaryeducation.Bean.EventClickBean;
import com.meltavik.primaryeducation.Bean.EventClickForOutBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.HomePagerAdapter;
import com.meltavik.primaryeducation.fragment.click.ClickBookChineseFragment;
import com.meltavik.primaryeducation.fragment.click.ClickBookEnglishFragment;
import com.meltavik.primaryeducation.fragment.click.ClickBookMathFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The point-read tab: my books per subject (Chinese, English, Math pages). textbook_tv toggles the
 * pages' delete mode through a sticky EventClickBean; a deletion ends it (EventClickForOutBean).
 */
public class ClickReadFragment extends ImmersionFragment {

    @BindView(R.id.click_fragment_root)
    LinearLayout clickFragmentRoot;
    @BindView(R.id.up_tabLayout)
    SlidingTabLayout upTabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.textbook_tv)
    TextView textbookTv;
    @BindView(R.id.re_top_root)
    RelativeLayout reTopRoot;
    Unbinder unbinder;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private boolean isCompile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_click_read, container, false);
        // Views are bound before registering, because a sticky event already on the bus is
        // delivered during register, and its handler writes to textbookTv.
        unbinder = ButterKnife.bind(this, view);
        // On the main thread, a stored EventClickForOutBean reaches onGetEvent right here. Its
        // mode is then overwritten by the reset to off a few lines below.
        EventBus.getDefault().register(this);
        // onCreateView can run again for the same fragment after its view is destroyed, and this
        // list field survives. It is therefore emptied before the three new pages are added.
        mFragments.clear();
        mFragments.add(new ClickBookChineseFragment());
        mFragments.add(new ClickBookEnglishFragment());
        mFragments.add(new ClickBookMathFragment());
        // All three pages are created at once: each one subscribes to the sticky EventClickBean.
        vPager.setOffscreenPageLimit(2);
        vPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), mFragments));
        upTabLayout.setViewPager(vPager);
        vPager.setCurrentItem(0);
        // The pages build their lists anew (delete mode off), so the mode starts off here too.
        isCompile = false;
        textbookTv.setText("编辑");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops the bus's reference so a destroyed view gets no more events. The next onCreateView
        // registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.re_top_root).statusBarColor(R.color.white).navigationBarColor(R.color.white).keyboardEnable(true)
                .statusBarDarkFont(true).init();
    }

    @OnClick(R.id.textbook_tv)
    public void onViewClicked() {
        // Each tap inverts the current mode: off becomes on and on becomes off.
        setCompile(!isCompile);
    }

    /**
     * The only place this class starts a mode change. Field, label and sticky event are set
     * together, and because the event is sticky, a page that registers later still receives the
     * latest mode.
     */
    private void setCompile(boolean compile) {
        isCompile = compile;
        textbookTv.setText(compile ? "完成" : "编辑");
        EventBus.getDefault().postSticky(EventClickBean.getInstance(compile));
    }

    /**
     * Sticky, so a mode sent back while this view was gone is picked up at the next register. It
     * only mirrors the value and posts nothing, so no event loop forms with the pages.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventClickForOutBean eventClickForOutBean) {
        isCompile = eventClickForOutBean.isCompileEn;
        textbookTv.setText(isCompile ? "完成" : "编辑");
    }
}
