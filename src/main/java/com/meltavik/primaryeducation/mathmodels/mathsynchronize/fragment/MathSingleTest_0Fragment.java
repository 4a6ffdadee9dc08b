/*
 * Shows one single-choice math question, lets the learner pick one option from a list and reports
 * the outcome of a commit over EventBus. onStart reads the topic bean set by getInstance, finds
 * the letter of the correct option, fills title, type and stem, and builds the option list.
 * onItemClick records the pick in the bean's singleChoice field and redraws the list, and
 * onConvert paints each row from that recorded pick. onViewClicked compares the pick with the
 * answer, then either posts a go-next or correct event, or posts a wrong-answer event and shows an
 * explanation dialog.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathDoAnswerBean;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;

import org.greenrobot.eventbus.EventBus;

public class MathSingleTest_0Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {


    /**
     * 获取实例
     */
    public static MathSingleTest_0Fragment getInstance(MathDoAnswerBean.TopicListBean topicListBean, int lastID) {
        // Only this factory sets topicListBean and lastID. An instance that the system re-creates
        // without them shows nothing.
        MathSingleTest_0Fragment fragment = new MathSingleTest_0Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID=lastID;
        return fragment;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    FlexibleRichTextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.llr_root)
    LinearLayout llrRoot;

    Unbinder unbinder;

    private MathDoAnswerBean.TopicListBean topicListBean;
    private SingleChoiceAdapter singleChoiceAdapter;
    private BtnBottomDialog dialog;
    /**
     * Letter of the option the learner committed; set only in onViewClicked and sent with the
     * wrong-answer event and to the dialog.
     */
    private String wrongABC;
    /**
     * Letter of the option whose trimmed text equals the first true result, set in onStart; it
     * stays null when no option matches.
     */
    private String rightABC;
    /**
     * Id of the final question of the set; a topic whose id equals it ends the run with
     * EventGoNextBean instead of the per-question result.
     */
    private int lastID;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_single_test_0, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards instances made without getInstance, since the bean holds every piece of data
        // shown.
        if (topicListBean == null) {
            return;
        }

        // Every option is scanned without stopping, so if two options trim to the answer text the
        // later position's letter is kept; for example, answer "5" at index 2 gives the letter for
        // position 2.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getTrue_result().get(0).trim().equals(topicListBean.getContent().getFalse_result().get(i).trim())) {
                rightABC = StringUtils.getABCForPosition(i);
            }

        }


        // Clears any earlier pick each time the fragment starts, so returning to it shows no
        // selection and commit does nothing until a new tap.
        topicListBean.getContent().setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());

        String content = topicListBean.getContent().getStem();
        // Each # in the stem marks a blank and is shown as two underline-like characters.
        String displayQuestion = content.replace("#", "▁▁");

        tvName.setText(displayQuestion);


        // The adapter is built on the bean's own false_result list, so the positions handed to
        // onItemClick and onConvert index that same list.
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

        // With nothing picked, the click is ignored and no event is posted.
        if (topicListBean.getContent().getSingleChoice().equals("")) {

            return;
        }
        String str_aws = topicListBean.getContent().getSingleChoice().trim();

        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (str_aws.equals(topicListBean.getContent().getFalse_result().get(i).trim())) {
                wrongABC = StringUtils.getABCForPosition(i);
            }


        }

        // Only the first entry of true_result counts as the answer, compared after trimming both
        // sides.
        if (str_aws.equals(topicListBean.getContent().getTrue_result().get(0).trim())) {
            if (lastID == topicListBean.getId()) {//判断是否为最后一题
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {//传递正确
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {

            // A wrong answer is always reported with the topic id and chosen letter before either
            // ending the set or showing the explanation.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(),wrongABC));//传递错误
            if (lastID == topicListBean.getId()) {//判断是否为最后一题
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // The dialog receives the chosen and correct letters plus the topic's parsing
                // text.
                dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the option string itself as the pick; notifyDataSetChanged then rebinds all rows
        // so only the new pick is highlighted.
        topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));

        singleChoiceAdapter.notifyDataSetChanged();
    }

    /**
     * 适配器绑定数据回调
     */
    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        FlexibleRichTextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);

        // Uses ==, so a row is highlighted only when getSingleChoice returns the same String
        // object that onItemClick took from false_result; an equal but separate string matches no
        // row.
        if (topicListBean.getContent().getFalse_result().get(position) == topicListBean.getContent().getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));

        }
    }
}
