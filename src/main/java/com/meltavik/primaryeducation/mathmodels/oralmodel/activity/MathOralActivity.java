/*
 * Runs a mental arithmetic drill: it loads a lesson's topics from the server, shows them one at a
 * time with an in-app key grid, grades each answer as it is typed, and posts the results after the
 * last topic. Each topic is one of three kinds, chosen from its first true result string: a
 * fraction, a comparison, or a plain answer, and each kind has its own input field and text
 * watcher. A watcher grades once the typed text reaches the expected length, records the topic id
 * as right or wrong, and calls nextTopic. After a short delay nextTopic either advances mIndex and
 * rebinds the views, or calls commit. A handler counts seconds while the screen is resumed; that
 * count goes out with the results, and a successful upload opens the result screen.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.oralmodel.adapter.NumKeyboardAdapter;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathOralResultBean;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathOralTestBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

//数学口算
public class MathOralActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Views below are bound by ButterKnife from the layout that setLayoutResourceID returns; the
     * stem, answer fields and keyboards among them are shown or hidden per topic kind.
     */
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_top_les)
    LinearLayout llTopLes;
    @BindView(R.id.btn_frtv_left)
    FlexibleRichTextView btnFrtvLeft;
    @BindView(R.id.btn_frtv_right)
    FlexibleRichTextView btnFrtvRight;
    @BindView(R.id.ll_btn_les)
    LinearLayout llBtnLes;
    @BindView(R.id.rl_big_than)
    RelativeLayout rlBigThan;
    @BindView(R.id.rl_equal)
    RelativeLayout rlEqual;
    @BindView(R.id.rl_small_than)
    RelativeLayout rlSmallThan;
    @BindView(R.id.ll_size_keybord)
    LinearLayout llSizeKeybord;
    /**
     * Grid of 12 keys built in initKeyboard; its taps reach onItemClick.
     */
    @BindView(R.id.number_keyboard)
    RecyclerView recyclerview;
    //课程名称
    private String mLesson_name;
    //   当前时间
    private int currentTime = 0;

    @BindView(R.id.top_frtv_left)
    FlexibleRichTextView topFrtvLeft;
    @BindView(R.id.top_frtv_right)
    FlexibleRichTextView topFrtvRight;
    @BindView(R.id.numerator_none)
    EditText numeratorNone;
    @BindView(R.id.denominator_none)
    EditText denominatorNone;
    @BindView(R.id.edt_size)
    EditText edtSize;
    @BindView(R.id.rl_number_keybord)
    RelativeLayout rlNumberKeybord;
    @BindView(R.id.edt_base_topic)
    EditText edtBaseTopic;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.numerator_root)
    LinearLayout numeratorRoot;
    @BindView(R.id.denominator_root)
    LinearLayout denominatorRoot;
    @BindView(R.id.fraction_root)
    LinearLayout fractionRoot;
    /**
     * Lesson id read from the intent and sent as lid both when loading topics and when posting
     * results.
     */
    private int mSelect_id;
    /**
     * Requested number of topics; the run ends when mIndex + 1 reaches this or the size of the
     * returned list, whichever comes first.
     */
    private int select_num;
    /**
     * Parsed topic list, null until the load succeeds; every watcher and grading method reads the
     * current topic from it through mIndex.
     */
    private MathOralTestBean mathOralTestBean;
    List<String> mDatas = new ArrayList<>();
    private MathOralResultBean mMathOralResultBean;
    /**
     * Zero-based index of the current topic; only nextTopic advances it, and the title shows it
     * plus one.
     */
    int mIndex = 0;
    String[] btnTemp = null;
    private boolean isNumerator = true;//分子分母标志
    /**
     * Routes keyboard taps: true sends them to the plain answer field, false to whichever fraction
     * field isNumerator selects.
     */
    private boolean isBaseTopic = true;//基础类题目
    /**
     * Set while an answer's move to the next topic waits, so that a second grading in that time,
     * such as a comparison button tapped twice, posts no second move.
     */
    private boolean isNextPosted;
    /**
     * Each add to ErrorTestID is paired with one add to ErrorTestAnswer, so index i of both lists
     * refers to the same topic.
     */
    private List<Integer> ErrorTestID = new ArrayList<>();//错误题目ID集合
    private List<Integer> TrueTestID = new ArrayList<>();//正确题目id集合
    private List<String> ErrorTestAnswer = new ArrayList<>();//答案集合
    /**
     * Expected numerator and denominator digits for the current fraction topic, filled by
     * getGradeAnswer; null before the first fraction topic, which both fraction watchers check
     * for.
     */
    private ArrayList<String> allSatisfyStr;
    private String sizeAnswer;
    private String topicAnswer;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_oral;
    }

    @Override
    public void initView() {

        initKeyboard();
        initListener();
        mSelect_id = getIntent().getIntExtra("select_id", 0);
        mLesson_name = getIntent().getStringExtra("lesson_name");
        select_num = getIntent().getIntExtra("select_num", 0);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        // mIndex is still 0 here, so for 20 requested topics the title reads 1/20题.
        titleBar.setMiddleTitle(mIndex + 1 + "/" + select_num + "题");
        topFrtvLeft.setTextSize(20);
        topFrtvRight.setTextSize(20);
        btnFrtvLeft.setTextSize(15);
        btnFrtvRight.setTextSize(15);
    }

    private void initKeyboard() {
        // Up to API level 10 the fields get no input type, so tapping them raises no system
        // keyboard; later levels keep the input type and take the other route below.
        if (Build.VERSION.SDK_INT <= 10) {

            numeratorNone.setInputType(InputType.TYPE_NULL);
            denominatorNone.setInputType(InputType.TYPE_NULL);
            edtSize.setInputType(InputType.TYPE_NULL);
            edtBaseTopic.setInputType(InputType.TYPE_NULL);

        } else {

            // Hides the soft keyboard for the window, and the reflective
            // setShowSoftInputOnFocus(false) calls let each field keep focus and a cursor without
            // opening it, so only the in-app key grid enters text. A failure to find or call the
            // method is only printed.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(numeratorNone, false);
                setShowSoftInputOnFocus.invoke(denominatorNone, false);
                setShowSoftInputOnFocus.invoke(edtSize, false);
                setShowSoftInputOnFocus.invoke(edtBaseTopic, false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        //数据
        mDatas.add("1");
        mDatas.add("2");
        mDatas.add("3");
        mDatas.add("0");
        mDatas.add("4");
        mDatas.add("5");
        mDatas.add("6");
        mDatas.add(".");
        mDatas.add("7");
        mDatas.add("8");
        mDatas.add("9");
        mDatas.add("X");

        // The 4-column grid lays the 12 labels out as rows 1 2 3 0, then 4 5 6 ., then 7 8 9 X, so
        // a tapped position is the index into mDatas; onItemClick treats index 11, the X, as
        // delete and the rest as characters to append.
        NumKeyboardAdapter numKeyboardAdapter = new NumKeyboardAdapter(context, mDatas, R.layout.item_num_keyboard);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerview.setAdapter(numKeyboardAdapter);
        numKeyboardAdapter.setOnItemClickListener(this);
    }

    private void initListener() {
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // onTouch receives every motion event, and the counter switches fraction input to the
        // numerator on every second one, which for a plain tap of down then up is the up;
        // returning false leaves the EditText's own touch handling in place.
        numeratorNone.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    touch_flag = 0;
                    isNumerator = true;
                    numeratorNone.setFocusable(true);
                    numeratorNone.setFocusableInTouchMode(true);
                    numeratorNone.requestFocus();
                    numeratorNone.setSelection(numeratorNone.getText().length());
                }
                return false;
            }
        });
        // Same counting as the numerator listener, but sets isNumerator to false so keyboard taps
        // go to the denominator.
        denominatorNone.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (touch_flag == 2) {
                    touch_flag = 0;
                    isNumerator = false;
                    denominatorNone.setFocusable(true);
                    denominatorNone.setFocusableInTouchMode(true);
                    denominatorNone.requestFocus();
                    denominatorNone.setSelection(denominatorNone.getText().length());
                }
                return false;
            }
        });
        numeratorNone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves focus to the denominator once the numerator is as long as the expected
                // numerator and the denominator is still empty; for an expected 3 over 4, typing 3
                // jumps over. Clearing the numerator gives length 0, shorter than any expected
                // part, so clearing never jumps.
                if (allSatisfyStr != null && s.length() == allSatisfyStr.get(0).length() && denominatorNone.getText().toString().length() == 0) {
                    isNumerator = false;
                    denominatorNone.setFocusable(true);
                    denominatorNone.setFocusableInTouchMode(true);
                    denominatorNone.requestFocus();
                    denominatorNone.setSelection(denominatorNone.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        denominatorNone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Grades only on fraction topics, and only when both fields are exactly as long as
                // their expected parts; for an expected 12 over 5, a numerator of 12 with a
                // denominator of 5 is graded, while 1 over 5 waits for more input.
                if (isGrade() && allSatisfyStr != null) {
                    if (editable.length() == allSatisfyStr.get(1).length() && numeratorNone.getText().toString().length() == allSatisfyStr.get(0).length() && denominatorNone.getText().toString().length() == allSatisfyStr.get(1).length()) {
                        // Each part must match its expected digits exactly, as a plain answer does,
                        // so a part typed as a lone decimal point is graded wrong.
                        if (numeratorNone.getText().toString().equals(allSatisfyStr.get(0)) && denominatorNone.getText().toString().equals(allSatisfyStr.get(1))) {
                            // Right answer: focus goes back to the numerator ready for the next
                            // fraction, and the topic counts as correct only if no earlier wrong
                            // attempt already put it in ErrorTestID.
                            imgRight.setVisibility(View.VISIBLE);
                            imgRight.setImageResource(R.mipmap.sds_84);
                            isNumerator = true;
                            numeratorNone.setFocusable(true);
                            numeratorNone.setFocusableInTouchMode(true);
                            numeratorNone.requestFocus();
                            numeratorNone.setSelection(0);
                            Logger.e("分子进来");
                            if(!TrueTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())&&!ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())){
                                TrueTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            }
                            nextTopic();
                        } else {

                            // Wrong answer: only a topic's first wrong answer is stored, written
                            // as a LaTeX fraction such as $\frac{1}{5}$. Both fields are then
                            // cleared for another try, which re-enters these watchers with empty
                            // text that matches no expected length.
                            isNumerator = true;
                            if (!ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
                                ErrorTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                                ErrorTestAnswer.add("$\\frac{" + numeratorNone.getText().toString().trim() + "}{" + denominatorNone.getText().toString().trim() + "}$");
                            }

                            numeratorNone.setText("");
                            denominatorNone.setText("");
                            numeratorNone.setFocusable(true);
                            numeratorNone.setFocusableInTouchMode(true);
                            numeratorNone.requestFocus();
                            numeratorNone.setSelection(0);
                            imgRight.setVisibility(View.VISIBLE);
                            imgRight.setImageResource(R.mipmap.sds_85);

                        }
                    }
                }
            }
        });

        edtSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Grades only comparison topics. The buttons replace the text with one symbol, so
                // for a one-character expected result such as > every tap is graded at once.
                if (isSize()) {
                    if (editable.length() ==mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0).length()) {
                        if(edtSize.getText().toString().equals(mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0))){
                            imgRight.setVisibility(View.VISIBLE);
                            imgRight.setImageResource(R.mipmap.sds_84);
                            Logger.e("比大小");

                            // A topic already answered wrong stays in ErrorTestID when a later tap
                            // is right; the right tap only moves on.
                            if(!TrueTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())&&!ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())){
                                TrueTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            }
                            nextTopic();
                        }else{
                            // Keeps the first wrong symbol as the stored answer, then clears the
                            // field, which calls this watcher again with empty text that matches
                            // no expected symbol.
                            if (!ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
                                ErrorTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                                ErrorTestAnswer.add(edtSize.getText().toString());
                            }
                            imgRight.setVisibility(View.VISIBLE);
                            imgRight.setImageResource(R.mipmap.sds_85);
                            edtSize.setText("");
                        }

                    }
                }
            }
        });
        edtBaseTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Grades as soon as the typed text is as long as the expected result, with no
                // confirm key; for an expected 12, typing 1 waits, and typing 13 is graded wrong
                // and cleared.
                if (editable.length() == mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0).length()) {
                    if(edtBaseTopic.getText().toString().equals(mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0))){
                        imgRight.setVisibility(View.VISIBLE);
                        imgRight.setImageResource(R.mipmap.sds_84);
                        Logger.e("加减乘除计算正确");
                        if(!TrueTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())&&!ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())){
                            TrueTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                        }
                        nextTopic();
                    }else{
                        // As with the other kinds, a topic's first wrong answer is recorded once,
                        // and the field is cleared for another try.
                        if (!ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
                            ErrorTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
                            ErrorTestAnswer.add(edtBaseTopic.getText().toString());
                        }
                        imgRight.setVisibility(View.VISIBLE);
                        imgRight.setImageResource(R.mipmap.sds_85);
                        edtBaseTopic.setText("");
                    }
                }
            }
        });
    }

    /**
     * true shows the digit grid and hides the comparison buttons; false does the reverse.
     */
    private void isShowNumberKeyBoard(boolean isshow) {
        if (isshow) {
            llSizeKeybord.setVisibility(View.GONE);
            rlNumberKeybord.setVisibility(View.VISIBLE);
        } else {
            llSizeKeybord.setVisibility(View.VISIBLE);
            rlNumberKeybord.setVisibility(View.GONE);
        }
    }

    /**
     * Each button replaces the comparison field's text with its single symbol, and that change
     * makes the comparison watcher grade.
     */
    @OnClick({R.id.rl_big_than, R.id.rl_equal, R.id.rl_small_than})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_big_than:
                edtSize.setText(">");
                break;
            case R.id.rl_equal:
                edtSize.setText("=");
                break;
            case R.id.rl_small_than:
                edtSize.setText("<");
                break;
        }
    }

    @Override
    public void initData() {
        // The lists are cleared before loading so a run starts with no recorded answers; the
        // response arrives in onSuccess with the endpoint it was posted to.
        ErrorTestID.clear();
        TrueTestID.clear();
        ErrorTestAnswer.clear();
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lid", mSelect_id + "");
        // Asks for select_num topics; fewer may come back, so nextTopic and btnBindData check the
        // list size as well.
        hashMap.put("topic_number", select_num + "");//  题目数量

        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_oral_lesson_topic/", hashMap, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The loading dialog opened by initData or commit is dismissed for either response before
        // the endpoint is matched.
        loadingDialog.dismiss();
        switch (httpUrl) {
            case "http://203.0.113.10:80/math/get_oral_lesson_topic/":
                // A successful body is passed through getDecrypt and parsed. An empty or missing
                // topic list closes the screen with a toast, so bindData runs only when there is
                // at least one topic.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("口算题目：" + decrypt);
                    mathOralTestBean = GsonUtil.GsonToBean(decrypt, MathOralTestBean.class);
                    if (mathOralTestBean.getTopic_list() != null && mathOralTestBean.getTopic_list().size() > 0) {
                        bindData();
                    } else {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/math/post_lesson_history/":
                // Upload succeeded: the result screen receives the correct count and a total of
                // TrueTestID plus ErrorTestID sizes, e.g. 8 and 10 with eight ids right and two
                // wrong or skipped, plus the parsed result bean; then this screen closes.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mMathOralResultBean = GsonUtil.GsonToBean(decrypt, MathOralResultBean.class);
                    Logger.e("提交数学口算：" + decrypt);
                    Intent intent = new Intent(this, MathOralResultActivity.class);
                    intent.putExtra("lid", mSelect_id);
                    intent.putExtra("true_topic_num", TrueTestID.size());
                    intent.putExtra("total_topic_num", TrueTestID.size() + ErrorTestID.size());
                    intent.putExtra("lesson_name", mLesson_name);
                    intent.putExtra("mMathOralResultBean", mMathOralResultBean);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // Picks the first topic's layout with the same checks, in the same order, as nextTopic.
        // Each show step runs before its set step, so topBindData's choice of showing the right
        // stem part is applied last. The comparison branch leaves isBaseTopic as it was because it
        // hides the digit grid.
        if (isGrade()) {
            isBaseTopic = false;
            showGrade();
            isShowNumberKeyBoard(true);
            setGrade();
        } else if (isSize()) {
            showSize();
            isShowNumberKeyBoard(false);
            setSize();
        } else {
            isBaseTopic = true;
            isShowNumberKeyBoard(true);
            showBaseTopic();
            setBaseTopic();
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Positions 0 to 10 append their label to the trimmed text, e.g. 1, then ., then 5 gives
        // 1.5; position 11 removes the last character if there is one. setText fires that field's
        // watcher, which may grade, and the cursor is then moved to the end.
        if (isBaseTopic) {
            if (position < 11) {
                String baseTopicStr = edtBaseTopic.getText().toString().trim();
                baseTopicStr += mDatas.get(position);
                edtBaseTopic.setText(baseTopicStr);
                Editable ea = edtBaseTopic.getText();
                edtBaseTopic.setSelection(ea.length());
            } else if (position == 11) {
                String baseTopicStr = edtBaseTopic.getText().toString().trim();
                if (baseTopicStr.length() > 0) {
                    baseTopicStr = baseTopicStr.substring(0, baseTopicStr.length() - 1);
                }
                edtBaseTopic.setText(baseTopicStr);
                Editable ea = edtBaseTopic.getText();
                edtBaseTopic.setSelection(ea.length());
            }
        } else {
            //分数
            if (isNumerator) {
                if (position < 11) {
                    String numeratorNoneStr = numeratorNone.getText().toString().trim();
                    numeratorNoneStr += mDatas.get(position);
                    numeratorNone.setText(numeratorNoneStr);
                    Editable ea = numeratorNone.getText();
                    numeratorNone.setSelection(ea.length());
                } else if (position == 11) {
                    String numeratorNoneStr = numeratorNone.getText().toString().trim();
                    if (numeratorNoneStr.length() > 0) {
                        numeratorNoneStr = numeratorNoneStr.substring(0, numeratorNoneStr.length() - 1);
                    }
                    numeratorNone.setText(numeratorNoneStr);
                    Editable ea = numeratorNone.getText();
                    numeratorNone.setSelection(ea.length());
                }
            } else {
                if (position < 11) {
                    String denominatorNoneStr = denominatorNone.getText().toString().trim();
                    denominatorNoneStr += mDatas.get(position);
                    denominatorNone.setText(denominatorNoneStr);
                    Editable ea = denominatorNone.getText();
                    denominatorNone.setSelection(ea.length());
                } else if (position == 11) {
                    String denominatorNoneStr = denominatorNone.getText().toString().trim();
                    if (denominatorNoneStr.length() > 0) {
                        denominatorNoneStr = denominatorNoneStr.substring(0, denominatorNoneStr.length() - 1);
                    }
                    denominatorNone.setText(denominatorNoneStr);
                    Editable ea = denominatorNone.getText();
                    denominatorNone.setSelection(ea.length());
                }
            }
        }
    }

    private void setGrade() {
        // allSatisfyStr must be refreshed before any fraction input for this topic, since both
        // fraction watchers read it.
        getGradeAnswer();
        //题干数据
        topBindData(mIndex);
        //btn数据
        btnBindData(mIndex);
    }

    private void setSize() {
        String answer = mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0);
        sizeAnswer = answer;
        //题干数据
        topBindData(mIndex);
        //btn数据
        btnBindData(mIndex);
    }

    private void setBaseTopic() {
        String answer = mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0);
        topicAnswer = answer;
        //题干数据
        topBindData(mIndex);
        //btn数据
        btnBindData(mIndex);
        edtSize.setVisibility(View.GONE);
        edtBaseTopic.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRightClick() {
        // Skipping records the current topic as wrong with an empty answer, unless it already has
        // a wrong entry, then advances as an answer does; a second skip during the wait adds
        // nothing and nextTopic ignores it.
        if (!ErrorTestID.contains(mathOralTestBean.getTopic_list().get(mIndex).getId())) {
            ErrorTestID.add(mathOralTestBean.getTopic_list().get(mIndex).getId());
            ErrorTestAnswer.add("");
        }
        nextTopic();

    }

    private void getGradeAnswer() {
        // StringUtils.getAllSatisfyStr is given the pattern \d+, and its first two entries are
        // used as the expected numerator and denominator text, so a fraction result must yield at
        // least two entries.
        allSatisfyStr = StringUtils.getAllSatisfyStr(mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0), "\\d+");
        Logger.e("分子：" + allSatisfyStr.get(0) + "分母：" + allSatisfyStr.get(1));
    }

    //判断是否是分数题目
    private boolean isGrade() {
        // A topic is a fraction topic when its first true result contains frac. Wherever both
        // checks are used, this one runs before isSize, so a result containing both frac and =
        // counts as a fraction.
        if (mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0).contains("frac")) {
            return true;
        }
        return false;
    }

    //判断是否是比大小题目
    private boolean isSize() {
        // Any of >, = or < in the first true result makes it a comparison topic; a result such as
        // 7 has none of them and falls to the plain kind.
        if (mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0).contains(">") || mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0).contains("=") || mathOralTestBean.getTopic_list().get(mIndex).getContent().getTrue_result().get(0).contains("<")) {
            return true;
        }
        return false;
    }


    private void btnBindData(int mIndex) {
        // Shows a preview of the next topic's stem, and hides it when the current topic is the
        // last one by list size or by select_num; with 5 topics, index 4 hides it.
        int btnIndex = mIndex + 1;
        if (btnIndex == mathOralTestBean.getTopic_list().size()) {
            llBtnLes.setVisibility(View.GONE);
            return;
        }
        if (btnIndex == select_num) {
            llBtnLes.setVisibility(View.GONE);
            return;
        }
        // The regex matches a literal backslash followed by square, splitting the stem at its
        // blank. Java drops trailing empty parts, so 3+4=\square gives one part, shown whole with
        // the right part hidden, while \square+2=5 gives an empty left part and +2=5. Each part is
        // wrapped in $ for LaTeX rendering.
        btnTemp = mathOralTestBean.getTopic_list().get(btnIndex).getContent().getStem().split("\\\\square");
        Logger.e("btnTemp" + btnTemp[0]);
        if (btnTemp.length == 1) {
            btnFrtvLeft.setText("$" + btnTemp[0] + "$");
            btnFrtvRight.setVisibility(View.GONE);
        }
        if (btnTemp.length == 2) {
            if (StringUtils.isEmpty(btnTemp[0])) {
                btnFrtvLeft.setText("");
            } else {
                btnFrtvLeft.setText("$" + btnTemp[0] + "$");
            }
            btnFrtvRight.setText("$" + btnTemp[1] + "$");
            btnFrtvRight.setVisibility(View.VISIBLE);
        }
    }

    String[] topTemp = null;

    private void topBindData(int mIndex) {
        // Splits the current topic's stem the same way as btnBindData; the guard returns when
        // mIndex is one past the end of the list.
        if (mIndex == mathOralTestBean.getTopic_list().size()) {
            return;
        }
        topTemp = mathOralTestBean.getTopic_list().get(mIndex).getContent().getStem().split("\\\\square");
        if (topTemp.length == 1) {
            topFrtvLeft.setText("$" + topTemp[0] + "$");
            topFrtvRight.setVisibility(View.GONE);
        }
        if (topTemp.length == 2) {
            if (StringUtils.isEmpty(topTemp[0])) {
                topFrtvLeft.setText("");
            } else {
                topFrtvLeft.setText("$" + topTemp[0] + "$");
            }
            topFrtvRight.setText("$" + topTemp[1] + "$");
            topFrtvRight.setVisibility(View.VISIBLE);
        }
    }

    private void commit() {
        // Sends the lesson id, the seconds counted by mHandler, and the three lists as strings
        // from GsonUtil.GsonString, putting null for an empty list. ErrorTestAnswer stays in
        // ErrorTestID order because every add to one is paired with an add to the other.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lid", mSelect_id + "");
        hashMap.put("time", currentTime + "");
        if (ErrorTestID != null && ErrorTestID.size() > 0) {
            hashMap.put("false_topic_id_list", GsonUtil.GsonString(ErrorTestID));
        } else {
            hashMap.put("false_topic_id_list", null);
        }
        if (ErrorTestAnswer != null && ErrorTestAnswer.size() > 0) {
            hashMap.put("false_topic_result_list", GsonUtil.GsonString(ErrorTestAnswer));
        } else {
            hashMap.put("false_topic_result_list", null);
        }
        if (TrueTestID != null && TrueTestID.size() > 0) {
            hashMap.put("true_topic_id_list", GsonUtil.GsonString(TrueTestID));
        } else {
            hashMap.put("true_topic_id_list", null);
        }
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/post_lesson_history/", hashMap, this);
    }

    private void nextTopic() {
        // Only one move may be pending; grading or skipping again during the wait returns here.
        if (isNextPosted) {
            return;
        }
        isNextPosted = true;
        // The 300 ms delay leaves the right or wrong mark visible briefly before the next topic
        // replaces it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isNextPosted = false;
                //最后一题了
                if ((mIndex + 1 == select_num) || (mIndex + 1 == mathOralTestBean.getTopic_list().size())) {
                    showToast("最后一个啦");
                    commit();
                    return;
                }
                // Each field is cleared before its set step, so its watcher sees empty text that
                // matches no expected length and grades nothing; for fraction topics the new
                // allSatisfyStr is loaded only after the clearing.
                mIndex += 1;
                titleBar.setMiddleTitle(mIndex + 1 + "/" + select_num + "题");
                imgRight.setVisibility(View.GONE);
                if (isGrade()) {
                    isBaseTopic = false;
                    showGrade();
                    isShowNumberKeyBoard(true);
                    numeratorNone.setText("");
                    denominatorNone.setText("");
                    setGrade();
                } else if (isSize()) {
                    showSize();
                    isShowNumberKeyBoard(false);
                    edtSize.setText("");
                    setSize();
                } else {
                    isBaseTopic = true;
                    showBaseTopic();
                    isShowNumberKeyBoard(true);
                    edtBaseTopic.setText("");
                    setBaseTopic();
                }
            }
        }, 300);
    }

    /**
     * Resets fraction input to start at the numerator and hides both single-line answer fields;
     * topBindData may show the right stem part again afterward.
     */
    private void showGrade() {
        fractionRoot.setVisibility(View.VISIBLE);
        edtSize.setVisibility(View.GONE);
        edtBaseTopic.setVisibility(View.GONE);
        topFrtvRight.setVisibility(View.GONE);
        isNumerator = true;
        numeratorNone.setFocusable(true);
        numeratorNone.setFocusableInTouchMode(true);
        numeratorNone.requestFocus();
        numeratorNone.setSelection(0);
    }

    private void showSize() {
        fractionRoot.setVisibility(View.GONE);
        edtSize.setVisibility(View.VISIBLE);
        edtBaseTopic.setVisibility(View.GONE);
        topFrtvRight.setVisibility(View.VISIBLE);
    }

    private void showBaseTopic() {
        fractionRoot.setVisibility(View.GONE);
        edtBaseTopic.setVisibility(View.VISIBLE);
        edtSize.setVisibility(View.GONE);
        topFrtvRight.setVisibility(View.GONE);
    }

    private void translationbtn(View llTopLes) {
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(llTopLes, "alpha", 1);
        objectAnimator4.setDuration(100);
        objectAnimator4.start();

        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(llTopLes, "translationY", 0);
        objectAnimator5.setDuration(100);
        objectAnimator5.start();

        imgRight.setVisibility(View.GONE);
    }

    private void translationTop(View llTopLes) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llTopLes, "translationY", -120);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(llTopLes, "alpha", 0);
        objectAnimator.setDuration(100);
        objectAnimator.start();
        objectAnimator2.setDuration(100);
        objectAnimator2.start();

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator mObjectAnimator3 = ObjectAnimator.ofFloat(llTopLes, "translationY", 120);
                mObjectAnimator3.setDuration(0);
                mObjectAnimator3.start();
                mObjectAnimator3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        translationbtn(llTopLes);
                    }
                });
            }
        });
    }

    //每秒累加一次答题用时
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 2 adds one second to currentTime and reposts itself a second later, so once
            // started it keeps counting until its pending message is removed.
            if (msg.what == 2) {
                currentTime++;
                mHandler.sendEmptyMessageDelayed(2, 1000);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Removing any pending tick before posting means a resume never starts a second chain of
        // ticks; the count carries on from its stored value.
        mHandler.removeMessages(2);
        mHandler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the ticks here keeps time spent paused out of the time that commit sends. Only
        // what-2 messages are removed, so a pending move posted by nextTopic on this handler still
        // runs.
        mHandler.removeMessages(2);
    }
}
