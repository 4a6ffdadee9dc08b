/*
 * Shows one single-choice question from a ClassicProblemDoAnswerBean.ListBean and reports the
 * answer over EventBus. getInstance stores the question and the id of the last question. onStart
 * finds the correct option's letter, clears the stored choice, fills the views and wires the
 * adapter back to this fragment for clicks and row drawing. Tapping a row stores that option text
 * on the bean and redraws the list so onConvert can highlight it. The commit button compares that
 * choice with the first true result and posts events that depend on whether it is correct and
 * whether this is the last question.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.Bean.EventTestresultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.bean.ClassicProblemDoAnswerBean;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 单选题
 */

public class ClassicProblemSingleTest_0Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack{


    @BindView(R.id.llr_root)
    LinearLayout llrRoot;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private int lastID;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_name)
    FlexibleRichTextView tvName;

    private ClassicProblemDoAnswerBean.ListBean topicListBean;
    private SingleChoiceAdapter singleChoiceAdapter;

    private String wrongABC;
    private String rightABC;
    private BtnBottomDialog dialog;



    /**
     * Sets the fields directly instead of through arguments, so the question and last id live only
     * in this instance; on commit, lastID is compared with the question's id to detect the final
     * question.
     */
    public static ClassicProblemSingleTest_0Fragment getInstance(ClassicProblemDoAnswerBean.ListBean topicListBean, int lastID) {

        ClassicProblemSingleTest_0Fragment fragment = new ClassicProblemSingleTest_0Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_single_test_0, container, false);
        // The unbinder is kept so onDestroyView can release the views bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }

        // Scans every option and records the letter of the one whose trimmed text equals the
        // trimmed first true result. If several options match, the last index wins; if none match,
        // rightABC keeps its earlier value. Example: options "3", "5", "7" and true result " 5 "
        // give index 1.
        for (int i = 0; i< topicListBean.getContent().getFalse_result().size(); i++) {
            //正确答案对应的ABC字母
            if (topicListBean.getContent().getTrue_result().get(0).trim().equals(topicListBean.getContent().getFalse_result().get(i).trim())) {

                rightABC = StringUtils.getABCForPosition(i);

            }
        }
        // Resets the choice to an empty string on every start, so commit ignores taps until an
        // option is picked and no earlier highlight carries over.
        topicListBean.getContent().setSingleChoice("");

        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        // Each "#" in the stem is shown as a pair of blank marks.
        String content = topicListBean.getContent().getStem().replace("#","▁▁");
        tvName.setText(content);
        singleChoiceAdapter = new SingleChoiceAdapter(getContext(), topicListBean.getContent().getFalse_result(), R.layout.item_single_choice_math);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(singleChoiceAdapter);
        singleChoiceAdapter.setOnItemClickListener(this);
        singleChoiceAdapter.setOnConvertCallBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // An empty choice means nothing is selected yet, so the method returns without posting any
        // event.
        if (topicListBean.getContent().getSingleChoice().equals("")) {
            return;
        }
        String choiceString = topicListBean.getContent().getSingleChoice().trim();

        //所选答案对应的ABC字母
        for (int i = 0; i< topicListBean.getContent().getFalse_result().size(); i++){
            // Matches the trimmed choice against each trimmed option; the last matching index sets
            // wrongABC, which keeps its earlier value when nothing matches.
            if (choiceString.equals(topicListBean.getContent().getFalse_result().get(i).trim())) {

                wrongABC = StringUtils.getABCForPosition(i);

            }
        }

        //正确
        if (choiceString.equals(topicListBean.getContent().getTrue_result().get(0).trim())) {
            //判断题目是否是最后一道
            if (lastID == topicListBean.getId()) {
                // On the last question, a correct answer posts only EventGoNextBean with 1 and
                // returns before the EventBusBean below.
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                return;
            }
            //不是最后一道
            LogUtil.getInstense().e("正确");
            // On any other question, a correct answer posts EventBusBean with 1 and shows no
            // dialog.
            EventBus.getDefault().post(EventBusBean.getInstance(1));

        } else {

            //传值
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC));

            //如果是最后一题
            if (lastID == topicListBean.getId()){
                // A wrong answer has already posted the question id and chosen letter in
                // EventTestresultBean; on the last question it then posts EventGoNextBean with 1
                // instead of showing the explanation.
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                //错误，弹框解析
                dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getContent().getParsing(), false);
                // The bottom dialog gets the chosen letter, the correct letter found in onStart
                // and the parsing text, with false as its last flag.
                dialog.show(getFragmentManager(), "dialog");
            }

        }

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

        // Stores the option string object itself as the choice; the full refresh makes onConvert
        // repaint every row's background.
        topicListBean.getContent().setSingleChoice( topicListBean.getContent().getFalse_result().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }


    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {

        FlexibleRichTextView tv_name = holder.getView(R.id.tv_name);
        // Each row reads as its position letter, a dot and the option text.
        tv_name.setText(StringUtils.getABCForPosition(position)+". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        // Uses ==, which compares references, so a row is highlighted when its list element is the
        // very object onItemClick stored as the choice.
        if (topicListBean.getContent().getFalse_result().get(position) == topicListBean.getContent().getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
        }

    }
}
