/*
 * Shows a matching exercise with three parts: the stem, a ConnectingView that pairs left items
 * built from the content's file paths with right items built from its false-result texts, and a
 * two-column list of correct pairs that stays hidden until revealed. The constructor restores any
 * saved answer string from Realm. It then builds both item lists and hands them to a
 * ConnectAdapter, whose verifyAnswer decides each pair. isFinishAnswer must run before
 * isMyAnswerRight, because only isFinishAnswer fills the selection map that isMyAnswerRight reads
 * to build the submitted string and set the result bean's correctness.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.Bean.ChineseResultBean;
import com.meltavik.primaryeducation.Bean.ConnectListBean;
import com.meltavik.primaryeducation.Bean.ConnectListBean1;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.OnlyTextAdapter;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.connectingView.ConnectAdapter;
import com.meltavik.primaryeducation.widget.connectingView.ConnectViewHolder;
import com.meltavik.primaryeducation.widget.connectingView.ConnectingView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 连词成句与填词题
 */
public class ConnectionWordView extends RelativeLayout {

    TextView tvStem;
    ConnectingView mConnect;
    LinearLayout llTrueAnswer;
    RecyclerView recyclerViewAnswer;
    private TextView tvParsing;
    private LinearLayout llParsing;

    private ChineseBeforeBean.TopicListBean topicListBean;
    private Context mContext;
    private boolean isParsing;
    private int mLessonID;
    private View mView;
    private ConnectAdapter<ConnectListBean> mConnectAdapter;
    private OnlyTextAdapter textAdapter;
    private List<String> mFalse_result;
    private List<ConnectListBean> mLeftDataList = new ArrayList<>();
    private List<ConnectListBean> mRightDataList = new ArrayList<>();
    private List<String> mTrue_result;
    private List<String> mAnswer_True_result;
    private List<String> mFile_path;
    private Map<Integer, Integer> mSelectMap;
    private Realm realm;
    private String myParsingResult="";

    String trueResult = "";
    String myResult = "";
    String postResult = "";
    private boolean isTrue;
    private int mId;
    private boolean isNext;
    private int lastID;

    ChineseResultBean mChineseResultBean=new ChineseResultBean();
    /**
     * The fields are assigned before initRealm and initView because the Realm key and every list
     * built in initView read topicListBean and mLessonID.
     */
    public ConnectionWordView(Context context, ChineseBeforeBean.TopicListBean topicListBean, boolean isParsing,int lessonID) {
        super(context);
        this.topicListBean = topicListBean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID=lessonID;
        initRealm();
        initView();
    }
    /**
     * 获取答题结果
     * @return
     */
    public ChineseResultBean getChineseResultBean() {
        // The id is set in initView, but the result string and correctness are filled only when
        // isMyAnswerRight runs.
        return mChineseResultBean;
    }

    public String getMyResult(){
        // Holds the string restored from Realm until isMyAnswerRight runs, which resets it to
        // empty.
        return myResult;
    }

