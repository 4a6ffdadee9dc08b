/*
 * Inflates the no-class screen, binds its views, gives the bar a white background and a middle
 * title, and opens SearchClassActivity when the button is tapped. The unbinder field links
 * onCreateView to onDestroyView, which releases the binding made here.
 */
package com.meltavik.primaryeducation.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.student.SearchClassActivity;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

/**
 * Shown by ClassFragment while the student has no class: the button opens SearchClassActivity,
 * which joins a class and posts MyEvent(14).
 */
public class MyClassFragment extends ImmersionFragment {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    Button btnEnterClass;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_class_enter, container, false);
        // barLayout, titleBar and btnEnterClass are dereferenced right after this call, so it must
        // have set them; otherwise onCreateView throws a NullPointerException.
        unbinder = ButterKnife.bind(this, view);
        barLayout.setBackgroundResource(R.color.white);
        titleBar.setMiddleTitle("班级");
        btnEnterClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchClassActivity.class));
            }
        });
        return view;
    }

    /**
     * Sets the status and navigation bars to white with dark status bar text, so the icons stay
     * visible on the white bar. Passing titleBar keeps it clear of the status bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Unbinds after super so the fragment, which can outlive its view, stops referring to the
     * destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
