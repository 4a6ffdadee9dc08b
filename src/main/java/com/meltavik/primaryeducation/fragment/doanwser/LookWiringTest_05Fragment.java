/*
 * Runs a matching question in which the learner links four pictures to four text options by
 * tapping one end and then the other, and then checks the pairing. onStart loads the pictures from
 * the file paths and the option texts from the false results, and builds the expected answer from
 * the first four true results. Each tap highlights its item and records an endpoint index in arr
 * through setValues. Once two endpoints are recorded, setLine draws the pair on myview and clears
 * the highlights and arr. Commit reads the drawn lines back from myview, turns them into one
 * option index per picture in results, and posts the outcome through EventBus.
 */
package com.meltavik.primaryeducation.fragment.doanwser;

import android.os.Bundle;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//看线段题
public class LookWiringTest_05Fragment extends Fragment {
    /**
     * Question data; it is set only by getInstance and read in onStart and on commit.
     */
    private TopicListBean topicListBean;
    private BtnBottomDialog dialog;
    /**
     * Id of the last question. When it equals this question's id, commit posts only a go-next
     * event, with no success event and no feedback dialog.
     */
    private int lastID;
    /**
     * Scratch value that holds the option parsed from one drawn line during commit.
     */
    private int number;
    private String userChoice = "";//用户答案
    /**
     * Expected answer: the first four true results, each followed by two spaces, so it lines up
     * with userChoice, which is built the same way.
     */
    private String rightAnswer = "";