    /**
     * 初始化Reaml
     */
    private void initRealm(){
        // Looks up the record under the lesson id, the text "after" and the topic id, so lesson 3
        // and topic 12 give the key "3after12". Only the first match is used, and the instance is
        // closed once its string has been read.
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> realmResults = realm.where(ChineseExitResultBean.class)
                .equalTo("key", mLessonID+"after"+topicListBean.getId()).findAll();
        if (realmResults.size() > 0) {
            myResult=realmResults.get(0).getResult();
        }
        realm.close();
    }
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attach set adds the layout to this view, so the lookups below find its
        // children.
        mView = inflater.inflate(R.layout.view_connection_word, this, true);
        tvStem = (TextView) mView.findViewById(R.id.tv_stem);
        mConnect = (ConnectingView) mView.findViewById(R.id.m_connect);
        llTrueAnswer = (LinearLayout) mView.findViewById(R.id.ll_true_answer);
        recyclerViewAnswer = (RecyclerView) mView.findViewById(R.id.recyclerView_answer);
        llParsing = (LinearLayout) mView.findViewById(R.id.ll_parsing);
        tvParsing = (TextView) mView.findViewById(R.id.tv_parsing);
        // The loop below reads these three lists by the same index, so the false and true results
        // need at least as many entries as the file paths or get throws.
        mFile_path = topicListBean.getContent().getFile_path();
        mTrue_result= topicListBean.getContent().getTrue_result();
        mFalse_result=topicListBean.getContent().getFalse_result();
        mChineseResultBean.setId(topicListBean.getId());
        //填词答案
        mAnswer_True_result=new ArrayList<>();
        // Each # in the stem is shown as a blank made of two underline characters.
        tvStem.setText(topicListBean.getContent().getStem().replace("#", "▁▁"));
        List<ConnectListBean1> arr = new ArrayList<>();
        for (int i = 0; i < mFile_path.size(); i++) {
            ConnectListBean1 connectListBean = new ConnectListBean1();
            connectListBean.setLeftId(i + 1);
            connectListBean.setLeftTitle(mFile_path.get(i));
            connectListBean.setRightTitle(mFalse_result.get(i));
            // The right id is the 1-based position in mFalse_result of this item's true text. The
            // loop does not break, so with duplicate texts the last match wins. Example: false
            // ["B","A"], true ["A","B"] gives item 1 a right id of 2.
            for (int j = 0; j < mFalse_result.size(); j++) {
                if (mFalse_result.get(j).equals(mTrue_result.get(i))) {
                    connectListBean.setRightId(j + 1);
                }
            }
            arr.add(connectListBean);
            // Each correct-answer row is the left text, four dashes, then the true text, so "a"
            // and "b" give "a----b".
            mAnswer_True_result.add(mFile_path.get(i)+"----"+mTrue_result.get(i));
        }
        // Left entries pass the right id found above as their fourth argument, which verifyAnswer
        // reads back through getRightId. Right entries take their own 1-based position, the same j
        // + 1 numbering the match used.
        for (int i = 0; i < arr.size(); i++) {
            //左侧数据设置状态
            mLeftDataList.add(new ConnectListBean(i + 1, arr.get(i).getLeftTitle(), i + 1,arr.get(i).getRightId()));
        }
        for (int i = 0; i < arr.size(); i++) {
            //右侧数据设置状态
            mRightDataList.add(new ConnectListBean(i + 1, arr.get(i).getRightTitle(), arr.get(i).getLeftId(),i + 1));
        }
        // arr is only a staging list, and clearing it drops the intermediate beans once both
        // display lists are filled.
        arr.clear();
        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_True_result, R.layout.item_only_text);
        //设置每行几个
        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewAnswer.setAdapter(textAdapter);
        showData();
    }

    private void showData() {
        // Both converters paint each item the same way: after verification green for a correct
        // pair and red for a wrong one, otherwise yellow when selected and grey when not.
        mConnectAdapter = new ConnectAdapter<ConnectListBean>(getContext(), mLeftDataList, mRightDataList, R.layout.item_conn_left, R.layout.item_conn_right) {
            @Override
            public void leftConvert(ConnectViewHolder holder, ConnectListBean t, int itemId, boolean isSelected, boolean isVerify, boolean isRight) {
                SuperTextView superTextView = holder.getView(R.id.m_text);
                superTextView.setText(t.getTitle());
                superTextView.setTextColor(0xFF333333);
                if (isVerify) {
                    //回答验证正确
                    //回答错误
                    superTextView.setSolid(isRight ? 0xFF008000 : 0xFFFF0000);
                } else {
                    //未选中，选中
                    superTextView.setSolid(Color.parseColor(isSelected ? "#FFD51C" :"#E6E7EB"));
                }
            }

            @Override
            public void rightConvert(ConnectViewHolder holder, ConnectListBean t, int itemId, boolean isSelected, boolean isVerify, boolean isRight) {
                SuperTextView superTextView = holder.getView(R.id.m_text);
                superTextView.setText(t.getTitle());
                superTextView.setTextColor(0xFF333333);
                if (isVerify) {
                    //回答验证正确
                    //回答错误
                    superTextView.setSolid(isRight ? 0xFF008000 : 0xFFFF0000);
                } else {
                    //未选中，选中
                    superTextView.setSolid(Color.parseColor(isSelected ? "#FFD51C" :"#E6E7EB"));
                }
            }

            @Override
            public boolean verifyAnswer(ConnectListBean leftItem, ConnectListBean rightItem, int leftItemId, int rightItemId) {
                //验证答题对错
                //leftItem 左侧选中的数据对象
                //rightItem 右侧选中的数据对象
                //return true 回答正确,false 回答错误
                return leftItem.getRightId() == rightItem.getId();
            }
        };
        mConnect.setAdapter(mConnectAdapter);
    }

    public void setIsBigQuestion(boolean isBigQuestion){
        if (isBigQuestion){
            tvStem.setVisibility(GONE);
        }else{
            tvStem.setVisibility(VISIBLE);
        }
    }

    //答题是否完成
    public boolean isFinishAnswer(){
        // This is the only place mSelectMap is assigned, so isMyAnswerRight depends on this
        // running first. The answer counts as finished once the map holds at least one entry per
        // true result.
        mSelectMap = mConnect.getSelectMap();
        return mSelectMap.size()>=mTrue_result.size();
    }

    public void setShowError(boolean isShowError){
    }
    //我的答案是否正确
    public boolean isMyAnswerRight() {
        // Verification runs first so that getRightNum below reflects the current pairs.
        mConnect.verifyAnswer();
        myResult="";
        postResult="";
        // Each selected value indexes mFalse_result, and the texts are joined with ^, leaving out
        // the separator after the key equal to size - 1. For example, if keys 0 and 1 map to 1 and
        // 0 and come back in that order, false ["B","A"] gives "A^B".
        for(Integer id : mSelectMap.keySet()) {
            if(id==mSelectMap.size()-1){
                postResult+= mFalse_result.get((int) mSelectMap.get(id));
            }else {
                postResult+= mFalse_result.get((int) mSelectMap.get(id))+"^";
            }
        }
        mChineseResultBean.setResult(postResult);
        // The answer is correct only when the count of right pairs equals the number of true
        // results.
        if (mConnect.getRightNum()==(mTrue_result.size())){
            mChineseResultBean.setIs_true(true);
            return true;
        }else{
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    //显示正确答案
    public void showTrueResult(){
        // The parsing block appears only when the parsing text is non-empty, while the
        // correct-pair list is always revealed.
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
        llTrueAnswer.setVisibility(VISIBLE);
    }
    //显示我的答案
    public void showMyParsingResult(){
    }

}
