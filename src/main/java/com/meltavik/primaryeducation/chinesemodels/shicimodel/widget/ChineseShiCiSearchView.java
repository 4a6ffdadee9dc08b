/*
 * A search widget built on LinearLayout. It inflates an input box, a clear icon, a back control, a
 * result list and an empty placeholder. Every edit is reported to onselectBack, and Enter with
 * non-blank text is reported to ICallBack. The host then pushes results through one of three
 * setSearch methods. Each of these refills its own list, installs a new adapter and wires item
 * clicks to open a detail screen. setOnclick must be called before the user types, because
 * afterTextChanged calls onselectBack directly.
 */
package com.meltavik.primaryeducation.chinesemodels.shicimodel.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity.IdiomsDetailActivity;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.adapter.IdiomsHotSearch2Adapter;
import com.meltavik.primaryeducation.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.activity.ChineseShiCiPlayingActivity;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.adapter.ChineseCategoryPoetryAdapter;
import com.meltavik.primaryeducation.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity.ChineseYueDuPlayingActivity;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.adapter.ChineseYueduListAdapter;
import com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.meltavik.primaryeducation.widget.searchviewui.ICallBack;
import com.meltavik.primaryeducation.widget.searchviewui.bCallBack;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChineseShiCiSearchView extends LinearLayout {
    private ICallBack mCallBack;
    private onselectBack onselectBack;

    private bCallBack bCallBack;
    private Context context;
    private EditText et_search;
    private ImageView item_clear_img;
    /**
     * Each of these three lists backs one result mode. They are cleared and refilled in place, so
     * the click handlers index the same contents the adapter shows.
     */
    List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> mDatas = new ArrayList<>();
    List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> chineseYueDulist = new ArrayList<>();
    List<IdiomsDetailsBean.ListBean> chineseHotSearchBean=new ArrayList<>();

    private TextView back_tv;

    private Float textSizeSearch;
    private int textColorSearch;
    private String textHintSearch;
    private int searchBlockHeight;
    private int searchBlockColor;
    private RecyclerView recycleview;
    private TagFlowLayout id_flowlayout;
    private RelativeLayout rlEmpty;

    /**
     * Without an AttributeSet, initAttrs is skipped, so textHintSearch stays null and the input
     * gets a null hint.
     */
    public ChineseShiCiSearchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ChineseShiCiSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initAttrs must run before init, because initView applies textHintSearch as the hint.
        initAttrs(context, attrs);
        init();
    }

    public ChineseShiCiSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    public void setSearchChineseYueDuData(List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> Datas, String searchString) {
        chineseYueDulist.clear();
        // Copies the results into this view's own list. A null Datas would throw from addAll.
        chineseYueDulist.addAll(Datas);
        // Shows the list and hides the empty placeholder before the new adapter is installed.
        setRecycleviewVisbility();

        ChineseYueduListAdapter chineseYueduListAdapter = new ChineseYueduListAdapter(context, chineseYueDulist, R.layout.item_chinese_yuedu_list);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(chineseYueduListAdapter);
        chineseYueduListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, ChineseYueDuPlayingActivity.class);
                // The whole result list and the tapped index are sent, so the reading screen knows
                // which of the results was chosen. The ArrayList is passed as a Serializable
                // extra.
                intent.putExtra("mDatas", (Serializable) chineseYueDulist);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    public void setSearchData(List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> Datas, String searchString) {
        mDatas.clear();
        mDatas.addAll(Datas);
        setRecycleviewVisbility();

        ChineseCategoryPoetryAdapter mChineseCategoryPoetryAdapter = new ChineseCategoryPoetryAdapter(context, mDatas, R.layout.item_chinese_category_poetry);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(mChineseCategoryPoetryAdapter);
        mChineseCategoryPoetryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, ChineseShiCiPlayingActivity.class);
                intent.putExtra("mDatas", (Serializable) mDatas);
                // Sends the tapped poem's id along with the full list and its position.
                intent.putExtra("id", mDatas.get(position).getId());
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }
    public void setSearchIdiomsData(List<IdiomsDetailsBean.ListBean> Datas, String searchString){
        chineseHotSearchBean.clear();
        chineseHotSearchBean.addAll(Datas);
        setRecycleviewVisbility();

        // Unlike the other two modes, the idioms adapter receives searchString.
        IdiomsHotSearch2Adapter idiomsHotSearchAdapter=new IdiomsHotSearch2Adapter(context,chineseHotSearchBean,R.layout.item_idioms_hot_search2,searchString);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(idiomsHotSearchAdapter);
        idiomsHotSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, IdiomsDetailActivity.class);
                // Only the idiom's id is sent to the detail screen.
                intent.putExtra("id", chineseHotSearchBean.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * The inverse of setRecycleviewVisbility: it hides the list and shows the empty placeholder.
     */
    public void setRecycleviewGone() {
        recycleview.setVisibility(GONE);
        rlEmpty.setVisibility(VISIBLE);
    }

    public void setRecycleviewVisbility() {
        recycleview.setVisibility(VISIBLE);
        rlEmpty.setVisibility(GONE);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.Search_View);
        // Falls back to 20 for the text size and 150 for the block height when the XML sets
        // neither.
        textSizeSearch = typedArray.getDimension(R.styleable.Search_View_textSizeSearch, 20);
        textColorSearch = typedArray.getColor(R.styleable.Search_View_textColorSearch, context.getResources().getColor(R.color.colorText));
        // May be null when the attribute is absent. It is applied as the input hint in initView.
        textHintSearch = typedArray.getString(R.styleable.Search_View_textHintSearch);
        searchBlockHeight = typedArray.getInteger(R.styleable.Search_View_searchBlockHeight, 150);
        searchBlockColor = typedArray.getColor(R.styleable.Search_View_searchBlockColor, context.getResources().getColor(R.color.white));
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle();
    }

    private void init() {
        initView();
        //键盘敲击事件
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching only ACTION_DOWN makes one Enter press fire once, not again on key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //监听到回车键时触发
                    if (mCallBack != null) {
                        // The check uses the trimmed text but passes the untrimmed text on. For
                        // example, "  静夜思 " is sent with its spaces.
                        if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                            mCallBack.SearchAciton(et_search.getText().toString());
                        } else {
                            // The empty-input toast appears only when a search callback is set.
                            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Returning false lets the EditText go on handling the key itself.
                return false;
            }
        });
        //输入框文本改变事件
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only for non-blank text. INVISIBLE keeps its space, so the
                // input does not shift.
                if (!et_search.getText().toString().trim().isEmpty()) {
                    //有内容
                    item_clear_img.setVisibility(VISIBLE);
                } else {
                    //没有内容
                    item_clear_img.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempName = et_search.getText().toString();
                // Fires after every edit, including the setText("") from the clear icon, so the
                // host also receives an empty string when the box is cleared.
                onselectBack.onNowSearchListener(tempName);
            }
        });
        //返回键的点击事件
        back_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping back does nothing until setOnClickBack has supplied a handler.
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
            }
        });
        //清空输入框内容事件
        item_clear_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the TextWatcher, which hides this icon and reports an
                // empty keyword.
                et_search.setText("");
            }
        });
    }

    /**
     * onNowSearchListener receives the full current text after each change.
     */
    public interface onselectBack {
        void onClickListener(String keyword);
        void onNowSearchListener(String keyword);
    }

    public void setOnclick(onselectBack onselectBack) {
        this.onselectBack = onselectBack;
    }

    private void initView() {
        // Inflates with this view as the root, so the layout's children become children of this
        // LinearLayout and the later findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.search_chinese_shici_layout, this);
        et_search = (EditText) findViewById(R.id.search_edittext);
        item_clear_img = (ImageView) findViewById(R.id.item_clear_img);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);

        // Uses the hint read by initAttrs, which is null when no attributes were given.
        et_search.setHint(textHintSearch);

        back_tv = (TextView) findViewById(R.id.back_tv);
    }

    /**
     * Without this handler, Enter neither searches nor shows the toast.
     */
    public void setOnClickSearch(ICallBack iCallBack) {
        this.mCallBack = iCallBack;
    }

    public void setOnClickBack(bCallBack bCallBack){
        this.bCallBack=bCallBack;
    }
}
