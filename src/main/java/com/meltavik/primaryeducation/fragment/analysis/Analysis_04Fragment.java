/*
 * Shows the analysis of one answered fill-in question that comes with a picture: the picture, the
 * title, the correct answers, the user's answer, and the question text with an answer placed in
 * its blanks. getInstance stores the topic data in fields and onCreateView inflates the layout and
 * binds the views. onStart, which runs each time the fragment starts, fills the views in, and
 * onDestroyView releases the bindings. Blanks in the stem are "#" marks; the answers written into
 * them get an underline and a colour span, one colour for a right answer and another for a wrong
 * one.
 */
package com.meltavik.primaryeducation.fragment.analysis;

import android.graphics.Color;
import android.os.Bundle;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

public class Analysis_04Fragment extends Fragment {
    /**
     * The view fields are package-private because the binding class writes them directly.
     */
    RadiusImageView imgLook;
    Unbinder unbinder;
    TextView tvTitle;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    private String content;
    private DoAnswerResultBean doAnswerResultBean;
    private DoAnswerResultBean.TopicListBean topicListBean;
    private String stringRight;
    private ForegroundColorSpan colorSpan;
    private SpannableStringBuilder content1;

    /**
     * Sets the fields directly rather than through fragment arguments. An instance created any
     * other way has a null topicListBean, and onStart then leaves the views as inflated.
     */
    public static Analysis_04Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_04Fragment analysis_04Fragment = new Analysis_04Fragment();
        analysis_04Fragment.topicListBean = topicListBean;
        analysis_04Fragment.doAnswerResultBean = doAnswerResultBean;
        return analysis_04Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_04, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Reset because onStart can run more than once on the same instance; without the reset the
        // answers would be appended again.
        stringRight = "";
        // Only the first file path is shown, so the content is expected to have at least one.
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));
        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();
        for (int i = 0; i < topicListBean.getContent().getTrue_result().size(); i++) {
            stringRight = stringRight + topicListBean.getContent().getTrue_result().get(i) + " ";
        }

        tvRightAnwser.setText(stringRight);
        tvTitle.setText(topicListBean.getTitle());
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(topicListBean.getContent().getTrue_result().get(0));

            // Adjacent blanks "# #" collapse to one before every "#" becomes the first correct
            // answer: stem "2+# #=5" with answer "3" gives "2+3=5".
            content = topicListBean.getContent().getStem().replace("# #","#").replace("#", topicListBean.getContent().getTrue_result().get(0));
            // The search starts at 0; after each hit, i++ starts the next search one past it, so
            // every occurrence is marked, including ones already in the stem. With "A+A" and "A"
            // the ranges are [0,1) and [2,3). With no occurrence nothing is marked.
            for (int i = 0; i <= content.lastIndexOf(topicListBean.getContent().getTrue_result().get(0)); i++) {
                i = content.indexOf(topicListBean.getContent().getTrue_result().get(0), i);
                rangeList.add(new AnswerRange(i, i + topicListBean.getContent().getTrue_result().get(0).length()));
            }
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getFalse_result());

            // Here every blank gets the user's whole answer string: "2+#=5" with "4" gives
            // "2+4=5".
            content = topicListBean.getContent().getStem().replace("# #","#").replace("#", topicListBean.getFalse_result());

            // For a wrong answer only the first blank is marked; with no blank nothing
            // is.
            int i = topicListBean.getContent().getStem().replace("# #","#").indexOf("#");
            // The first "#" of the collapsed stem is also where the inserted answer begins,
            // because nothing before it changed; for "2+#=5" that gives the range [2,3).
            if (i >= 0) {
                rangeList.add(new AnswerRange(i, i + topicListBean.getFalse_result().length()));
            }
        }
        content1 = new SpannableStringBuilder(content);
        if (topicListBean.isIs_right()) {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));
        } else {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        }

        // Each range gets new span objects, because attaching the same span object again would
        // move it rather than add a second mark; the colour is copied from colorSpan.
        for (AnswerRange range : rangeList) {
            content1.setSpan(new UnderlineSpan(), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so it relies on onCreateView having set
        // unbinder.
        unbinder.unbind();
    }
}
