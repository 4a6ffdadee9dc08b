/*
 * Shows a fill-in-the-blank question the user answered wrongly, with a picture, the user's answer
 * in red and the correct answers. getInstance stores the question on the new fragment, and
 * onCreateView inflates the layout and binds the views. onStart then builds all view contents from
 * the stored question, and onDestroyView releases the bindings. The view fields are only valid
 * between onCreateView and onDestroyView.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

public class Error_04Fragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_look)
    RadiusImageView imgLook;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_user_anwser)
    ImageView imgUserAnwser;
    @BindView(R.id.tv_user_anwser)
    TextView tvUserAnwser;
    @BindView(R.id.ll_error_anwser)
    LinearLayout llErrorAnwser;
    @BindView(R.id.tv_right_anwser)
    TextView tvRightAnwser;
    @BindView(R.id.ll_right_anwser)
    LinearLayout llRightAnwser;
    @BindView(R.id.mine_bounceScrollView)
    BounceScrollView mineBounceScrollView;

    private List<ErrorQuestionBean.ListBean> mDatas;
    private ErrorQuestionBean.ListBean topicListBean;
    private String stringRight;
    private String content;  //内容
    private SpannableStringBuilder content1;
    private ForegroundColorSpan colorSpan;

    /**
     * The question is set on plain fields, not in an arguments Bundle. A fragment recreated by the
     * system from its class therefore starts with topicListBean null, which onStart handles by
     * returning early.
     */
    public static Error_04Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_04Fragment fragment = new Error_04Fragment();
        fragment.topicListBean = topicListBean;
        fragment.mDatas = mDatas;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_04, container, false);
        // The returned Unbinder is kept so onDestroyView can null the view fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        stringRight = "";
        // Only the first file path is shown, so the content's file_path list needs at least one
        // entry or get(0) throws.
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));
        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();
        // Every correct answer is followed by a space, e.g. ["cat","dog"] gives "cat dog ".
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            stringRight += topicListBean.getContent().getTrue_result().get(i) + " ";
        }
        tvRightAnwser.setText(stringRight);
        tvTitle.setText(topicListBean.getTitle());
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getFalse_result());
        String jcontent = topicListBean.getContent().getStem().replace("# #", "#");
        content = jcontent.replace("#", topicListBean.getFalse_result());
        // The first blank is highlighted, even if the answer text also appears earlier in the stem.
        int i = jcontent.indexOf("#");
        // No "#" before the first one has been replaced, so its index in jcontent is also where
        // the inserted answer starts in content. In the example the index is 2, and the range is
        // 2..5. With no "#" nothing is highlighted.
        if (i >= 0) {
            rangeList.add(new AnswerRange(i, i + topicListBean.getFalse_result().length()));
        }
        content1 = new SpannableStringBuilder(content);
        // One colour span object serves every range, which works here because rangeList holds at
        // most one range.
        colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        for (AnswerRange range : rangeList) {
            content1.setSpan(new UnderlineSpan(), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(colorSpan, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so onStart must not run again until onCreateView has bound a new
        // view.
        unbinder.unbind();
    }

}
