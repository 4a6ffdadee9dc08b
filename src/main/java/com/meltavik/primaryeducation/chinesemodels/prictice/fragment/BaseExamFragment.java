package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;

/**
 * One Chinese exam question page: a head (rl_head), the question view (rl_content) and the commit
 * button. Subclasses fill them in initView, addHead and addContent, in that order.
 */
public abstract class BaseExamFragment extends BaseFragment {

    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_exam, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        addHead();
        addContent();
        return view;
    }

    /**
     * The page's root, where the handwriting pop-up is shown.
     */
    public View getyLayoutBase() {
        return layoutBase;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract void initView();

    protected abstract void addHead();

    protected abstract void addContent();
}
