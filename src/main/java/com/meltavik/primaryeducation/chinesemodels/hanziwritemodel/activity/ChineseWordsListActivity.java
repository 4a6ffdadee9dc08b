/*
 * Lists a book's characters grouped by lesson and opens HanziWriteActivity for a tapped character.
 * initData posts the book id from shared preferences, with this activity as the callback.
 * onSuccess decrypts and parses the reply and merges the lesson lists of all returned ListBean
 * entries into one new ListBean. bindRegisterData then stores that bean in wordList and hands its
 * lessons to the adapter. Child clicks read wordList.get(0) by group position, which lines up
 * because the adapter holds that same lesson list.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.adapter.ChineseWordsListAdapter;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean.ChineseAllWordInfoBean;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//汉字列表
public class ChineseWordsListActivity extends BaseActivity implements PostCallBack {
    /**
     * Null until the reply is bound; afterwards it holds exactly one ListBean that carries every
     * lesson.
     */
    private List<ChineseAllWordInfoBean.ListBean> wordList;
    /**
     * Holds the reply as parsed, before its lesson lists are merged.
     */
    private ChineseAllWordInfoBean bean;
    private RecyclerView recyclerView;
    private ChineseWordsListAdapter adapter;
    private CustomTitleBar titleBar;
    private ComfirmDialog dialog;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_words_main;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.findViewById(R.id.bar_layout).setBackgroundResource(R.color.bright_green);
        //设置状态栏颜色
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        TextView tvMiddle = titleBar.findViewById(R.id.tvMiddleTitle);
        // Falls back to an empty title when no book name is stored.
        tvMiddle.setText(SharedPreferencesUtil.getString(context, "CHINESE_HOME_BOOK_NAME", ""));
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        recyclerView = findViewById(R.id.rec);
        adapter = new ChineseWordsListAdapter(this);
        recyclerView.setAdapter(adapter);
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 6, adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // The permanent flag is read from shared preferences on every tap. A permanent
                // book opens any lesson without checking its open value.
                if (SharedPreferencesUtil.getBoolean(context, "BOOK_ISPERMANENT", false)) {
                    //永久的
                    ChineseAllWordInfoBean.ListBean.LessonListBean lessonListBean = wordList.get(0).getLesson_list().get(groupPosition);
                    Intent intent = new Intent(ChineseWordsListActivity.this, HanziWriteActivity.class);
                    intent.putExtra("lessonListBean", lessonListBean);
                    // Passes the tapped index within the lesson along with the whole lesson bean.
                    intent.putExtra("childPosition", childPosition);
                    startActivity(intent);
                } else {
                    //不是永久的时候，需要判断能不能点击
                    if (wordList.get(0).getLesson_list().get(groupPosition).getOpen() == 1) {
                        //VIP会员才能给开通
                        VipDialog vipDialog = new VipDialog(context);
                        vipDialog.setCanceledOnTouchOutside(false);
                        vipDialog.show();
                    } else {
                        ChineseAllWordInfoBean.ListBean.LessonListBean lessonListBean = wordList.get(0).getLesson_list().get(groupPosition);
                        Intent intent = new Intent(ChineseWordsListActivity.this, HanziWriteActivity.class);
                        intent.putExtra("lessonListBean", lessonListBean);
                        intent.putExtra("childPosition", childPosition);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        initLoading();
        //获取本节课的全部字的信息参数
        String getBooktListUrl = "http://203.0.113.44:80/chinese/get_all_word_info/";
        HashMap<String, String> mhashMap = new HashMap<>();
        // Sends an empty cid when no book id is stored. Version is fixed at "2".
        mhashMap.put("cid", SharedPreferencesUtil.getString(MyApplication.getContext(),"CHINESE_HOME_BOOK_ID",""));
        mhashMap.put("version", "2");
        OkgoUtil.getInstance().post(getBooktListUrl, mhashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The callback is shared by every request this activity makes, so the request URL selects
        // the handler. Only the word-info request is handled.
        switch (httpUrl) {
            case "http://203.0.113.44:80/chinese/get_all_word_info/":
                // The loading dialog closes before parsing, so it also closes when the reply turns
                // out to be empty.
                loadingDialog.dismiss();
                String decrypt = getDecrypt(response.body());
                Logger.t("数据返回:").e(decrypt);
                bean = GsonUtil.GsonToBean(decrypt, ChineseAllWordInfoBean.class);
                ChineseAllWordInfoBean chineseAllWordInfoBean = new ChineseAllWordInfoBean();
                List<ChineseAllWordInfoBean.ListBean> list = bean.getList();
                // A null or empty list leaves the grid unpopulated and wordList null.
                if (list == null || list.size() <= 0) return;
                List<ChineseAllWordInfoBean.ListBean.LessonListBean> lessonListBeans = new ArrayList<>();
                // Two ListBeans with 3 and 2 lessons become one list of 5 lessons, kept in order.
                // Group positions 0–4 then map straight onto it.
                for (int i = 0; i < list.size(); i++) {
                    ChineseAllWordInfoBean.ListBean listBean = list.get(i);
                    lessonListBeans.addAll(listBean.getLesson_list());
                }
                chineseAllWordInfoBean.setTotal(bean.getTotal());
                chineseAllWordInfoBean.setVersion(bean.getVersion());
                List<ChineseAllWordInfoBean.ListBean> list1 = new ArrayList<>();
                ChineseAllWordInfoBean.ListBean listBean = new ChineseAllWordInfoBean.ListBean();
                listBean.setLesson_list(lessonListBeans);
                list1.add(listBean);
                chineseAllWordInfoBean.setList(list1);
                bindRegisterData(chineseAllWordInfoBean);
                break;
        }
    }

    /**
     * Assumes a bean with at least one ListBean, which onSuccess always builds before calling
     * this.
     */
    private void bindRegisterData(ChineseAllWordInfoBean bean) {
        wordList = bean.getList();
        adapter.setList(wordList.get(0).getLesson_list());
    }
}
