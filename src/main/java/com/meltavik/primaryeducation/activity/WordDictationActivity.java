/*
 * Lets the learner choose which words of a unit to dictate, then hands the chosen words to the
 * dictation screen. The words arrive in a sticky EventBusBean that fills word_list in
 * onGetStickyEvent, and initData expects that list to be filled already. initData then marks every
 * word checked, shows the words in a two-column grid, and keeps the title bar's count and its
 * select-all button in step with each word's is_check flag. The shuffle button reorders word_list
 * in place. The dictation button copies the checked words, posts them as a sticky
 * EventBusDictationBean and opens DictationDetailActivity.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventBusDictationBean;
import com.meltavik.primaryeducation.Bean.WordUnitBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.WordDictationAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordDictationActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.chaotic_word_tv)
    TextView chaoticWordTv;
    /**
     * True while every word is checked, so the right button reads "取消全选". onRightClick flips the
     * flag before applying it, which means a click from true unchecks all words.
     */
    public boolean all_is_check = true;
    @BindView(R.id.buttom_word_listen_tv)
    TextView buttomWordListenTv;
    @BindView(R.id.mrecyclerView)
    RecyclerView mrecyclerView;
    /**
     * Set to true whenever a grid item is tapped.
     */
    public boolean state_is_change;
    /**
     * Filtered copy posted to the dictation screen. It is rebuilt on each dictation click, so the
     * grid keeps its unchecked words.
     */
    private List<WordUnitBean.ListBean> word_list1;
    private WordDictationAdapter wordDictationAdapter;

    /**
     * The single list behind the adapter. Shuffling and check toggles change it in place, so each
     * change needs notifyDataSetChanged.
     */
    private List<WordUnitBean.ListBean> word_list = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_dictation;
    }

    @Override
    public void initData() {
        // Every word starts checked, matching all_is_check = true, and the title ends at the list
        // size, e.g. "已选择12个单词". With an empty list the title is not set here.
        for (int i = 0; i < word_list.size(); i++) {
            word_list.get(i).setIs_check(true);
            setMiddletitle(word_list);
        }
        wordDictationAdapter = new WordDictationAdapter(context, word_list, R.layout.item_list_word_dictation);
        mrecyclerView.setAdapter(wordDictationAdapter);
        mrecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        wordDictationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                state_is_change = true;
                // Unchecking any word means not all are selected. all_is_check becomes false, so
                // the next right click checks everything again.
                if (word_list.get(position).isIs_check()) {
                    titleBar.setRightTitle("全选");
                    // 右上角显示“全选”，下次点击应全部选中
                    all_is_check = false;
                    word_list.get(position).setIs_check(false);
                    setMiddletitle(word_list);
                } else {
                    word_list.get(position).setIs_check(true);
                    setMiddletitle(word_list);
                }

                // Here the counter counts checked words. For example, with 10 words, re-checking
                // the last unchecked one makes it 10, which restores "取消全选" and all_is_check =
                // true.
                noCheckNumber = 0;
                for (int i = 0; i < word_list.size(); i++) {
                    if (word_list.get(i).isIs_check()) {
                        noCheckNumber++;
                    }
                }
                if (noCheckNumber == word_list.size()) {
                    all_is_check = true;
                    titleBar.setRightTitle("取消全选");
                    titleBar.setMiddleTitle("已选择" + noCheckNumber + "个单词");
                }
                wordDictationAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Counts the checked words in the given list and writes that count into the middle title. This
     * keeps the title in step after any single toggle.
     */
    private void setMiddletitle(List<WordUnitBean.ListBean> word_list) {
        int choice = 0;
        for (int i = 0; i < word_list.size(); i++) {
            if (word_list.get(i).isIs_check()) {
                choice++;
            }
        }
        titleBar.setMiddleTitle("已选择" + choice + "个单词");
    }


    /**
     * Counter shared by onItemClick and onViewClicked. Each resets it before counting, and they
     * count opposite states.
     */
    private int noCheckNumber=0;
    @Override
    public void initView() {
        // Registering delivers any sticky EventBusBean already posted, which is how word_list gets
        // filled.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);

        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.chaotic_word_tv, R.id.buttom_word_listen_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chaotic_word_tv:
                // Check flags stay with their beans, so shuffling keeps the selection and only
                // changes the order.
                Collections.shuffle(word_list);
                wordDictationAdapter.notifyDataSetChanged();
                break;
            case R.id.buttom_word_listen_tv:
                // Works on a copy so that removing unchecked words below does not touch the grid's
                // list.
                word_list1 = new ArrayList<>();
                word_list1.addAll(word_list);
                noCheckNumber=0;
                for (int i = 0; i < word_list1.size(); i++) {
                    if (word_list1.get(i).isIs_check() == false) {
                        noCheckNumber++;
                    }
                }
                // Also true for an empty list (0 == 0), so an empty unit shows the toast instead
                // of opening the dictation screen.
                if (noCheckNumber==word_list1.size()){
                    ToastUtil.showTextToast("你还没选择拼写的单词哦");
                    return;
                }
                // The i-- re-examines the index after a removal, because the next element has
                // shifted into it. Example: for [A unchecked, B unchecked, C], removing A moves B
                // to 0, and i returns to 0 so B is checked too.
                for (int i = 0; i < word_list1.size(); i++) {
                    if (word_list1.get(i).isIs_check() == false) {
                        word_list1.remove(i);
                        i--;
                    }
                }

                // Posted sticky so DictationDetailActivity still receives the words when it
                // registers after this post.
                EventBus.getDefault().postSticky(EventBusDictationBean.getInstance(word_list1));
                Intent intent = new Intent(context, DictationDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Flips first, then applies the new state to every word. With an empty list the loop never
        // runs and the titles stay unchanged.
        all_is_check = !all_is_check;
        for (int i = 0; i < word_list.size(); i++) {
            if (all_is_check) {
                word_list.get(i).setIs_check(true);
                titleBar.setRightTitle("取消全选");
                titleBar.setMiddleTitle("已选择" + word_list.size() + "个单词");
            } else {
                word_list.get(i).setIs_check(false);
                titleBar.setRightTitle("全选");
                titleBar.setMiddleTitle("已选择" + 0 + "个单词");
            }
        }
        wordDictationAdapter.notifyDataSetChanged();

    }

    /**
     * 接收粘性事件，填充单词列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        // Fills only while the list is empty, so a second delivery of the sticky event does not
        // append duplicate words.
        if (word_list.isEmpty() || word_list.size() == 0) {
            word_list.addAll(eventBusBean.word_list);
        }
    }

    @Override
    protected void onPause() {
        // Stops event delivery once the activity leaves the foreground.
        EventBus.getDefault().unregister(this);
        super.onPause();

    }


}
