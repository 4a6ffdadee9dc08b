/*
 * Shows a picture and a single-choice question and grades the chosen option. onStart finds the
 * label of the option equal to the first true answer and clears the stored choice once. It binds
 * the options to a SingleChoiceAdapter, with this fragment as both click listener and row
 * renderer. A row click stores that option's text as the topic's singleChoice and redraws the
 * list, and onConvert highlights the chosen row. The commit click compares the choice with the
 * first true answer and posts the result on the EventBus, recording and showing wrong answers by
 * their labels.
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

public class LookImgSingle_11Fragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.img_look)
    RadiusImageView imgLook;
    private TopicListBean topicListBean;
    private BtnBottomDialog dialog;
    private SingleChoiceAdapter singleChoiceAdapter;
    /**
     * When equal to the topic id, commit posts EventGoNextBean for right and wrong answers and
     * shows no dialog.
     */
    private int lastID;
    /**
     * Not reset in onCreateView, so a recreated view keeps the stored choice for as long as this
     * fragment instance lives.
     */
    private boolean choiceCleared;
    /**
     * Label of the correct option: with options ["cat","dog","pig"] and true answer "dog", the
     * match is at index 1, so this is getABCForPosition(1).
     */
    private String rightABC;
    /**
     * Label of the chosen option, found on commit by the same text search; it is what the test
     * result records.
     */
    private String wrongABC;

    public static LookImgSingle_11Fragment getInstance(TopicListBean topicListBean, int lastID) {
        LookImgSingle_11Fragment lookImgSingle_11Fragment = new LookImgSingle_11Fragment();
        lookImgSingle_11Fragment.topicListBean = topicListBean;
        lookImgSingle_11Fragment.lastID = lastID;
        return lookImgSingle_11Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_img_single_11, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        //图片
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));
        //根据答案.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            // Options are matched by text, and the loop does not stop early, so if two options
            // equal the answer the later index sets the label.
            if ((topicListBean.getContent().getTrue_result().get(0)).equals(topicListBean.getContent().getFalse_result().get(i))) {
                //取到对应位置的abc
                rightABC = StringUtils.getABCForPosition(i);
            }
        }

        // Cleared on the first start only; onViewClicked treats "" as nothing chosen.
        if (!choiceCleared) {
            topicListBean.getContent().setSingleChoice("");
            choiceCleared = true;
        }
        //题目.
        tvTitle.setText(topicListBean.getTitle());
        //题型
        tvType.setText(topicListBean.getTopic_type().getName());
        //题干
        String stemString = topicListBean.getContent().getStem().replace("#", "▁▁");
        // The stem is only displayed here; the answer comes from the option list, not from typing
        // into the blanks.
        tvName.setText(stemString);
        //选项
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
        // The empty choice set on the first start makes commit do nothing until a row is clicked.
        if (topicListBean.getContent().getSingleChoice().equals("")) {
            return;
        }

        //判定是否正确
        String ll = topicListBean.getContent().getSingleChoice();
        //取到所选项对应的abc
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            // With options ["cat","dog","pig"] and "pig" chosen, the match at index 2 gives
            // getABCForPosition(2); if two options share the text, the later one wins.
            if (ll.equals(topicListBean.getContent().getFalse_result().get(i))) {
                wrongABC = StringUtils.getABCForPosition(i);
            }
        }

        // Only the first true answer is checked, so any further entries in true_result are ignored
        // here.
        if (ll.equals(topicListBean.getContent().getTrue_result().get(0))) {
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            //错误答案收录.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC));
            // The wrong label is already posted above, so it is recorded even when the dialog is
            // skipped.
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // The dialog shows labels, e.g. the one for index 2 against the one for index 1,
                // rather than the option texts.
                dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the option text itself, which onConvert compares against; notifyDataSetChanged
        // redraws every row so the old highlight is removed.
        topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Each row shows its label, a dot and the option text, e.g. the label for index 0 followed
        // by ". cat".
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Compared with ==, so a row is highlighted only when its option is the same String object
        // as the stored choice, not merely equal text.
        if (topicListBean.getContent().getFalse_result().get(position) == topicListBean.getContent().getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));

        }
    }
}
