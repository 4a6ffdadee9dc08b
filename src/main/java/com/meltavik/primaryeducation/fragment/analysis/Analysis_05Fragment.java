/*
 * Shows the analysis of one answered choice question: the title, up to four option pictures and up
 * to four option texts, the correct answers, and the user's answer marked right or wrong.
 * getInstance stores the topic data, onCreateView inflates and binds the views, onStart fills them
 * and onDestroyView releases the bindings. onStart runs each time the fragment starts, so the
 * answer string is rebuilt from empty on every run.
 */
package com.meltavik.primaryeducation.fragment.analysis;

import android.os.Bundle;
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

import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;

public class Analysis_05Fragment extends Fragment {
    RelativeLayout reimg1;
    RelativeLayout reimg2;
    RelativeLayout reimg3;
    RelativeLayout reimg4;
    RelativeLayout reText1;
    RelativeLayout reText2;
    RelativeLayout reText3;
    RelativeLayout reText4;
    Unbinder unbinder;
    TextView tvTop;
    RadiusImageView img1;
    RadiusImageView img2;
    RadiusImageView img3;
    RadiusImageView img4;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    private String rightAnswer="";

    /**
     * The data is passed by setting fields, not through arguments. Without it, onStart returns at
     * once and the views stay as inflated.
     */
    public static Analysis_05Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_05Fragment analysis_05Fragment = new Analysis_05Fragment();
        analysis_05Fragment.topicListBean = topicListBean;
        analysis_05Fragment.doAnswerResultBean = doAnswerResultBean;
        return analysis_05Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_05, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
      // Reset first; otherwise each later onStart would append the answers again to the previous
      // string.
      rightAnswer="";
        tvTop.setText(topicListBean.getTitle());
                      // The index picks which of the four image views gets each file path. Paths
                      // after the fourth have no case and are skipped, and with fewer than four
                      // paths the remaining images are not loaded.
                      for (int i=0;i<topicListBean.getContent().getFile_path().size();i++){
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
        // The option texts come from the content object's list, not from the topic's own
        // getFalse_result used at the end. The same index mapping fills tv1 to tv4, and entries
        // after the fourth are skipped.
        for (int i=0;i<topicListBean.getContent().getFalse_result().size();i++){
            switch (i) {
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
        // Every correct answer is read, each followed by two spaces. ["1","2","3","4"] gives
        // "1  2  3  4  ".
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            rightAnswer = rightAnswer + topicListBean.getContent().getTrue_result().get(i) + "  ";
        }

        tvRightAnwser.setText(rightAnswer);

        // For a right answer, the user's answer is shown as the full correct-answer string; for a
        // wrong one, the recorded answer is shown as it is.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView and clears the fields the binding set.
        unbinder.unbind();
    }
}
