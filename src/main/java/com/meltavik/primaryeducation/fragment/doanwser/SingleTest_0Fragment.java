/*
 * Shows one single-choice question and grades it. The picked option's text is stored on the
 * question content through setSingleChoice. onItemClick writes it, onConvert reads it to highlight
 * rows, and onViewClicked reads it to grade. onStart finds the right option's letter, clears the
 * pick on the first start only, fills the header and builds the adapter. Commit maps the pick to
 * its letter and posts the same EventBus events as the other question fragments, chosen by whether
 * the answer is right and whether this is the last question.
 */
package com.meltavik.primaryeducation.fragment.doanwser;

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

import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.Bean.EventTestresultBean;
import com.meltavik.primaryeducation.Bean.TopicListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 单选题
 */
public class SingleTest_0Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {
    Unbinder unbinder;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.llr_root)
    LinearLayout llrRoot;

    private TopicListBean topicListBean;
    private SingleChoiceAdapter singleChoiceAdapter;

    private String rightABC;                     //正确的答案ABCD
    /**
     * Set on commit to the label of the picked option, whether the pick is right or wrong. It is
     * what gets reported and shown in the dialog.
     */
    private String wrongABC;                     //错误的答案ABCD

    private int lastID;         //最后一个ID
    /**
     * Guards the one-time reset of the stored pick in onStart.
     */
    private boolean choiceCleared;

    /**
     * 答错时弹出的提示框
     */
    private BtnBottomDialog dialog;

    public static SingleTest_0Fragment getInstance(TopicListBean topicListBean, int lastID) {
        SingleTest_0Fragment singleTest_0Fragment = new SingleTest_0Fragment();
        singleTest_0Fragment.topicListBean = topicListBean;
        singleTest_0Fragment.lastID = lastID;
        return singleTest_0Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_test_0, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }

        // Only true_result[0] is checked, and the last matching position wins. Example:
        // true_result {"7"} and false_result {"3","7","9"} match at i=1, so rightABC is position
        // 1's label. With no match rightABC keeps its earlier value.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getTrue_result().get(0).equals(topicListBean.getContent().getFalse_result().get(i))) {
                rightABC = StringUtils.getABCForPosition(i);
            }
        }
        // Clears the pick once, on the first start; a later start keeps the user's choice.
        if (!choiceCleared) {
            topicListBean.getContent().setSingleChoice("");
            choiceCleared = true;
        }
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());

        // Each '#' marker in the stem becomes a blank mark in place.
        String content = topicListBean.getContent().getStem().replace("#", "▁▁");
        tvName.setText(content);

        // A new adapter is made on each start. The highlight is drawn from the stored pick, so a
        // kept choice shows again.
        singleChoiceAdapter = new SingleChoiceAdapter(getContext(), topicListBean.getContent().getFalse_result(), R.layout.item_single_choice);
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
        // Commit before any row has been tapped returns here without feedback, because onStart
        // emptied the pick.
        if (topicListBean.getContent().getSingleChoice().equals("")) {
            return;
        }

        //判断是否正确，思路：   哪一个值跟用户选择的值是相等的，那么求出哪个index. 然后哪个index = position, 单纯的position与index是相等的即可，但是用户选择的值，进行判断
        String choiceString = topicListBean.getContent().getSingleChoice();
        // Finds the pick's position in false_result; if the text appears twice, the later
        // position's label is used.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (choiceString.equals(topicListBean.getContent().getFalse_result().get(i))) {
                wrongABC = StringUtils.getABCForPosition(i);
            }
        }

        // Correctness is decided by comparing the texts with true_result[0], not by comparing
        // letters.
        if (choiceString.equals(topicListBean.getContent().getTrue_result().get(0))) {
            //正确的答案
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                return;
            }
            LogUtil.getInstense().e("正确");
            EventBus.getDefault().post(EventBusBean.getInstance(1));
        } else {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                //错了，弹出一个Dialog
                dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the tapped option's text, replacing any earlier pick, so at most one option is
        // chosen at a time.
        topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Row text is the position label, ". " and the option text.
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);

        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        if (topicListBean.getContent().getFalse_result().get(position) == topicListBean.getContent().getSingleChoice()) {
            //选中
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {
            //没有被选中
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }
    }
}
