/*
 * Shows one reviewed single-choice question that comes with a picture: the image from the first
 * file path, the title, the stem with each '#' drawn as a blank, the option list, the correct
 * option's letter and the user's answer in red. Setup follows the same path as Error_0Fragment.
 * getInstance stores the question in fields, onCreateView inflates fragment_error_11 and binds the
 * views, onStart fills them on each start, and onDestroyView releases the bindings.
 */
package com.meltavik.primaryeducation.fragment.errorqueation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.AnalysisSingleAdapter;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.util.List;

public class Error_11Fragment extends Fragment {

    Unbinder unbinder;
    TextView tvTitle;
    RadiusImageView imgLook;
    TextView tvName;
    RecyclerView myRecyclerView;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    private ErrorQuestionBean.ListBean topicListBean;
    private List<ErrorQuestionBean.ListBean> mDatas;
    private String stringRight;
    /**
     * Both indices start at -1 and are handed to the adapter: one for the correct option, one for
     * the user's chosen option.
     */
    private int rightPosition = -1;
    private int errorPosition = -1;

    public static Error_11Fragment getInstance(ErrorQuestionBean.ListBean topicListBean, List<ErrorQuestionBean.ListBean> mDatas) {
        Error_11Fragment error_11Fragment = new Error_11Fragment();
        error_11Fragment.topicListBean = topicListBean;
        error_11Fragment.mDatas = mDatas;
        return error_11Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_11, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a question, nothing is loaded or filled in.
        if (topicListBean == null) {
            return;
        }
        // ShortKeyUtil.getUrl turns the first file path into a URL, which goes with imgLook to
        // MyBitmapUtil.display. getFile_path must hold at least one entry.
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getContent().getFile_path().get(0)));

        tvTitle.setText(topicListBean.getTitle());
        tvName.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        //正确答案
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getFalse_result().get(i).trim().equals(topicListBean.getContent().getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);
        //错误答案
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        // Turns the user's stored answer letter back into an option index so the adapter can mark
        // that row.
        errorPosition = StringUtils.getPositionForABC(topicListBean.getFalse_result());
        tvUserAnwser.setText(topicListBean.getFalse_result());
        // A new adapter is made on each start and receives the options along with both indices.
        AnalysisSingleAdapter analysisSingleAdapter = new AnalysisSingleAdapter(getContext(), topicListBean.getContent().getFalse_result(), rightPosition, errorPosition, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysisSingleAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; a second unbind would throw.
        unbinder.unbind();
    }
}
