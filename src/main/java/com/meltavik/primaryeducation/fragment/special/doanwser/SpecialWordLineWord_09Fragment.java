/*
 * Runs a matching question in which the user links four left items to four right items by tapping
 * one of each, then commits the links for checking. Each tap adds a code to arr through setValues,
 * with left items using even codes 0 to 6 and right items odd codes 1 to 7. setLine hands each
 * full pair to MyView and resets the highlights. On commit the pairs read back from the view are
 * decoded into results, one right index per left item, then turned into text and compared with
 * true_result. Outcomes go out on EventBus or in a BtnBottomDialog; on the last question (id equal
 * to lastID) the fragment only moves on.
 */
package com.meltavik.primaryeducation.fragment.special.doanwser;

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
import com.meltavik.primaryeducation.widget.BtnBottomDialog;
import com.meltavik.primaryeducation.widget.MyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 连线题9: 将左右两边的词连线。
 */
public class SpecialWordLineWord_09Fragment extends Fragment {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.myview)
    MyView myview;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;

    private TopicListBean topicListBean;
    /**
     * true_result   : 答案
     * false_result  : 右边的题面
     * file_path     : 左边的题面
     */
    @BindView(R.id.left_tv1)
    TextView leftTv1;
    @BindView(R.id.left_re_text1)
    RelativeLayout leftReText1;
    @BindView(R.id.right_tv1)
    TextView rightTv1;
    @BindView(R.id.right_re_text1)
    RelativeLayout rightReText1;
    @BindView(R.id.left_tv2)
    TextView leftTv2;
    @BindView(R.id.left_re_text2)
    RelativeLayout leftReText2;
    @BindView(R.id.right_tv2)
    TextView rightTv2;
    @BindView(R.id.right_re_text2)
    RelativeLayout rightReText2;
    @BindView(R.id.left_tv3)
    TextView leftTv3;
    @BindView(R.id.left_re_text3)
    RelativeLayout leftReText3;
    @BindView(R.id.right_tv3)
    TextView rightTv3;
    @BindView(R.id.right_re_text3)
    RelativeLayout rightReText3;
    @BindView(R.id.left_tv4)
    TextView leftTv4;
    @BindView(R.id.left_re_text4)
    RelativeLayout leftReText4;
    @BindView(R.id.right_tv4)
    TextView rightTv4;
    @BindView(R.id.right_re_text4)
    RelativeLayout rightReText4;

    /**
     * Right-item texts in left-item order, each followed by two spaces, built fresh on every
     * commit.
     */
    private String userChoice = "";
    /**
     * The first four true_result entries, each followed by two spaces, rebuilt in onStart.
     */
    private String rightAnswer = "";
    /**
     * Scratch value holding a decoded code while the commit walks the view's list.
     */
    private int number;
    private BtnBottomDialog dialog;
    private int lastID;   //最后一个Id

    /**
     * For each left item in order, the false_result index of the right item linked to it, with -1
     * meaning not linked; onStart sets exactly four entries.
     */
    List<Integer> results = new ArrayList<>();

    /**
     * Fields are set on the instance directly; onStart uses topicListBean unchecked, so create the
     * fragment here.
     */
    public static SpecialWordLineWord_09Fragment getInstance(TopicListBean topicListBean, int lastID) {
        SpecialWordLineWord_09Fragment fragment = new SpecialWordLineWord_09Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_line_word_09, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    int arr[] = {-1, -1};//提供两个盒子，用来接收选中的编号值

    @Override
    public void onStart() {
        super.onStart();
        // Both are reset because onStart may run again: results goes back to four unlinked slots,
        // and rightAnswer would otherwise keep growing.
        rightAnswer = "";
        results.clear();
        results.add(-1);//初始化
        results.add(-1);
        results.add(-1);
        results.add(-1);
        // The loop bound is results.size(), which is 4, so true_result must hold at least four
        // entries; entries "a","b","c","d" give "a  b  c  d  ".
        for (int i = 0; i < results.size(); i++) {
            rightAnswer = rightAnswer + topicListBean.getContent().getTrue_result().get(i) + "  ";
        }
        // 8 matches the eight item codes, 0 to 7, that taps pass to the view.
        myview.setLineNumber(8);

        /**左边的题面*/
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
        /**右边的题面*/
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.left_re_text1, R.id.left_re_text2, R.id.left_re_text3, R.id.left_re_text4, R.id.right_re_text1, R.id.right_re_text2, R.id.right_re_text3, R.id.right_re_text4, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_re_text1:
                // Left items pass even codes and right items odd ones, which lets the commit tell
                // the two sides apart in the pairs it reads back; the red mark stays until a pair
                // is complete.
                leftTv1.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(0);
                setLine();
                break;

            case R.id.left_re_text2:
                leftTv2.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(2);
                setLine();
                break;

            case R.id.left_re_text3:
                leftTv3.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(4);
                setLine();
                break;

            case R.id.left_re_text4:
                leftTv4.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(6);
                setLine();
                break;

            case R.id.right_re_text1:
                rightTv1.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(1);
                setLine();
                break;

            case R.id.right_re_text2:
                rightTv2.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(3);
                setLine();
                break;

            case R.id.right_re_text3:
                rightTv3.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(5);
                setLine();
                break;

            case R.id.right_re_text4:
                rightTv4.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(7);
                setLine();
                break;

            case R.id.btn_commit:
                userChoice = "";
                // The commit goes ahead only with exactly four pairs from the view; otherwise the
                // tap does nothing.
                List<String> list = myview.getList();
                if (list != null && list.size() == 4) {
                    // Resets every slot so links decoded by an earlier commit cannot fill a slot
                    // this time.
                    Collections.fill(results, -1);
                    for (int i = 0; i < list.size(); i++) {
                        // Each pair string is matched against the left codes, and stripping the
                        // left digit leaves the right code: "05" becomes "5", getlast maps 5 to
                        // index 2, and results[0] becomes 2, linking the first left item to the
                        // third right item.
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

                    // If any left item has no link, break leaves the switch without reporting
                    // anything.
                    if (results.contains(-1)) {
                        break;
                    }
                    // For results [2,0,3,1], userChoice holds false_result entries 2, 0, 3 and 1,
                    // each followed by two spaces, and is compared trimmed with rightAnswer.
                    for (int i = 0; i < results.size(); i++) {
                        userChoice = userChoice + topicListBean.getContent().getFalse_result().get(results.get(i)) + "  ";
                    }

                    LogUtil.getInstense().e("存入的答案 = " + userChoice);
                    LogUtil.getInstense().e("正确的答案 = " + rightAnswer);
                    if (userChoice.trim().equals(rightAnswer.trim())) {
                        if (lastID == topicListBean.getId()) {//如果最后一个题
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            LogUtil.getInstense().e("正确");
                            EventBus.getDefault().post(EventBusBean.getInstance(1));
                            userChoice = "";
                        }
                    } else {
                        // The wrong answer is reported trimmed, but the dialog below gets the
                        // untrimmed strings.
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
     * Maps the odd right-item codes 1, 3, 5 and 7 to right indices 0 to 3; any other value falls
     * back to 0.
     */
    private int getlast(int number) {
        if (number == 1) {
            return 0;
        } else if (number == 3) {
            return 1;
        } else if (number == 5) {
            return 2;
        } else if (number == 7) {
            return 3;
        }
        return 0;
    }

    /**
     * 如果line画了就执行默认灰色
     */
    private void setDefaultGround() {
        // Resets all eight items, not only the two in the pair just drawn.
        leftTv1.setBackgroundResource(R.drawable.shape_corner_5_gray);
        leftTv2.setBackgroundResource(R.drawable.shape_corner_5_gray);
        leftTv3.setBackgroundResource(R.drawable.shape_corner_5_gray);
        leftTv4.setBackgroundResource(R.drawable.shape_corner_5_gray);

        rightTv1.setBackgroundResource(R.drawable.shape_corner_5_gray);
        rightTv2.setBackgroundResource(R.drawable.shape_corner_5_gray);
        rightTv3.setBackgroundResource(R.drawable.shape_corner_5_gray);
        rightTv4.setBackgroundResource(R.drawable.shape_corner_5_gray);
    }

    /**
     * 画line  and  置空arr数组
     */
    private void setLine() {
        // Nothing is drawn until the second tap; until then the first code waits in arr[0].
        boolean isNotLine = (arr[0] != -1) & (arr[1] != -1);
        if (isNotLine) {
            myview.setLine(arr[0], arr[1]);
            setDefaultGround();
            arr[0] = -1;
            arr[1] = -1;
        }
    }

    /**
     * 将编号 值 ，放入数组
     *
     * @param values 编号
     */
    private void setValues(int values) {
        // Fills the first empty slot. A value that arrives when both slots are full is dropped,
        // but setLine empties a full pair straight after the tap that filled it.
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == -1) {
                arr[i] = values;
                return;
            }
        }
    }
}
