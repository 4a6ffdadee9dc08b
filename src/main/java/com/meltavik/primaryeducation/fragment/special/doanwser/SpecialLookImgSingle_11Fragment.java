/*
 * Runs one picture-based single-choice question: it shows the topic's first image and the stem,
 * and lists the options from false_result in a RecyclerView. The chosen option is stored on the
 * topic bean through setSingleChoice, and that shared value drives both the row highlighting in
 * onConvert and the grading in onViewClicked. onStart clears the choice, works out the label of
 * the correct option and wires this fragment in as both click listener and row binder for the
 * adapter. On commit the chosen text is compared with the first true_result entry. The outcome is
 * posted on EventBus, and a wrong answer on a topic whose id differs from lastID opens a bottom
 * dialog showing the chosen and correct labels.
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
import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import org.greenrobot.eventbus.EventBus;

public class SpecialLookImgSingle_11Fragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener , SingleChoiceAdapter.onConvertCallBack{


    @BindView(R.id.img_look)
    RadiusImageView imgLook;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    Unbinder unbinder;
    private BtnBottomDialog dialog;
    /**
     * getABCForPosition label of the option equal to the first true_result entry, computed in
     * onStart.
     */
    private String rightABC;
    /**
     * getABCForPosition label of the option the learner committed, set in onViewClicked.
     */
    private String wrongABC;

    private TopicListBean topicListBean;
    private SingleChoiceAdapter singleChoiceAdapter;
    /**
     * When equal to the topic id, commit posts EventGoNextBean instead of the correct post or the
     * feedback dialog.
     */
    private int lastID;


    /**
     * Sets the fields on the new instance directly; all later callbacks read topicListBean, so it
     * must be set before the fragment starts.
     */
    public static SpecialLookImgSingle_11Fragment getInstance(TopicListBean topicListBean, int lastID) {
        SpecialLookImgSingle_11Fragment fragment = new SpecialLookImgSingle_11Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_look_img_single_11, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));

        // Scans every option, so if the correct text appears twice the later position's label
        // wins; if it never appears, rightABC keeps its previous value.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getTrue_result().get(0).equals(topicListBean.getContent().getFalse_result().get(i))) {
                rightABC = StringUtils.getABCForPosition(i);
            }
        }

        // Clearing the choice means no row is highlighted and commit does nothing until an option
        // is tapped.
        topicListBean.getContent().setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());

        tvType.setText(topicListBean.getTopic_type().getName());

        String content =  topicListBean.getContent().getStem().replace("#","▁▁");
        tvName.setText(content);

        // The options list (false_result) feeds the adapter, so the row positions match the
        // indexes used for the labels and for onItemClick.
        singleChoiceAdapter = new SingleChoiceAdapter(getContext(), topicListBean.getContent().getFalse_result(), R.layout.item_single_choice);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(singleChoiceAdapter);
        singleChoiceAdapter.setOnItemClickListener(this);


        // Row binding is delegated to onConvert here, which needs topicListBean's current choice
        // to pick each row's style.
        singleChoiceAdapter.setOnConvertCallBack(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }





    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // An empty string means nothing has been picked since onStart, so the commit is ignored.
        if (topicListBean.getContent().getSingleChoice().equals("")) {
            return;
        } else {
            String mediumStr = topicListBean.getContent().getSingleChoice();
            // Finds the label of the chosen option by text; with duplicate option texts the last
            // matching position is used.
            for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
                if (mediumStr.equals(topicListBean.getContent().getFalse_result().get(i))) {
                    wrongABC = StringUtils.getABCForPosition(i);
                }
            }
            // Grading compares the chosen text only with the first true_result entry, so any
            // further entries are never checked.
            if (mediumStr.equals(topicListBean.getContent().getTrue_result().get(0))) {
                if (lastID == topicListBean.getId()) {
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    return;
                }
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            } else {
                // The label, not the option text, is posted as the learner's answer.
                EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC));
                if (lastID == topicListBean.getId()) {
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                } else {
                    dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getContent().getParsing(), false);
                    dialog.show(getFragmentManager(), "dialog");
                }
            }
        }
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the tapped option itself as the choice, then rebinds every row so onConvert moves
        // the highlight to it.
        topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }



    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Row text is the label for this position, then ". ", then the option, e.g. position 0
        // with "cat" gives the position-0 label followed by ". cat".
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);

        // Both views are restyled on every bind, because recycled rows would otherwise keep
        // another option's highlight.
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        // the chosen option is the same list element, so a reference check marks it
        if (topicListBean.getContent().getFalse_result().get(position) == topicListBean.getContent().getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));

        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }
    }
}
