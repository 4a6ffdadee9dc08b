/*
 * A vertical LinearLayout that inflates a search bar above two areas that take turns being
 * visible: a tag cloud of hot searches and a list of live results. The owner fills them through
 * setData and setSearchData, and setRecycleviewGone switches back to the tags. User actions leave
 * through three listeners, each of which may be null and is checked before use. Typing reports
 * every edit for live lookup, Enter reports a final search, and a tap on a tag or result reports
 * the chosen keyword.
 */
package com.meltavik.primaryeducation.widget.searchviewui;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavik.primaryeducation.Bean.SearchResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.SearchNowAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture-book search box: hot searches as tags, live results while typing. Enter goes to
 * ICallBack, each edit to onselectBack.onNowSearchListener, a tapped tag or result to
 * onselectBack.onClickListener, the cancel text to bCallBack.
 */
public class SearchView extends LinearLayout {
    private ICallBack mCallBack;
    private bCallBack bCallBack;
    /**
     * The field and its interface share the name onselectBack. Inside this class, the name used in
     * an expression resolves to the field.
     */
    private onselectBack onselectBack;
    private final EditText etSearch;
    private final View clear;
    private final View hotLayout;
    private final TagFlowLayout flowLayout;
    private final RecyclerView recycleview;
    /**
     * Holds the latest results, so a click position indexes exactly what the adapter shows, even
     * if the caller later changes its own list.
     */
    private final List<SearchResultBean.ListBean> mDatas = new ArrayList<>();

    public interface onselectBack {
        /**
         * Gets a final keyword: a tapped hot tag's word or a tapped result's name.
         */
        void onClickListener(String keyword);

        /**
         * Gets the box text after every edit, including the empty text left by the clear button.
         */
        void onNowSearchListener(String keyword);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout's children here, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.widget_search_view, this);
        etSearch = (EditText) findViewById(R.id.search_edittext);
        clear = findViewById(R.id.item_clear_img);
        hotLayout = findViewById(R.id.ll_hot);
        flowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press gives one search. With
                // no search callback set, Enter is not consumed and passes on as a normal key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && mCallBack != null) {
                    String text = etSearch.getText().toString();
                    // Text made only of whitespace counts as empty and gets a toast instead of a
                    // search.
                    if (TextUtils.isEmpty(text.trim())) {
                        Toast.makeText(getContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        mCallBack.SearchAciton(text);
                    }
                    // Enter is consumed in both branches, so the EditText never receives it as
                    // typed input.
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text hides the clear button as INVISIBLE rather than GONE, so it keeps its
                // space and the box does not shift.
                clear.setVisibility(s.toString().trim().isEmpty() ? INVISIBLE : VISIBLE);
                if (onselectBack != null) {
                    // The untrimmed text is passed, so leading and trailing spaces reach the
                    // listener.
                    onselectBack.onNowSearchListener(s.toString());
                }
            }
        });
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and reports
                // "" to onNowSearchListener.
                etSearch.setText("");
            }
        });
        findViewById(R.id.back_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
            }
        });
    }

    /** Hot search words, shown as tags; a tap searches for the word. */
    public void setData(final List<String> datas) {
        flowLayout.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(getContext());
                // Padding is given in dp and converted to pixels here. With density 2, the values
                // 12 and 6 become 24 and 12 pixels; the int cast truncates any fraction.
                float d = getResources().getDisplayMetrics().density;
                tv.setText(s);
                tv.setTextColor(Color.parseColor("#666666"));
                tv.setBackgroundColor(Color.parseColor("#F1F5FA"));
                tv.setPadding((int) (12 * d), (int) (6 * d), (int) (12 * d), (int) (6 * d));
                return tv;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (onselectBack != null) {
                    // The position indexes the list passed to setData, which the listener keeps. A
                    // later change to that list changes which word a tap sends.
                    onselectBack.onClickListener(datas.get(position));
                }
                // Returning true marks the tag click as handled.
                return true;
            }
        });
    }

    /** Live results for the typed text, the matching part highlighted; replaces the hot tags. */
    public void setSearchData(List<SearchResultBean.ListBean> datas, String searchString) {
        // Cleared and refilled in place. An empty result therefore shows an empty list while the
        // hot tags stay hidden.
        mDatas.clear();
        mDatas.addAll(datas);
        // A new adapter is built on each call, bound to mDatas and given searchString for the
        // highlighting.
        SearchNowAdapter adapter = new SearchNowAdapter(getContext(), mDatas, R.layout.widget_search_item, searchString);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (onselectBack != null) {
                    onselectBack.onClickListener(mDatas.get(position).getName());
                }
            }
        });
        recycleview.setAdapter(adapter);
        recycleview.setVisibility(VISIBLE);
        hotLayout.setVisibility(GONE);
    }

    /** Hides the results and shows the hot tags again. */
    public void setRecycleviewGone() {
        // Reverses the two visibility changes made by setSearchData.
        recycleview.setVisibility(GONE);
        hotLayout.setVisibility(VISIBLE);
    }

    public void setOnclick(onselectBack onselectBack) {
        this.onselectBack = onselectBack;
    }

    public void setOnClickSearch(ICallBack iCallBack) {
        this.mCallBack = iCallBack;
    }

    public void setOnClickBack(bCallBack bCallBack) {
        this.bCallBack = bCallBack;
    }
}
