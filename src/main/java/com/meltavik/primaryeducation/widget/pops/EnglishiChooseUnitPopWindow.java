/*
 * Shows a bottom-anchored popup listing the units of an English book, and applies the chosen unit
 * to the home fragment and to shared preferences. The constructor inflates the content view before
 * configuring the window. setpopData must be called afterwards to build the list, because both the
 * click handler and selectItem use the list and adapter it stores. A tapped unit is applied when
 * the current book is marked permanent or when the unit's open value is not 1; otherwise the popup
 * stays up and a VipDialog is shown.
 */
package com.meltavik.primaryeducation.widget.pops;

import android.app.Activity;
import android.content.Context;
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

public class EnglishiChooseUnitPopWindow extends PopupWindow {
    private Activity context;
    private final View view;
    private HomeEnglishNewFragment homeEnglishNewFragment;
    private EnglishUnitAdapter mAdapter;
    private List<SychroTestBean.UnitListBean> bean;


    /**
     * The view is inflated before initView and initPopWindow run, because both read the final view
     * field.
     */
    public EnglishiChooseUnitPopWindow(Activity context, HomeEnglishNewFragment homeEnglishNewFragment) {
        super(context);
        view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.notification_template_part_time, null);
        this.context = context;
        this.homeEnglishNewFragment = homeEnglishNewFragment;
        initView();
        initPopWindow();
    }

    private void initView() {

    }


    private void initPopWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the back key or a tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style_bottom);
        // The background is fully transparent (alpha byte 0x00). A non-null background is still
        // set, because PopupWindow relies on it to handle outside touches.
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        setBackgroundDrawable(dw);
    }

    /**
     * Changes the opacity of the host activity's whole window. bgAlpha is written into the window
     * attributes, where 1f is opaque and 0.5f shows the activity at half opacity. The change takes
     * effect only once the attributes are passed back through setAttributes.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Stores the list and builds a new adapter over it on every call, so a second call replaces
     * the previous adapter and its click handler.
     */
    public void setpopData(List<SychroTestBean.UnitListBean> bean) {
        this.bean = bean;
        RecyclerView rvEnglishUnit = (RecyclerView) view.findViewById(R.id.roud_img);
        mAdapter = new EnglishUnitAdapter(context, bean, R.layout.item_code_line);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The permanent flag is stored per book: with a saved book id of "12" the key read
                // is "12BOOK_ISPERMANENT". A missing key counts as not permanent.
                String bookId = SharedPreferencesUtil.getString(context, "ENGLISH_HOME_BOOK_ID", "");
                boolean ispermanent = SharedPreferencesUtil.getBoolean(context, bookId + "BOOK_ISPERMANENT", false);
                if (ispermanent) {
                    dismiss();
                    selectItem(position);
                } else {
                    // For a book that is not permanent, a unit whose open value is 1 is blocked.
                    // The popup is left showing, and a dialog that an outside tap cannot cancel is
                    // opened instead.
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

    private void selectItem(int position) {
        // The fragment computes the updated selection list. The adapter, the unit name and both
        // saved values are all read from that returned list at the same position, so the list must
        // hold an entry at that index.
        List<SychroTestBean.UnitListBean> listBeans = homeEnglishNewFragment.setItemSelect(bean, position);
        mAdapter.setList(listBeans);
        homeEnglishNewFragment.setUnitName(listBeans.get(position).getName());
        // The chosen unit's id and name are saved so they can be read back later under the
        // ENGLISH_HOME_BOOK_UNIT_ID and ENGLISH_HOME_BOOK_UNIT_NAME keys.
        SharedPreferencesUtil.putInt(context, "ENGLISH_HOME_BOOK_UNIT_ID", listBeans.get(position).getId());
        SharedPreferencesUtil.putString(context, "ENGLISH_HOME_BOOK_UNIT_NAME", listBeans.get(position).getName());
    }


}
