/*
 * Shows a bottom-anchored popup listing the units of a math book, and applies the chosen unit to
 * the math home fragment and to shared preferences. The constructor inflates the content view
 * before configuring the window. setpopData must be called next, because the click handler and
 * selectItem both depend on the list and adapter it stores. A tapped unit is applied when the
 * current book is marked permanent or when the unit reports itself open; otherwise the popup stays
 * up and a VipDialog is shown.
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

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.MathUnitAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.fragment.home.HomeMathNewFragment;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathTestBean;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.List;

public class MathChooseUnitPopWindow extends PopupWindow {
    private Activity context;
    private final View view;
    private HomeMathNewFragment homeMathNewFragment;
    private MathUnitAdapter mAdapter;
    private List<MathTestBean.ListBean> bean;

    /**
     * The view is inflated first because initView and initPopWindow both read the final view
     * field.
     */
    public MathChooseUnitPopWindow(Activity context, HomeMathNewFragment homeMathNewFragment) {
        super(context);
        view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_english_choose_unit, null);
        this.context = context;
        this.homeMathNewFragment = homeMathNewFragment;
        initView();
        initPopWindow();
    }

    private void initView() {

    }


    private void initPopWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets the back key or a tap outside the popup
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style_bottom);
        // The background is fully transparent (alpha byte 0x00). It is still set because
        // PopupWindow needs a non-null background to handle outside touches.
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        setBackgroundDrawable(dw);
    }

    /**
     * Writes bgAlpha into the activity's window attributes, where 1f is opaque and 0.5f is half
     * transparent, and applies it through setAttributes.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Keeps the list for selectItem and creates a fresh adapter and click handler on each call.
     */
    public void setpopData(List<MathTestBean.ListBean> bean) {
        this.bean = bean;
        RecyclerView rvEnglishUnit = (RecyclerView) view.findViewById(R.id.rv_english_unit);
        mAdapter = new MathUnitAdapter(context, bean, R.layout.item_english_choose_unit);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The permanent flag key is built per book: a saved math book id of "7" gives the
                // key "7BOOK_ISPERMANENT". A missing value reads as false.
                String bookId = SharedPreferencesUtil.getString(context, "MATH_HOME_BOOK_ID", "");
                boolean ispermanent = SharedPreferencesUtil.getBoolean(context, bookId+"BOOK_ISPERMANENT", false);
                if (ispermanent) {
                    dismiss();
                    selectItem(position);
                } else {
                    // For a book that is not permanent, a unit that is not open is blocked. The
                    // popup remains visible, and a dialog that cannot be cancelled by an outside
                    // tap is shown.
                    if (!bean.get(position).isIs_open()) {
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
        // The fragment returns the updated selection list. The adapter, unit name, id and name are
        // all read from that list at the same position, so it must contain that index.
        List<MathTestBean.ListBean> listBeans = homeMathNewFragment.setItemSelect(bean, position);
        mAdapter.setList(listBeans);
        homeMathNewFragment.setUnitName(listBeans.get(position).getName());
        // The chosen unit's id and name are saved under the MATH_HOME_BOOK_UNIT_ID and
        // MATH_HOME_BOOK_UNIT_NAME keys.
        SharedPreferencesUtil.putInt(context, "MATH_HOME_BOOK_UNIT_ID", listBeans.get(position).getId());
        SharedPreferencesUtil.putString(context, "MATH_HOME_BOOK_UNIT_NAME", listBeans.get(position).getName());
    }
}
