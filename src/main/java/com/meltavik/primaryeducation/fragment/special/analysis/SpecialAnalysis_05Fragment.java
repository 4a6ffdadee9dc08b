/*
 * Renders the review of a question with up to four pictures and up to four texts. onStart loads
 * the pictures and the texts of the content's false_result list into fixed slots, lists the
 * correct answers, and shows the user's answer marked right or wrong. getInstance stores the
 * question and the overall result in fields, and onCreateView binds the views. onStart then reads
 * those fields and returns before touching any view when no question was set. onDestroyView
 * releases the binding, so onStart relies on the views bound in onCreateView.
 */
package com.meltavik.primaryeducation.fragment.special.analysis;

import android.os.Bundle;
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

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;

public class SpecialAnalysis_05Fragment extends Fragment
{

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

    private SpecialTestResultBean.TopicListBean topicListBean;
    private SpecialTestResultBean doAnswerResultBean;
    private String rightAnswer = "";
    Unbinder unbinder;

    public static SpecialAnalysis_05Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean doAnswerResultBean)
    {
        SpecialAnalysis_05Fragment fragment = new SpecialAnalysis_05Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_analysis_05, container, false);
        // The returned binding is kept for onDestroyView, which clears the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (topicListBean == null)
        {
            return;
        }
        // rightAnswer keeps its value between starts and the loop below appends to it, so it is
        // emptied here. Without this, the answers would appear twice after the fragment starts
        // again.
        rightAnswer = "";
        tvTop.setText(topicListBean.getTitle());

        // The switch sends file paths 0–3 to img1–img4. A fifth or later path matches no case and
        // is skipped, and a slot with no path keeps what the layout shows. Example: three paths
        // fill img1–img3 and leave img4 untouched.
        for (int i = 0; i < topicListBean.getContent().getFile_path().size(); i++)
        {
            switch (i)
            {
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

        // Same slot scheme for the texts of the content's false_result list: entries 0–3 go to
        // tv1–tv4 and later ones are ignored.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++)
        {
            switch (i)
            {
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
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++)
        {
            // Every true answer is read, each followed by two spaces. Example: a, b, c, d
            // becomes "a  b  c  d  ".
            rightAnswer = rightAnswer + topicListBean.getContent().getTrue_result().get(i) + "  ";
        }

        tvRightAnwser.setText(rightAnswer);

        // When is_right holds, the user's answer shown is the same joined string of correct
        // answers. Otherwise it is the question's own false_result, a single string, and not the
        // content's false_result list used for tv1–tv4.
        if (topicListBean.isIs_right())
        {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);
        }else
        {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a second call on the same binding throws.
        unbinder.unbind();
    }
}
