/*
 * Shows a wrong matching answer: up to four items in a left column, up to four in a right column,
 * the correct answer as a joined string and the user's answer in red. getInstance stores the
 * question, and onCreateView binds views. onStart fills the columns and answers each time the
 * fragment starts, and onDestroyView releases the binding.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.BounceScrollView;

import java.util.List;

public class Error_09Fragment extends Fragment {
    Unbinder unbinder;
    TextView tvTop;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    RelativeLayout leftReText1;
    TextView leftTv1;
    RelativeLayout rightReText1;
    TextView rightTv1;
    RelativeLayout leftReText2;
    TextView leftTv2;
    RelativeLayout rightReText2;
    TextView rightTv2;
    RelativeLayout leftReText3;
    TextView leftTv3;
    RelativeLayout rightReText3;
    TextView rightTv3;
    RelativeLayout leftReText4;
    TextView leftTv4;
    RelativeLayout rightReText4;
    TextView rightTv4;
    private List<ErrorQuestionBean.ListBean> mDatas;
    private ErrorQuestionBean.ListBean topicListBean;
    /**
     * Starting at "" lets the loop append without producing a "null" prefix.
     */
    private String rightAnswer="";
    /**
     * Stores references only; a null question leaves every view as inflated.
     */
    public static Error_09Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_09Fragment fragment = new Error_09Fragment();
        fragment.topicListBean = topicListBean;
        fragment.mDatas = mDatas;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_09, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // onStart runs on every restart, so the string is emptied to stop the answer doubling.
        rightAnswer="";
        tvTop.setText(topicListBean.getTitle());
        // Index i picks the i-th left text view. Indices above 3 match no case and are skipped,
        // and with fewer than four paths the remaining views keep their layout text. Example: five
        // paths fill leftTv1 to leftTv4 and ignore the fifth.
        for (int i = 0; i < topicListBean.getContent().getFile_path().size(); i++) {
            switch (i) {
                case 0:
                    leftTv1.setText(topicListBean.getContent().getFile_path().get(0));
                    break;
                case 1:
                    leftTv2.setText(topicListBean.getContent().getFile_path().get(1));
                    break;
                case 2:
                    leftTv3.setText(topicListBean.getContent().getFile_path().get(2));
                    break;
                case 3:
                    leftTv4.setText(topicListBean.getContent().getFile_path().get(3));
                    break;
            }
        }
        // Same placement for the right column, taken from the content's false_result list. It is
        // independent of the left list, so the two columns can differ in length.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            switch (i) {
                case 0:
                    rightTv1.setText(topicListBean.getContent().getFalse_result().get(0));
                    break;
                case 1:
                    rightTv2.setText(topicListBean.getContent().getFalse_result().get(1));
                    break;
                case 2:
                    rightTv3.setText(topicListBean.getContent().getFalse_result().get(2));
                    break;
                case 3:
                    rightTv4.setText(topicListBean.getContent().getFalse_result().get(3));
                    break;
            }
        }
        //匹配对错
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            // Reads every true_result entry. Entries 1, 3, 2, 4 give "1  3  2  4  ".
            rightAnswer+=topicListBean.getContent().getTrue_result().get(i)+"  ";
        }
        // The joined string is shown with its trailing spaces.
        tvRightAnwser.setText(rightAnswer);
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        // The user's answer comes from the list bean's own false_result string, not from the
        // content's list used for the right column.
        tvUserAnwser.setText(topicListBean.getFalse_result());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; a later onStart needs a fresh onCreateView
        // first.
        unbinder.unbind();
    }
}
