/*
 * Shows a bottom popup that lists the units of the current English book and lets the user pick
 * one. The list and its adapter are created in setpopData rather than in the constructor, so
 * setpopData must run before the popup is shown, and each call builds a fresh adapter and click
 * listener. A tap is allowed when the book is permanent or the unit's open value is not 1;
 * otherwise the VIP dialog appears. An allowed pick dismisses the popup, lets the fragment mark
 * the selection and saves the unit id and name.
 */
package com.meltavik.primaryeducation.widget.pops;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.meltavik.primaryeducation.Bean.SychroTestBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.EnglishUnitAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.fragment.home.HomeEnglishNewFragment;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.List;

public class EnglishChooseUnitPopWindow extends PopupWindow {
    private final View view;
    private Activity context;
    private HomeEnglishNewFragment homeEnglishNewFragment;
    private EnglishUnitAdapter mAdapter;
     /**
      * Holds the list passed to the latest setpopData call. selectItem shows the fragment's
      * returned list in the adapter but leaves this field as it was.
      */
     private List<SychroTestBean.UnitListBean> bean;
    public EnglishChooseUnitPopWindow(Activity context, HomeEnglishNewFragment homeEnglishNewFragment) {
        super(context);
        view = ((LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_english_choose_unit, null);
        this.context = context;
        this.homeEnglishNewFragment=homeEnglishNewFragment;
        initView();
        initPopWindow();
    }
    /**
     * Left empty: view setup waits for setpopData, which needs the data to build the adapter.
     */
    private void initView() {

    }

    private void initPopWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style_bottom);
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        setBackgroundDrawable(dw);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
    public void setpopData(List<SychroTestBean.UnitListBean> bean){
        this.bean=bean;
        RecyclerView rvEnglishUnit = (RecyclerView) view.findViewById(R.id.rv_english_unit);
        mAdapter= new EnglishUnitAdapter(context,bean,R.layout.item_english_choose_unit);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The permanent flag is looked up per book, under the English book id followed by
                // BOOK_ISPERMANENT.
                String bookId = SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_ID", "");
                boolean ispermanent = SharedPreferencesUtil.getBoolean(context, bookId + "BOOK_ISPERMANENT", false);
                if (ispermanent){
                    dismiss();
                    selectItem(position);
                }else {
                    // Here bean is the setpopData parameter captured by the listener, so the open
                    // check uses the list from that call.
                    if (bean.get(position).getOpen() == 1) {
                        VipDialog dialog = new VipDialog(context);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        dismiss();
                        selectItem(position);
                    }
                }
            }
        });
        rvEnglishUnit.setLayoutManager(new LinearLayoutManager(context));
        rvEnglishUnit.setAdapter(mAdapter);
    }
    private void selectItem(int position){
        // The fragment returns the list with the tapped unit marked. It is shown in the current
        // adapter, and the same position indexes it to read the name and id that are saved.
        List<SychroTestBean.UnitListBean> listBeans = homeEnglishNewFragment.setItemSelect(bean, position);
        mAdapter.setList(listBeans);
        homeEnglishNewFragment.setUnitName(listBeans.get(position).getName());
        SharedPreferencesUtil.putInt(context,"ENGLISH_HOME_BOOK_UNIT_ID",listBeans.get(position).getId());
        SharedPreferencesUtil.putString(context,"ENGLISH_HOME_BOOK_UNIT_NAME",listBeans.get(position).getName());
    }
}
