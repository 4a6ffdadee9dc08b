/*
 * Presents a single-choice math question with a picture, collects one picked option and reports
 * the result over EventBus. onStart reads the bean set by getInstance and works out the correct
 * option's letter. It then loads the first file_path entry into the picture view, sized from width
 * and height in its query string, and fills the texts and the option list. onItemClick stores the
 * pick in the bean's singleChoice field, and onConvert highlights rows from it. onViewClicked
 * grades the pick, posting a go-next, correct or wrong-answer event, and shows the explanation
 * dialog for a wrong answer that is not on the last question.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.Bean.EventTestresultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SingleChoiceAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerHolder;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathDoAnswerBean;
import com.meltavik.primaryeducation.utils.DensityUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;

import org.greenrobot.eventbus.EventBus;

public class MathSingleTest_11Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {


    /**
     * 获取实例
     */
    public static MathSingleTest_11Fragment getInstance(MathDoAnswerBean.TopicListBean topicListBean, int lastID) {
        MathSingleTest_11Fragment fragment = new MathSingleTest_11Fragment();
        // Only this factory sets topicListBean and lastID. An instance that the system re-creates
        // without them shows nothing.
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    FlexibleRichTextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.llr_root)
    LinearLayout llrRoot;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    Unbinder unbinder;

    private MathDoAnswerBean.TopicListBean topicListBean;
    private SingleChoiceAdapter singleChoiceAdapter;
    private BtnBottomDialog dialog;
    /**
     * Letter of the committed option, set in onViewClicked and passed with the wrong-answer event.
     */
    private String wrongABC;
    /**
     * Letter of the option matching the first true result; it stays null when no option matches
     * after trimming.
     */
    private String rightABC;
    /**
     * Picture path with any query string removed, as handed to ShortKeyUtil.getUrl.
     */
    private String mPictureUrl;
    /**
     * Id of the set's final question; a matching topic id sends EventGoNextBean.
     */
    private int lastID;

    /**
     * Picture size in pixels, converted from the dp values in the URL query; set only when the URL
     * has a query.
     */
    private int mHeight;
    private int mWidth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_single_test_11, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards instances made without getInstance, which leave the bean null.
        if (topicListBean == null) {
            return;
        }

        // The last option whose trimmed text equals the first true result decides the correct
        // letter.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (topicListBean.getContent().getTrue_result().get(0).trim().equals(topicListBean.getContent().getFalse_result().get(i).trim())) {
                rightABC = StringUtils.getABCForPosition(i);
            }

        }
        // This layout requires file_path to hold at least one entry; only the first picture is
        // shown.
        String originalUrl = topicListBean.getContent().getFile_path().get(0);
        if (originalUrl.contains("?")) {//返回的图片路径中有宽高数据

            // For "x.png?width=120&height=80", this gives the path "x.png", width "120" (between
            // width= and the first &) and height "80" (after height= to the end), so the query
            // must list width before the & and put height last.
            mPictureUrl = originalUrl.substring(0, originalUrl.indexOf("?"));
            String height = originalUrl.substring(originalUrl.indexOf("height=") + 7, originalUrl.length());
            String width = originalUrl.substring(originalUrl.indexOf("width=") + 6, originalUrl.indexOf("&"));
            // dp2px turns the query numbers into pixels for this screen density; a non-numeric
            // value makes parseInt throw.
            mHeight = DensityUtil.dp2px(getContext(), Integer.parseInt(height));
            mWidth = DensityUtil.dp2px(getContext(), Integer.parseInt(width));

            Logger.e("height=" + mHeight + "    width=" + mWidth);

            //获取当前手机宽度
            int width1 = getActivity().getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();

            // A picture narrower than the screen keeps its converted size, with a 20 px left
            // margin.
            if (mWidth < width1) {
                layoutParams.leftMargin = 20;
                layoutParams.width = mWidth;
                layoutParams.height = mHeight;
                ivPicture.setLayoutParams(layoutParams);
            } else {

                // For wider pictures, -1 and -2 are the layout-param values MATCH_PARENT and
                // WRAP_CONTENT.
                layoutParams.leftMargin = 20;
                layoutParams.width = -1;
                layoutParams.height = -2;

            }
        } else {
            // Without a query, the path is used as-is and the view keeps its layout size.
            mPictureUrl = originalUrl;
        }

        // The stripped path goes through ShortKeyUtil.getUrl before MyBitmapUtil loads it into the
        // view.
        MyBitmapUtil.display(ivPicture, ShortKeyUtil.getUrl(mPictureUrl));

        // Resets the pick on every start, so commit is ignored until an option is tapped again.
        topicListBean.getContent().setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getTopic_type().getName());

        String content = topicListBean.getContent().getStem();
        // Each # in the stem marks a blank and is drawn as two underline-like characters.
        String displayQuestion = content.replace("#", "▁▁");

        tvName.setText(displayQuestion);


        // The adapter wraps the bean's own false_result list, so callback positions index that
        // list directly.
        singleChoiceAdapter = new SingleChoiceAdapter(getContext(), topicListBean.getContent().getFalse_result(), R.layout.item_single_choice_math);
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

        // An empty pick means nothing was tapped; the click then does nothing.
        if (topicListBean.getContent().getSingleChoice().equals("")) {

            return;
        }
        String str_aws = topicListBean.getContent().getSingleChoice().trim();

        // Maps the picked text back to its position to get the letter that is reported and shown.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
            if (str_aws.equals(topicListBean.getContent().getFalse_result().get(i).trim())) {
                wrongABC = StringUtils.getABCForPosition(i);
            }


        }

        // The answer is the first true_result entry; both sides are trimmed before comparing.
        if (str_aws.equals(topicListBean.getContent().getTrue_result().get(0).trim())) {
            if (lastID == topicListBean.getId()) {//判断是否为最后一题
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {//传递正确
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {

            // The wrong-answer event is posted in both cases, before either ending the set or
            // opening the explanation dialog.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC));//传递错误
            if (lastID == topicListBean.getId()) {//判断是否为最后一题
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getContent().getParsing(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Saves the option string as the pick and rebinds every row so the highlight moves to it.
        topicListBean.getContent().setSingleChoice(topicListBean.getContent().getFalse_result().get(position));

        singleChoiceAdapter.notifyDataSetChanged();
    }

    /**
     * 适配器绑定数据回调
     */
    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        FlexibleRichTextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);

        // Compares with ==, so the highlight relies on getSingleChoice returning the same object
        // onItemClick stored from false_result.
        if (topicListBean.getContent().getFalse_result().get(position) == topicListBean.getContent().getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));

        }
    }
}
