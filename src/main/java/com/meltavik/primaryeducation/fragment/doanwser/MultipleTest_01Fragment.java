/*
 * Shows one multiple-choice question and grades it. getInstance stores the question and the last
 * question's id. onStart then works out the correct letters, fills the header and builds an option
 * list whose adapter calls back to onConvert to paint each row and to onItemClick to toggle that
 * row's flag in multipleDatas. On commit the flags are turned into letters and compared with
 * rightABC. The outcome is posted over EventBus: EventBusBean for a correct answer,
 * EventTestresultBean plus a bottom dialog for a wrong one, and EventGoNextBean instead when this
 * question's id equals lastID.
 */
package com.meltavik.primaryeducation.fragment.doanwser;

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

/**
 * 多选题
 */
public class MultipleTest_01Fragment extends Fragment implements MultipleChoiceAdapter.onConvertCallBack, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Bound in onCreateView and released in onDestroyView, so the bound views are only valid
     * between those two calls.
     */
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

    private MultipleChoiceAdapter multipleChoiceAdapter;
    /**
     * Rebuilt from empty on every onStart, so repeated starts do not append the letters twice;
     * compared only after trimming.
     */
    private String rightABC = "";                  //正确答案ABC
    /**
     * Holds one selection flag per option, indexed by adapter position. It lives on the fragment
     * rather than the view, so picks survive a view rebuild.
     */
    private List<Boolean> multipleDatas = new ArrayList<>();
    /**
     * Reset to zero on each commit before counting the set flags.
     */
    private int checkNumber = 0;

    /**
     * When this equals the question's id, commit posts EventGoNextBean in place of the usual
     * result handling.
     */
    private int lastID;         //最后一个ID

    /**
     * 答错时弹出的提示框
     */
    private BtnBottomDialog dialog;

    /**
     * Fields are set directly instead of through arguments, so topicListBean and lastID exist only
     * on instances made here. onStart leaves the view empty when topicListBean is missing.
     */
    public static MultipleTest_01Fragment getInstance(TopicListBean topicListBean, int lastID) {
        MultipleTest_01Fragment multipleTest_01Fragment = new MultipleTest_01Fragment();
        multipleTest_01Fragment.topicListBean = topicListBean;
        multipleTest_01Fragment.lastID = lastID;
        return multipleTest_01Fragment;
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
        if (topicListBean == null) {
            return;
        }

        rightABC = "";
        // One unchecked flag for each option in false_result. onConvert and onItemClick index
        // these flags by adapter position. Flags kept from an earlier start stay.
        for (int i = multipleDatas.size(); i < topicListBean.getContent().getFalse_result().size(); i++) {
            multipleDatas.add(false);
        }

        // Every option whose text equals a true_result entry adds its label, in false_result
        // order, the order the user's letters are built in.
        for (int j = 0; j < topicListBean.getContent().getFalse_result().size(); j++) {
            for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
                // Example: with true_result {"3","5"} and false_result {"5","2","3"}, j=0 and j=2
                // match, so rightABC is the label for position 0 followed by the label for
                // position 2. A text repeated in either list adds its label more than once.
                if (topicListBean.getContent().getTrue_result().get(i).equals(topicListBean.getContent().getFalse_result().get(j))) {
                    rightABC += StringUtils.getABCForPosition(j);
                }
            }
        }
        // This fragment keeps its picks in multipleDatas, so the single-choice field is just
        // emptied here.
        topicListBean.getContent().setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());

        // Every '#' marker is dropped from the stem, and one blank mark is appended at the end
        // instead.
        String content = topicListBean.getContent().getStem().replace("#", "");
        content = content + " ▁▁";
        tvName.setText(content);

        // A new adapter is made on each start. Its rows are painted from multipleDatas through
        // onConvert, so kept flags show up again.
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
        //  提交后量是否为零，如果为零  那么请选择答案，如果不为零  那么判断答案是否正确
        checkNumber = 0;
        // Counts the ticked options; with none ticked the user gets a toast and nothing is posted.
        for (int i = 0; i < multipleDatas.size(); i++) {
            if (multipleDatas.get(i)) {
                checkNumber += 1;
            }
        }
        if (checkNumber == 0) {
            ToastUtil.showTextToast("请选择答案");
            return;
        }

        // The user's letters come from the flags in position order, the same order rightABC was
        // built in. An exact match therefore needs all the right options and no others.
        String abcForUser = StringUtils.getABCForPosition(multipleDatas);
        LogUtil.getInstense().e("=======多选题====" + abcForUser.trim());
        if (abcForUser.trim().equals(rightABC.trim())) {
            //正确的答案
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                return;
            }
            LogUtil.getInstense().e("正确");
            EventBus.getDefault().post(EventBusBean.getInstance(1));
        } else {
            // A wrong answer is always reported with the question id and the user's letters,
            // before either going on or showing the dialog.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), abcForUser));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                //错了，弹出一个Dialog
                dialog = new BtnBottomDialog(abcForUser.trim(), rightABC.trim(), topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Each row shows its position label, a dot and the option text.
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + "." + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        // position stays within multipleDatas because onStart pads it to the option count before
        // the adapter exists.
        if (multipleDatas.get(position)) {
            //选中
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {
            //没有被选中
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Flips the tapped row's flag, then repaints every row so the highlight follows the flags.
        if (multipleDatas.get(position)) {
            multipleDatas.set(position, false);
        } else {
            multipleDatas.set(position, true);
        }
        multipleChoiceAdapter.notifyDataSetChanged();
    }
}
