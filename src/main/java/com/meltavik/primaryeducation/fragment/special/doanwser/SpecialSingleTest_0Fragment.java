/*
 * Shows one single-choice question and checks the one option the user picks. onStart finds the
 * letter of the correct option and clears any earlier selection. onItemClick stores the picked
 * option text in the question content, and onConvert highlights the row holding that text.
 * onViewClicked compares the pick with the first true_result entry and reports the outcome on
 * EventBus. A wrong answer on a question other than the last is also shown in a BtnBottomDialog.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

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

public class SpecialSingleTest_0Fragment  extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack{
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

    private SingleChoiceAdapter singleChoiceAdapter;
    private TopicListBean topicListBean;
    /**
     * Letter of the false_result entry that equals true_result's first item. If several entries
     * match, the last one's letter wins; if none match, the value from an earlier onStart, or
     * null, stays.
     */
    private String rightABC;
    /**
     * Letter of the option the user picked; it is set on every commit but sent and shown only when
     * the answer is wrong.
     */
    private String wrongABC;
    private BtnBottomDialog dialog;

    private int lastID; //最后一个Id

    /**
     * Fields are set on the new instance directly; onStart uses topicListBean without a null
     * check, so create the fragment through this method.
     */
    public static SpecialSingleTest_0Fragment getInstance(TopicListBean topicListBean, int lastID) {
        SpecialSingleTest_0Fragment   singleTest_0Fragment = new SpecialSingleTest_0Fragment  ();
        singleTest_0Fragment .topicListBean = topicListBean;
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

        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getTrue_result().get(0).equals(topicListBean.getContent().getFalse_result().get(i))) {
                rightABC = StringUtils.getABCForPosition(i);//返回正确答案的ABCD
            }
        }
        // Clearing the stored choice on each start means no row starts highlighted and a commit
        // does nothing until an option is tapped again.
        topicListBean.getContent().setSingleChoice("");

        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());
        // Each "#" in the stem becomes a blank marker in the displayed text.
        String content = topicListBean.getContent().getStem().replace("#", "▁▁");
        tvName.setText(content);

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
        // With no option chosen the commit returns silently, without a prompt.
        if (topicListBean.getContent().getSingleChoice().equals("")) {
            return;
        }
        String choiceString = topicListBean.getContent().getSingleChoice();//获取选中的答案字符串
        // Looks up the picked text in false_result to get its letter; picking the third option,
        // for example, gives the letter for index 2.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (choiceString.equals(topicListBean.getContent().getFalse_result().get(i))) {
                wrongABC = StringUtils.getABCForPosition(i);//返回选中答案的ABCD
            }
        }

        // Only the first true_result entry is checked, by text equality with the picked option.
        if (choiceString.equals(topicListBean.getContent().getTrue_result().get(0))) {//单选题  只有1个。
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getContent().getParsing(),false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the option's own String object, which onConvert relies on when it compares rows.
        topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + "." + item);
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.ll_root);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        // Uses == rather than equals, so the row highlighted is the one whose list element is the
        // very object stored by onItemClick.
        if (topicListBean.getContent().getFalse_result().get(position) == topicListBean.getContent().getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }
    }
}
