/*
 * Shows a matching question with four words on the left and four on the right, which the user
 * joins with lines drawn on myview. Each tapped box records its slot number in arr through
 * setValues: left rows are 0, 2, 4 and 6, right rows are 1, 3, 5 and 7. Once two slots are held,
 * setLine has myview draw between them and resets the highlights. On commit the lines from
 * myview.getList are mapped into results, giving one right-row index per left row. The linked
 * right-hand words are then joined and compared with the joined true_result, and the outcome is
 * posted over EventBus as in the other question fragments.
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
import com.meltavik.primaryeducation.widget.BtnBottomDialog;
import com.meltavik.primaryeducation.widget.MyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 词语连词第9道题
 */
public class WordLineWord_09Fragment extends Fragment {

    @BindView(R.id.tv_top)
    TextView tvTop;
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
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.myview)
    MyView myview;

    /**
     * Bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Scratch value used while decoding each drawn line on commit.
     */
    private int number;
    /**
     * Emptied at the start of each commit and rebuilt from results.
     */
    private String userChoice = "";
    /**
     * The first four true_result entries, each followed by two spaces, rebuilt on each start.
     */
    private String rightAnswer = "";
    /**
     * Index is the left row (0-3), and the value is the false_result index of the right word
     * linked to it; -1 means that left row has no link yet.
     */
    List<Integer> results = new ArrayList<>();

    /**
     * 定义数组,用来存放按的一段点
     */
    int[] arr = {-1, -1};

    /**
     * 答错时弹出的提示框
     */
    private BtnBottomDialog dialog;


    private TopicListBean topicListBean;
    private int lastID;


    public static WordLineWord_09Fragment getInstance(TopicListBean topicListBean, int lastID) {
        WordLineWord_09Fragment wordLineWord_09Fragment = new WordLineWord_09Fragment();
        wordLineWord_09Fragment.topicListBean = topicListBean;
        wordLineWord_09Fragment.lastID = lastID;
        return wordLineWord_09Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_line_word_09, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Each start resets the answer and marks all four left rows as unlinked.
        rightAnswer = "";
        results.clear();
        results.add(new Integer(-1));
        results.add(new Integer(-1));
        results.add(new Integer(-1));
        results.add(new Integer(-1));
        // results holds exactly four entries here, so true_result must have at least four items.
        // Example: {"a","b","c","d"} gives "a  b  c  d  ".
        for (int i = 0; i < results.size(); i++) {
            rightAnswer += topicListBean.getContent().getTrue_result().get(i) + "  ";
        }

        myview.setLineNumber(8);
        // file_path supplies the left-hand texts. Only indexes 0-3 reach a box, and with fewer
        // than four entries the remaining boxes keep their old text.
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

        // false_result supplies the right-hand texts in the same way, so a right row's index
        // doubles as its false_result index on commit.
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
            case R.id.btn_commit:
                userChoice = "";
                // Grading only runs when exactly four lines have been drawn; otherwise the click
                // does nothing.
                List<String> list = myview.getList();
                if (list != null && list.size() == 4) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each branch matches a left slot digit to a row of results. Every copy of
                        // that digit is removed, the rest is parsed as the right slot, and getlast
                        // turns it into a row. Example: left slot 2 with a remainder that parses
                        // to 5 gives getlast 2, so results[1] becomes 2.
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

                    // A left row with no link leaves the answer incomplete, so the click does nothing.
                    if (results.contains(-1)) {
                        break;
                    }
                    //得出了答案的结果  集4个值
                    for (int i = 0; i < results.size(); i++) {
                        // Words are joined in left-row order with the same two-space separator as
                        // rightAnswer. The trimmed strings are equal only when every left row
                        // links to its true_result word.
                        userChoice += topicListBean.getContent().getFalse_result().get(results.get(i)) + "  ";
                    }

                    LogUtil.getInstense().e("存入的答案 = " + userChoice);
                    LogUtil.getInstense().e("正确的答案 = " + rightAnswer);
                    if (userChoice.trim().equals(rightAnswer.trim())) {
                        //正确的答案
                        if (lastID == topicListBean.getId()) {
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                            return;
                        }
                        LogUtil.getInstense().e("正确");
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                        // Cleared after a correct answer so no text carries over.
                        userChoice = "";
                    } else {
                        // A wrong answer is reported with the question id and the trimmed joined
                        // words, before going on or showing the dialog.
                        EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userChoice.trim()));
                        if (lastID == topicListBean.getId()) {
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            //错了，弹出一个Dialog
                            dialog = new BtnBottomDialog(userChoice, rightAnswer, topicListBean.getContent().getParsing(), false);
                            dialog.show(getFragmentManager(), "dialog");
                        }
                    }
                }
                break;
            // Right boxes use the odd slots 1, 3, 5 and 7. A tapped box stays red until a line is
            // drawn and setDefaultGround resets it.
            case R.id.right_re_text1: //1
                rightTv1.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(1);
                setLine();
                break;
            case R.id.right_re_text2://3
                rightTv2.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(3);
                setLine();
                break;
            case R.id.right_re_text3://5
                rightTv3.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(5);
                setLine();
                break;
            case R.id.right_re_text4://7
                rightTv4.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(7);
                setLine();
                break;

            // Left boxes use the even slots 0, 2, 4 and 6, marked and paired the same way as the
            // right boxes.
            case R.id.left_re_text1:// 0
                leftTv1.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(0);
                setLine();
                break;
            case R.id.left_re_text2:// 2
                leftTv2.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(2);
                setLine();
                break;
            case R.id.left_re_text3://4
                leftTv3.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(4);
                setLine();
                break;
            case R.id.left_re_text4://6
                leftTv4.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(6);
                setLine();
                break;
        }
    }

    /**
     * Maps right slots 1, 3, 5 and 7 to rows 0-3; any other value also gives 0.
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
        } else {
            return 0;
        }
    }

    //设置按钮默认背景
    private void setDefaultGround() {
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
     * 检查数组中是否已经积累了两个值
     */
    private void setLine() {
        // When both slots are held, the line is drawn and both are reset to -1, so the next tap
        // starts a new pair. The tap order does not matter.
        if (arr[0] != -1 & arr[1] != -1) {//当数组0号,1号小标位置存值,则划线,清空画线次数
            myview.setLine(arr[0], arr[1]);
            setDefaultGround();
            arr[0] = -1;
            arr[1] = -1;
        }
    }

    /**
     * 向数祖中传值
     *
     * @param values
     */
    private void setValues(int values) {
        // Fills the first empty slot. Every call is followed by setLine, which empties the array
        // once it is full, so a tap never finds both slots taken.
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == -1) {  //当数组为空的时候,吧值赋进去
                arr[i] = values;
                break;
            }
        }
    }
}