    /**
     * Option index (0 to 3) matched to each of the four pictures, where -1 means unmatched;
     * onStart resets it to four -1 entries.
     */
    List<Integer> results = new ArrayList<>();
    /**
     * The two endpoint indexes of the line being drawn, where -1 marks an empty slot. Pictures use
     * the even indexes 0, 2, 4, 6 and options use the odd indexes 1, 3, 5, 7.
     */
    int[] arr = new int[]{-1, -1};
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.reimg_1)
    RelativeLayout reimg1;
    @BindView(R.id.reimg_2)
    RelativeLayout reimg2;
    @BindView(R.id.reimg_3)
    RelativeLayout reimg3;
    @BindView(R.id.reimg_4)
    RelativeLayout reimg4;
    Unbinder unbinder;
    @BindView(R.id.my_view)
    MyView myview;
    @BindView(R.id.img1)
    RadiusImageView img1;
    @BindView(R.id.img2)
    RadiusImageView img2;
    @BindView(R.id.img3)
    RadiusImageView img3;
    @BindView(R.id.img4)
    RadiusImageView img4;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.re_text1)
    RelativeLayout reText1;
    @BindView(R.id.re_text2)
    RelativeLayout reText2;
    @BindView(R.id.re_text3)
    RelativeLayout reText3;
    @BindView(R.id.re_text4)
    RelativeLayout reText4;

    /**
     * Hands the data over through fields rather than an argument Bundle. A fragment that the
     * system recreates through its no-argument constructor therefore has a null topicListBean, and
     * onStart checks for that.
     */
    public static LookWiringTest_05Fragment getInstance(TopicListBean topicListBean, int lastID) {
        LookWiringTest_05Fragment fragment = new LookWiringTest_05Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_wiring_test_05, container, false);
        // Binds the @BindView fields to this view; unbinder releases them again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Reset on every start, so returning to the fragment neither appends the expected answer a
        // second time nor keeps earlier matches.
        rightAnswer = "";
        results.clear();
        results.add(-1);
        results.add(-1);
        results.add(-1);
        results.add(-1);
        // The loop runs over results.size(), which is 4 at this point, so the true results need at
        // least four entries.
        for (int i = 0; i < results.size(); i++) {
            rightAnswer += topicListBean.getContent().getTrue_result().get(i) + "  ";
        }
        // Eight is the number of endpoint indexes, 0 to 7, handed out by onViewClicked.
        myview.setLineNumber(8);
        // Only the first four file paths are shown; any further ones fall through the switch.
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

        // Option texts come from the false results in index order, which is the order results
        // uses, so userChoice can look each text up by index.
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

    @OnClick({R.id.reimg_1, R.id.reimg_2, R.id.reimg_3, R.id.reimg_4, R.id.re_text1, R.id.re_text2,
            R.id.re_text3, R.id.re_text4, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reimg_1:
                reimg1.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_red));
                // Picture 1 is endpoint 0; the other pictures follow as 2, 4 and 6.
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
                // Option 1 is endpoint 1; the other options follow as 3, 5 and 7.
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
                // Cleared first so that a repeated commit rebuilds the answer instead of appending
                // to it.
                userChoice = "";
                List<String> list = myview.getList();
                // Commit waits until exactly four lines are drawn.
                if (null == list || list.size() != 4) {
                    return;
                }
                // Each line string is assigned to a picture by the even index it contains. That
                // digit is removed, and the rest, once trimmed, must parse as the option's odd
                // index, which getlast maps to 0 to 3. For example, a line made of 4 and 3 with
                // spaces leaves 3, which maps to 1, so results[2] becomes 1: picture 3 goes with
                // option 2.
                for (int i = 0 ; i < list.size() ; i++){
                    if (list.get(i).contains("0")){
                        number = Integer.parseInt(list.get(i).replaceAll("0", "").trim());
                        number = getlast(number);
                        results.set(0, number);
                    }
                    if (list.get(i).contains("2")){
                        number = Integer.parseInt(list.get(i).replaceAll("2", "").trim());
                        number = getlast(number);
                        results.set(1, number);
                    }
                    if (list.get(i).contains("4")){
                        number = Integer.parseInt(list.get(i).replaceAll("4", "").trim());
                        number = getlast(number);
                        results.set(2, number);
                    }
                    if (list.get(i).contains("6")){
                        number = Integer.parseInt(list.get(i).replaceAll("6", "").trim());
                        number = getlast(number);
                        results.set(3, number);
                    }
                }

                // Commit also does nothing while any picture is still unmatched.
                if (results.contains(-1)) {
                    return;
                }
                // Turns the option indexes into their texts with two-space separators, the same
                // way rightAnswer is built.
                for (int i = 0; i < results.size(); i++) {
                    userChoice += topicListBean.getContent().getFalse_result().get(results.get(i)) + "  ";
                }

                LogUtil.getInstense().e("存入的答案 = " + userChoice);
                LogUtil.getInstense().e("正确的答案 = " + rightAnswer);
                // Both strings are trimmed so the trailing separator plays no part in the
                // comparison.
                if (userChoice.trim().equals(rightAnswer.trim())) {
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        LogUtil.getInstense().e("正确");
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                        userChoice = "";
                    }
                } else {
                    // In this branch the wrong answer is reported with the question id first; only
                    // then does the code choose between moving on and showing the feedback dialog.
                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userChoice.trim()));
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        // The dialog receives the learner's answer, the expected answer and the
                        // explanation.
                        dialog = new BtnBottomDialog(userChoice, rightAnswer, topicListBean.getContent().getParsing(), false);
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
                break;
        }
    }

    /**
     * Maps option endpoints 1, 3, 5 and 7 to option indexes 0 to 3. Any other number, such as
     * another picture's even index left over after the digit is removed, also gives 0.
     */
    private int getlast(int number){
        if (number == 1)
            return 0;
        else if (number == 3)
            return 1;
        else if (number == 5)
            return 2;
        else if (number == 7)
            return 3;
        return 0;
    }

    //设置默认颜色
    private void setDefaultGround() {
        // Resets every picture to the white ring and every option to the gray box, clearing the
        // red highlights left by the two taps of the pair just drawn.
        reimg1.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));
        reimg2.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));
        reimg3.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));
        reimg4.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));

        tv1.setBackgroundResource(R.drawable.shape_corner_5_gray);
        tv2.setBackgroundResource(R.drawable.shape_corner_5_gray);
        tv3.setBackgroundResource(R.drawable.shape_corner_5_gray);
        tv4.setBackgroundResource(R.drawable.shape_corner_5_gray);
    }

    /**
     * 划线
     */
    private void setLine() {
        // Draws only when both slots hold an endpoint, then empties arr so the next tap starts a
        // new line.
        boolean results = ((arr[0] != -1) & (arr[1] != -1));
        if (results) {
            myview.setLine(arr[0], arr[1]);
            setDefaultGround();
            arr[0] = -1;
            arr[1] = -1;
        }
    }

    //设置数值
    private void setValues(int values) {
        // Puts the index into the first empty slot. Because setLine empties arr after every second
        // tap, a slot is always free when this runs. Tapping the same item twice fills both slots
        // with one index, and that pair is drawn too.
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == -1) {
                arr[i] = values;
                break;
            }
        }
    }
}
