/*
 * Shows the review of one answered choice question whose options use the picture row layout, with
 * a picture under the stem. getInstance passes in the topic. onCreateView inflates the layout and
 * binds views through ButterKnife before onStart uses them. onStart finds the correct option by
 * text match and calls showPic to size and load the stem picture. It then marks the learner's
 * answer right or wrong and gives the option list with both indexes to
 * MathAnalysisSinglePictureAdapter. onDestroyView releases the bindings.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.adapter.MathAnalysisSinglePictureAdapter;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathDoAnswerResultBean;
import com.meltavik.primaryeducation.utils.DensityUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;

//题干+选择+图片
public class MathAnalysis_12Fragment extends Fragment {
    /**
     * Filled only by getInstance. It is null after the framework recreates the fragment, and
     * onStart then skips everything.
     */
    private MathDoAnswerResultBean.TopicListBean topicListBean;
    private MathDoAnswerResultBean doAnswerResultBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    FlexibleRichTextView tvName;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.img_user_anwser)
    ImageView imgUserAnwser;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_user_anwser)
    TextView tvUserAnwser;
    @BindView(R.id.ll_error_anwser)
    LinearLayout llErrorAnwser;
    @BindView(R.id.tv_right_anwser)
    TextView tvRightAnwser;
    @BindView(R.id.tv_answer)
    TextView tvAnwser;
    @BindView(R.id.ll_right_anwser)
    LinearLayout llRightAnwser;
    @BindView(R.id.mine_bounceScrollView)
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    /**
     * Picture address with its query string cut off, set by showPic.
     */
    private String mPictureUrl;
    /**
     * Picture size in pixels, taken from the width and height query values after
     * DensityUtil.dp2px. It is set only when the address contains '?'.
     */
    private int mHeight, mWidth;
    private String stringRight;
    /**
     * Index of the option matching the true result, or -1 if none does.
     */
    private int rightPosition = -1;
    /**
     * Index of the learner's pick for a wrong answer, otherwise -1.
     */
    private int errorPosition = -1;
    private MathAnalysisSinglePictureAdapter mMathAnalysisSinglePictureAdapter;

    public MathAnalysis_12Fragment() {

    }

    public static MathAnalysis_12Fragment getInstance(MathDoAnswerResultBean.TopicListBean topicListBean, MathDoAnswerResultBean doAnswerResultBean) {
        MathAnalysis_12Fragment fragment = new MathAnalysis_12Fragment();
        fragment.topicListBean = topicListBean;
        fragment.doAnswerResultBean = doAnswerResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(
                R.layout.fragment_analysis_12_math, container,
                false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, and this guard stops it when no topic was supplied.
        if (topicListBean == null) {
            return;
        }
        tvTitle.setText(topicListBean.getTitle());
        tvName.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        // The last option whose trimmed text equals the trimmed first true result wins. For
        // example, ["10", "12", "14"] against ["12"] gives rightPosition 1. An empty true_result
        // list makes get(0) throw.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        // Runs before the answer views are filled. It needs ivPicture to be bound and the fragment
        // attached, because it reads getActivity().
        showPic();
        tvRightAnwser.setText(stringRight);
        tvAnwser.setText(stringRight);
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // The topic-level getFalse_result is the learner's chosen label as a string. It is
            // mapped back to an index for the adapter.
            errorPosition = StringUtils.getPositionForABC(topicListBean.getFalse_result());
            tvUserAnwser.setText(topicListBean.getFalse_result());
        }
        mMathAnalysisSinglePictureAdapter = new MathAnalysisSinglePictureAdapter(getContext(), topicListBean.getContent().getFalse_result(), rightPosition, errorPosition, R.layout.item_single_choice_math_picture);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(mMathAnalysisSinglePictureAdapter);
    }

    /**
     * Does nothing when file_path is null or empty. The query string must name width before the
     * first '&' and end with height.
     */
    private void showPic() {
        if (topicListBean.getContent().getFile_path() != null && topicListBean.getContent().getFile_path().size() > 0) {
            String picture = topicListBean.getContent().getFile_path().get(0);
            if (topicListBean.getContent().getFile_path().get(0).contains("?")) {
                mPictureUrl = picture.substring(0, picture.indexOf("?"));
                // Height is read from after "height=" to the end of the address, and width from
                // after "width=" up to the first '&'. For "p.png?width=200&height=100", the parsed
                // values are 200 and 100 before dp2px. Any other order, or a missing '&', makes
                // the substring or parseInt throw.
                mHeight = DensityUtil.dp2px(getContext(), Integer.parseInt(picture.substring(picture.indexOf("height=") + 7, picture.length())));
                mWidth = DensityUtil.dp2px(getContext(), Integer.parseInt(picture.substring(picture.indexOf("width=") + 6, picture.indexOf("&"))));
                Logger.e("height=" + mHeight + "    width=" + mWidth);
                DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                // The cast requires ivPicture to sit directly in a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
                // Pictures narrower than the screen width minus 100 pixels keep their parsed size.
                // Wider ones are capped to that width and take their height from the content. For
                // example, on a 1080-pixel screen a picture 1200 pixels wide becomes 980 pixels
                // wide.
                if (mWidth < screenWidth - 100) {
                    // The 20-pixel left margin is set as raw pixels in both branches.
                    layoutParams.leftMargin = 20;
                    layoutParams.width = mWidth;
                    layoutParams.height = mHeight;
                    ivPicture.setLayoutParams(layoutParams);
                } else {
                    layoutParams.leftMargin = 20;
                    layoutParams.width = screenWidth - 100;
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ivPicture.setLayoutParams(layoutParams);
                }
            } else {
                mPictureUrl = picture;
            }
            // Loads the full address, query included, through ShortKeyUtil.getUrl. mPictureUrl is
            // not used here.
            MyBitmapUtil.display(ivPicture, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind throws.
        unbinder.unbind();

    }
}
