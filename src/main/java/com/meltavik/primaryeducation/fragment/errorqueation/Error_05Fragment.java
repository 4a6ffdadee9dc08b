/*
 * Shows a wrongly answered question that has up to four pictures and up to four text options, with
 * the user's answer in red and the correct answers. getInstance stores the question on the new
 * fragment, and onCreateView inflates and binds the views. onStart fills the views from the stored
 * question, and onDestroyView releases the bindings. The bound views are only usable between
 * onCreateView and onDestroyView.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.util.List;

public class Error_05Fragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.img1)
    RadiusImageView img1;
    @BindView(R.id.reimg_1)
    RelativeLayout reimg1;
    @BindView(R.id.img2)
    RadiusImageView img2;
    @BindView(R.id.reimg_2)
    RelativeLayout reimg2;
    @BindView(R.id.img3)
    RadiusImageView img3;
    @BindView(R.id.reimg_3)
    RelativeLayout reimg3;
    @BindView(R.id.img4)
    RadiusImageView img4;
    @BindView(R.id.reimg_4)
    RelativeLayout reimg4;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.re_text1)
    RelativeLayout reText1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.re_text2)
    RelativeLayout reText2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.re_text3)
    RelativeLayout reText3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.re_text4)
    RelativeLayout reText4;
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

    /**
     * Rebuilt on every onStart. It only holds the last comma-joined correct answer.
     */
    private String rightAnswer = "";

    private List<ErrorQuestionBean.ListBean> mDatas;
    private ErrorQuestionBean.ListBean topicListBean;

    /**
     * The question goes into plain fields, not an arguments Bundle. A system-recreated instance
     * has topicListBean null, and onStart then shows nothing.
     */
    public static Error_05Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_05Fragment fragment = new Error_05Fragment();
        fragment.topicListBean = topicListBean;
        fragment.mDatas = mDatas;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_05, container, false);
        // Kept so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // onStart can run many times for one instance. Without this reset the correct answers
        // would be appended again on each start.
        rightAnswer = "";

        tvTop.setText(topicListBean.getTitle());
        // Picture i goes into slot i+1. Paths past the fourth are ignored, and with fewer than
        // four paths the remaining slots are left as the layout defines them.
        for (int i = 0; i < topicListBean.getContent().getFile_path().size(); i++) {
            switch (i) {
                case 0:
                    MyBitmapUtil.display(img1, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));
                    break;
                case 1:
                    MyBitmapUtil.display(img2, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(1)));
                    break;
                case 2:
                    MyBitmapUtil.display(img3, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(2)));
                    break;
                case 3:
                    MyBitmapUtil.display(img4, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(3)));
                    break;
            }
        }
        // Here false_result is the content's list of text options, filled into tv1 to tv4 the same
        // way. Entries past the fourth are dropped.
        for(int j = 0; j < topicListBean.getContent().getFalse_result().size(); j++) {
            switch (j) {
                case 0:
                    tv1.setText(topicListBean.getContent().getFalse_result().get(0));
                    break;
                case 1:
                    tv2.setText(topicListBean.getContent().getFalse_result().get(1));
                    break;
                case 2:
                    tv3.setText(topicListBean.getContent().getFalse_result().get(2));
                    break;
                case 3:
                    tv4.setText(topicListBean.getContent().getFalse_result().get(3));
                    break;
            }

        }
        // Every entry of true_result is shown, joined by commas.
        for(int k = 0; k < topicListBean.getContent().getTrue_result().size(); k++) {
            rightAnswer += topicListBean.getContent().getTrue_result().get(k) + ",";
        }
        // Drops the trailing comma, e.g. "A,B," becomes "A,B". The empty check avoids substring(0,
        // -1) when there are no correct answers.
        rightAnswer = rightAnswer.isEmpty() ? rightAnswer : rightAnswer.substring(0, rightAnswer.length() - 1);
        tvRightAnwser.setText(rightAnswer);

        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        // This false_result is the question-level string with the user's answer, not the list of
        // options used above.
        tvUserAnwser.setText(topicListBean.getFalse_result());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null until the next onCreateView binds them.
        unbinder.unbind();
    }

}
