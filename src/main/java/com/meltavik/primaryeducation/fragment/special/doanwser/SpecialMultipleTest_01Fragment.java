/*
 * Shows one multiple-choice question and checks the set of options the user ticks. getInstance
 * stores the question and the id of the last question. onStart works out the correct letter string
 * and binds the option list. onItemClick and onConvert keep one selected flag per option in step
 * with the row colours, and onViewClicked compares the ticked letters with the correct ones.
 * Results leave the fragment only as EventBus posts or a BtnBottomDialog; on the last question a
 * commit always posts EventGoNextBean, after an EventTestresultBean if the answer was wrong.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.meltavik.primaryeducation.adapter.MultipleChoiceAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialMultipleTest_01Fragment extends Fragment implements MultipleChoiceAdapter.onConvertCallBack, BaseRecyclerAdapter.OnItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.llr_root)
    LinearLayout llrRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    private BtnBottomDialog dialog;
    private MultipleChoiceAdapter multipleChoiceAdapter;
    private TopicListBean topicListBean;
    /**
     * Correct option letters, rebuilt on each onStart and compared after trimming with the user's
     * letters in onViewClicked.
     */
    private String rightABC = "";
    /**
     * One selected flag per option, indexed like false_result; as a field it outlives
     * onDestroyView, so the user's ticks remain.
     */
    private List<Boolean> multipleDatas = new ArrayList<>();
    /**
     * Id of the last question in the set; when it equals this question's id a commit posts
     * EventGoNextBean instead of a correct event or the explanation dialog.
     */
    private int lastID;
    private int checkNumber = 0;

    /**
     * Sets the fields directly on the new instance; onStart reads topicListBean without a null
     * check, so the fragment must be created through this method.
     */
    public static SpecialMultipleTest_01Fragment getInstance(TopicListBean topicListBean, int lastID) {
        SpecialMultipleTest_01Fragment fragment = new SpecialMultipleTest_01Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_test_01, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared first because onStart can run more than once and the loop below appends to this
        // string.
        rightABC = "";
        // Adds one unselected flag per option so onConvert and onItemClick can index the flags by
        // position. Flags kept from an earlier start stay, so the selection survives a restart.
        for (int i = multipleDatas.size(); i < topicListBean.getContent().getFalse_result().size(); i++) {
            multipleDatas.add(false);
        }
        // Builds the correct letters in false_result order. For example, with false_result
        // ["x","y","z"] and true_result ["x","z"], rightABC is the letter for index 0 followed by
        // the letter for index 2.
        for (int j = 0; j < topicListBean.getContent().getFalse_result().size(); j++) {
            for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
                if (topicListBean.getContent().getTrue_result().get(i).equals(topicListBean.getContent().getFalse_result().get(j))) {
                    rightABC = rightABC + StringUtils.getABCForPosition(j);
                }
            }
        }
        // Empties the content's single-choice string; this fragment keeps its selection in
        // multipleDatas and never reads that string.
        topicListBean.getContent().setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        // The stem is shown with every "#" removed and one blank marker appended at the end.
        String content = topicListBean.getContent().getStem().replace("#", "");
        content = content + " ▁▁";
        tvName.setText(content);
        // A new adapter over false_result is built on every onStart; row styling comes back
        // through onConvert, which reads multipleDatas.
        multipleChoiceAdapter = new MultipleChoiceAdapter(getContext(), topicListBean.getContent().getFalse_result(), R.layout.item_single_choice);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(multipleChoiceAdapter);
        multipleChoiceAdapter.setOnItemClickListener(this);
        multipleChoiceAdapter.setOnConvertCallBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Recounted on each tap so an earlier commit leaves no stale count; zero ticked options
        // stops the commit with a prompt.
        checkNumber = 0;
        for (int i = 0; i < multipleDatas.size(); i++) {
            if (multipleDatas.get(i)) {
                checkNumber++;
            }
        }
        if (checkNumber == 0) {
            ToastUtil.showTextToast("请选择答案");
            return;
        }
        // The ticked flags become a letter string, and a match needs it to equal rightABC
        // character for character after trimming.
        String abcForUser = StringUtils.getABCForPosition(multipleDatas);
        LogUtil.getInstense().e("=======多选题====" + abcForUser.trim());
        if (abcForUser.trim().equals(rightABC.trim())) {
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            // A wrong answer is reported with the question id and the user's letters before the
            // fragment either moves on or shows the explanation.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), abcForUser));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // The dialog gets the user's letters, the correct letters and the parsing text.
                dialog = new BtnBottomDialog(abcForUser.trim(), rightABC.trim(), topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");

            }
        }
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Each row is labelled with its letter and text; multipleDatas.get(position) relies on
        // onStart having added a flag for every option.
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.ll_root);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        if (multipleDatas.get(position)) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Toggles the tapped option's flag, so a second tap removes it; notifyDataSetChanged
        // reruns onConvert on every row to repaint the colours.
        if (multipleDatas.get(position)) {
            multipleDatas.set(position, false);
        } else {
            multipleDatas.set(position, true);
        }
        multipleChoiceAdapter.notifyDataSetChanged();
    }
}
