/*
 * Result page for the word exercise: it judges the answers correct only when each answer's chosen
 * flag (isRightCheck) matches its isCorrect flag. initView rebuilds the list and the blue or red
 * verdict each time the page becomes visible, once its views exist. While the view exists, the
 * fragment is registered on the EventBus. onGetStickyEvent applies each toggle from the choice
 * page to the bean's answers on the main thread and then recomputes the verdict. The subscription
 * starts in onCreateView and ends in onDestroyView.
 */
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.StudySoundmarkBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.StudySoundMark_7Adapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudySoundMark_7Fragment extends Fragment{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private StudySoundmarkBean studySoundmarkBean;

    public static StudySoundMark_7Fragment getInstance(StudySoundmarkBean studySoundmarkBean) {
        StudySoundMark_7Fragment studySoundMark_7Fragment = new StudySoundMark_7Fragment();
        studySoundMark_7Fragment.studySoundmarkBean = studySoundmarkBean;
        return studySoundMark_7Fragment;
    }

    private StudySoundMark_7Adapter studySoundMark_7Adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_sound_mark_7, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Events posted by the choice page are received only between this call and the unregister
        // call in onDestroyView.
        EventBus.getDefault().register(this);
        // If the page is not yet visible, setUserVisibleHint runs initView later; it checks
        // recyclerView because fields stay null until ButterKnife binds them.
        if (getUserVisibleHint()) {
            initView();
        }
        return view;
    }

    boolean isright;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && recyclerView != null) {
            initView();
        }
    }

    private List<StudySoundmarkBean.ExamBean.AnswerBean> mDatas;

    /**
     * For example, with isCorrect = [true, false] and chosen = [true, true], the second answer
     * mismatches, so the red "almost there, keep going" text is shown instead of the blue "great,
     * all correct".
     */
    private void initView() {
        if (studySoundmarkBean == null) {
            return;
        }
        isright = true;
        // The list and adapter are rebuilt on every call, so the rows reflect the latest flags on
        // the shared answer objects.
        mDatas = new ArrayList<>();
        mDatas.addAll(studySoundmarkBean.getExam().getAnswer());
        studySoundMark_7Adapter = new StudySoundMark_7Adapter(getContext(), mDatas,
                R.layout.item_study_soundmark_7);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(studySoundMark_7Adapter);
        for (int i = 0; i < studySoundmarkBean.getExam().getAnswer().size(); i++) {
            if (studySoundmarkBean.getExam().getAnswer().get(i).isRightCheck() !=
                    studySoundmarkBean.getExam().getAnswer().get(i).isCorrect()) {
                isright = false;
            }
        }
        if (isright) {
            tvTitle.setText("太棒了，全部答对啦");
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.blue));
        } else {
            tvTitle.setText("哎呀，还差一点，继续加油哦");
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.red));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("7酱选择");
        if (studySoundmarkBean == null) {
            return;
        }
        isright = true;
        studySoundmarkBean.getExam().getAnswer().get(eventBusBean.message).setRightCheck(eventBusBean.isright);
        if (studySoundMark_7Adapter != null) {
            studySoundMark_7Adapter.notifyDataSetChanged();
        }
        // The verdict is recomputed from scratch; only the text changes here, and the color stays
        // as the last initView set it.
        for (int i = 0; i < studySoundmarkBean.getExam().getAnswer().size(); i++) {
            if (studySoundmarkBean.getExam().getAnswer().get(i).isRightCheck() !=
                    studySoundmarkBean.getExam().getAnswer().get(i).isCorrect()) {
                isright = false;
            }
        }
        if (isright) {
            tvTitle.setText("太棒了，全部答对啦");
        } else {
            tvTitle.setText("继续加油哦");
        }
    }
}
