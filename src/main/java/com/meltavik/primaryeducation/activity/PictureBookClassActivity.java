/*
 * Lists picture book lessons by grade. initData requests the grade list, and onSuccess decrypts
 * and parses it into gradeBean. bindData then builds one PictureBookCardFragment per grade inside
 * a ViewPager linked to the sliding tabs. The title bar's left button closes the screen.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.GradeBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.PictureBookPagerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.fragment.picturebook.PictureBookCardFragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 绘本课列表 年级
 */
public class PictureBookClassActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, CancelAdapt {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tl_tablayout)
    SlidingTabLayout tlTablayout;
    @BindView(R.id.vpager)
    ViewPager vpager;


    private GradeBean gradeBean;

    // 存放Fragment的集合

    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_picture_book_class;
    }


    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://203.0.113.10:80/get_grade/", this);
    }


    @Override
    public void initView() {
        //自定义标题栏
        titleBar.setRootColor(getResources().getColor(R.color.picture_book_blue));
        setUpBarColor(R.id.titleBar, R.color.picture_book_blue);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(Response<String> response, String s) {
        // On a failed reply, loadMsg handles the body and no pages are built, leaving the pager
        // empty.
        if (BaseUtil.isSuccess(response.body())) {
            String s1 = getDecrypt(response.body());
            Logger.e("年级列表" + s1);

            // bindData reads gradeBean right after this and walks its list.
            gradeBean = GsonUtil.GsonToBean(s1, GradeBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // Fragments are appended in the order of gradeBean's list, so page i shows the grade at
        // index i, and the pager adapter gets that same list for its tabs.
        for (int i = 0; i < gradeBean.getList().size(); i++) {
            mFragments.add(PictureBookCardFragment.getInstance(gradeBean.getList().get(i).getId()));
        }
        PictureBookPagerAdapter pictureBookPagerAdapter = new PictureBookPagerAdapter(getSupportFragmentManager(), mFragments, gradeBean.getList());
        vpager.setAdapter(pictureBookPagerAdapter);
        //关联
        tlTablayout.setViewPager(vpager);
        // The pager starts on the first grade. The offscreen limit set next equals the grade
        // count, so with 6 grades all 6 fragments stay alive while swiping rather than being
        // recreated.
        vpager.setCurrentItem(0);
        //设置ViewPager的缓存页面
        vpager.setOffscreenPageLimit(gradeBean.getList().size());
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
