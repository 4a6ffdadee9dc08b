/*
 * Runs a four-pair matching question: four images and four text labels are shown, the learner
 * joins each image to a label by tapping both ends, and the commit button grades the drawn lines.
 * Each tap goes through setValues, which fills the two-slot arr buffer, and then setLine, which
 * hands the pair to myview once both slots are set and resets the highlights and the buffer. On
 * commit, the line list read back from myview becomes results, one label index per image, and that
 * picks the label texts compared with the true answers. The outcome is reported through EventBus
 * posts and, for a wrong answer on any topic but the last, a bottom dialog.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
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
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.BtnBottomDialog;
import com.meltavik.primaryeducation.widget.MyView;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialLookWiringTest_05Fragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.iv_img_1)
    RadiusImageView img1;
    @BindView(R.id.iv_img_2)
    RadiusImageView img2;
    @BindView(R.id.iv_img_3)
    RadiusImageView img3;
    @BindView(R.id.iv_img_4)
    RadiusImageView img4;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.re_text1)
    RelativeLayout reText1;
    @BindView(R.id.re_text2)
    RelativeLayout reText2;
    @BindView(R.id.re_text3)
    RelativeLayout reText3;
    @BindView(R.id.re_text4)
    RelativeLayout reText4;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.reimg_1)
    RelativeLayout reimg1;
    @BindView(R.id.reimg_2)
    RelativeLayout reimg2;
    @BindView(R.id.reimg_3)
    RelativeLayout reimg3;
    @BindView(R.id.reimg_4)
    RelativeLayout reimg4;
    @BindView(R.id.myview)
    MyView myview;

    /**
     * Supplies the images, label texts, expected answers and explanation; onStart and the commit
     * handler both read it.
     */
    private TopicListBean topicListBean;

    /**
     * When the graded topic's id equals this value, both right and wrong answers post
     * EventGoNextBean instead of the usual correct event or the explanation dialog.
     */
    private int lastID;

    private BtnBottomDialog dialog;

    /**
     * Answers are stored as entries each followed by two spaces, so the user and correct strings
     * can be compared directly after trimming.
     */
    private String userChoice = "";

    private String rightAnswer = "";

    /**
     * Stores the topic and last id directly on the new instance, and onStart and onViewClicked
     * read them from there.
     */
    public static SpecialLookWiringTest_05Fragment getInstance(TopicListBean topicListBean, int lastID) {
        SpecialLookWiringTest_05Fragment fragment = new SpecialLookWiringTest_05Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_wiring_test_05, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start rebuilds state: results goes back to four -1 slots, where -1 marks an image
        // not yet joined, and rightAnswer is rebuilt from empty so it isn't appended to twice.
        rightAnswer = "";
        results.clear();
        results.add(-1);
        results.add(-1);
        results.add(-1);
        results.add(-1);

        for (int i = 0; i < results.size(); i++) {
            // The loop bound is results.size(), so the key is the first four true_result entries,
            // e.g. [A, B, C, D] gives "A  B  C  D  ". With fewer than four entries, get(i) throws.
            rightAnswer = rightAnswer + topicListBean.getContent().getTrue_result().get(i) + "  ";
        }


        // Eight endpoints are in use: images take codes 0, 2, 4, 6 and labels take 1, 3, 5, 7, as
        // passed to setValues in onViewClicked.
        myview.setLineNumber(8);

        // Only indices 0 to 3 have a case, so paths after the fourth are ignored, and with fewer
        // than four paths the remaining images get nothing.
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

        // Label texts come from false_result in order, and the commit handler indexes the same
        // list by results, so a line to label code 2k+1 submits false_result entry k.
        for (int i = 0; i < topicListBean.getContent().getFalse_result().size(); i++) {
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
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Pending endpoint codes of the line being drawn. -1 marks an empty slot, and setLine empties
     * both slots once it passes the pair on.
     */
    int[] arr = {-1, -1};

    private int number;
    /**
     * One slot per image, in image order, holding the index of the joined label or -1.
     */
    List<Integer> results = new ArrayList<>();

    @OnClick({R.id.reimg_1, R.id.reimg_2, R.id.reimg_3, R.id.reimg_4, R.id.re_text1, R.id.re_text2, R.id.re_text3, R.id.re_text4, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Each tap highlights the tapped item, records its endpoint code, and draws a line if this
        // was the second endpoint. For example, tapping image 2 and then label 3 stores 2 and 5
        // and draws line (2, 5).
        switch (view.getId()) {
            case R.id.reimg_1:
                reimg1.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_red));
                setValues(0);
                setLine();
                break;
            case R.id.reimg_2:
                reimg2.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_red));
                setValues(2);
                setLine();
                break;
            case R.id.reimg_3:
                reimg3.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_red));
                setValues(4);
                setLine();
                break;
            case R.id.reimg_4:
                reimg4.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_red));
                setValues(6);
                setLine();
                break;
            case R.id.re_text1:
                tv1.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(1);
                setLine();
                break;
            case R.id.re_text2:
                tv2.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(3);
                setLine();
                break;
            case R.id.re_text3:
                tv3.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(5);
                setLine();
                break;
            case R.id.re_text4:
                tv4.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(7);
                setLine();
                break;
            case R.id.btn_commit:
                userChoice = "";
                List<String> list = myview.getList();
                // Commit does nothing until exactly four lines are drawn and every image is joined.
                if (list != null && list.size() == 4) {
                    // Reset before parsing, so joins from an earlier commit can't fill a slot that
                    // the current lines leave empty.
                    Collections.fill(results, -1);
                    for (int i = 0; i < list.size(); i++) {
                        // An entry is matched to an image by the even code it contains. Removing
                        // that digit must leave only a label code and whitespace for parseInt. For
                        // example, an entry holding 4 and 5 leaves 5, getlast maps that to 2, and
                        // results[2] becomes 2.
                        if (list.get(i).contains("0")) {
                            number = Integer.parseInt(list.get(i).replaceAll("0", "").trim());
                            number = getlast(number);
                            results.set(0, number);
                        }
                        if (list.get(i).contains("2")) {
                            number = Integer.parseInt(list.get(i).replaceAll("2", "").trim());
                            number = getlast(number);
                            results.set(1, number);
                        }
                        if (list.get(i).contains("4")) {
                            number = Integer.parseInt(list.get(i).replaceAll("4", "").trim());
                            number = getlast(number);
                            results.set(2, number);
                        }
                        if (list.get(i).contains("6")) {
                            number = Integer.parseInt(list.get(i).replaceAll("6", "").trim());
                            number = getlast(number);
                            results.set(3, number);
                        }
                    }
                    // Four lines can still leave an image unjoined, for example two lines on the
                    // same image. In that case break leaves the switch without grading.
                    if (results.contains(-1)) {
                        break;
                    }

                    // results supplies a false_result index for each image, so the answer lists
                    // the chosen label texts in image order, in the same two-space format as
                    // rightAnswer.
                    for (int i = 0; i < results.size(); i++) {
                        userChoice = userChoice + topicListBean.getContent().getFalse_result().get(results.get(i)) + "  ";
                    }

                    LogUtil.getInstense().e("存入的答案 = " + userChoice);
                    LogUtil.getInstense().e("正确的答案 = " + rightAnswer);
                    // On the last topic, both outcomes post EventGoNextBean. Otherwise a correct
                    // answer posts EventBusBean(1).
                    if (userChoice.trim().equals(rightAnswer.trim())) {
                        if (lastID == topicListBean.getId()) {
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            LogUtil.getInstense().e("正确");
                            EventBus.getDefault().post(EventBusBean.getInstance(1));
                            userChoice = "";
                        }
                    } else {

                        // A wrong answer is always recorded with its topic id before the branch
                        // chooses between moving on and showing the user's answer, the key and the
                        // explanation.
                        EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userChoice.trim()));

                        if (lastID == topicListBean.getId()) {
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            dialog = new BtnBottomDialog(userChoice, rightAnswer, topicListBean.getContent().getParsing(), false);
                            dialog.show(getFragmentManager(), "dialog");
                        }
                    }
                }

                break;
        }
    }

    /**
     * Maps label codes 1, 3, 5, 7 to label indices 0 to 3. Any other value also yields 0.
     */
    private int getlast(int number) {
        if (number == 1) {
            return 0;
        }

        if (number == 3) {
            return 1;
        }

        if (number == 5) {
            return 2;
        }

        if (number == 7) {
            return 3;
        }
        return 0;
    }

    /**
     * Returns all eight endpoints to their unhighlighted backgrounds once a line has been drawn.
     */
    private void setDefaultGround() {
        reimg1.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));
        reimg2.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));
        reimg3.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));
        reimg4.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));

        tv1.setBackgroundResource(R.drawable.shape_corner_5_gray);
        tv2.setBackgroundResource(R.drawable.shape_corner_5_gray);
        tv3.setBackgroundResource(R.drawable.shape_corner_5_gray);
        tv4.setBackgroundResource(R.drawable.shape_corner_5_gray);
    }

    private void setLine() {
        // Both slots must be set. A single tap only highlights its item and waits for the partner.
        boolean isSetLine = (arr[0] != -1) & (arr[1] != -1);
        if (isSetLine) {
            myview.setLine(arr[0], arr[1]);
            setDefaultGround();
            arr[0] = -1;
            arr[1] = -1;
        }
    }

    /**
     * Writes the code into the first empty slot. If both slots are full the code is dropped, but
     * setLine empties them after every second tap, so this doesn't arise from onViewClicked.
     */
    private void setValues(int values) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == -1) {
                arr[i] = values;
                break;
            }
        }
    }
}
