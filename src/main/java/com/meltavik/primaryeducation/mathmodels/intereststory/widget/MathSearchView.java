/*
 * Composite search widget that inflates a search box, a back text, a clear icon, a result list and
 * an empty placeholder into itself, and routes user input to listeners set from outside. Pressing
 * Enter hands the query to the ICallBack, every text edit is forwarded live to the onselectBack
 * listener, and the back text calls the bCallBack. Results come back through
 * setMathStorySearchData, which fills and shows the list, while setRecycleviewGone switches to the
 * empty placeholder.
 */
package com.meltavik.primaryeducation.mathmodels.intereststory.widget;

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
import com.meltavik.primaryeducation.mathmodels.intereststory.MathStoryDetailActivity;
import com.meltavik.primaryeducation.mathmodels.intereststory.adapter.MathStoryAdapter;
import com.meltavik.primaryeducation.mathmodels.intereststory.bean.MathStoryListBean;
import com.meltavik.primaryeducation.widget.searchviewui.ICallBack;
import com.meltavik.primaryeducation.widget.searchviewui.bCallBack;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MathSearchView extends LinearLayout{

    private EditText et_search;
    private ICallBack mCallBack;
    private bCallBack bCallBack;
    private Context context;


    private TextView back_tv;
    private int textColorSearch;
    private Float textSizeSearch;
    private String textHintSearch;
    private RecyclerView recycleview;
    private RelativeLayout rlEmpty;
    /**
     * Holds the current results; it is shared with the adapter and read by the item click handler
     * to find the tapped story.
     */
    List<MathStoryListBean.ListBean> mDatas = new ArrayList<>();
    private int searchBlockHeight;
    private int searchBlockColor;
    private TagFlowLayout id_flowlayout;
    private ImageView item_clear_img;
    /**
     * This constructor skips initAttrs, so the hint and the other styled values stay at their
     * field defaults.
     */
    public MathSearchView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public MathSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initAttrs(context,attrs);
        init();
    }



    public MathSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initAttrs(context,attrs);
        init();
    }



    /**
     * Copies the given results into mDatas after clearing earlier ones, shows the list instead of
     * the placeholder, and attaches a fresh MathStoryAdapter and layout manager on each call. A
     * tap opens MathStoryDetailActivity with the tapped story's id under the "id" extra.
     */
    public void setMathStorySearchData(List<MathStoryListBean.ListBean> datas, String searchString) {
        mDatas.clear();
        mDatas.addAll(datas);
        setRecycleviewVisbility();
        MathStoryAdapter mathStoryAdapter = new MathStoryAdapter(context,mDatas, R.layout.item_chinese_yuedu_list);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(mathStoryAdapter);
        mathStoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, MathStoryDetailActivity.class);
                intent.putExtra("id",mDatas.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Hides the result list and shows the empty placeholder; setRecycleviewVisbility does the
     * reverse, and setMathStorySearchData calls that one itself.
     */
    public void setRecycleviewGone(){
        recycleview.setVisibility(GONE);
        rlEmpty.setVisibility(VISIBLE);
    }

    public void setRecycleviewVisbility(){
        recycleview.setVisibility(VISIBLE);
        rlEmpty.setVisibility(GONE);
    }
    private void initAttrs(Context context,AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Search_View);// 获取我们定义的所有属性
        // Unset attributes fall back to defaults: text size 20, colour colorText, block height
        // 150, block colour white, and a null hint.
        textSizeSearch = a.getDimension(R.styleable.Search_View_textSizeSearch, 20);
        int colorResult = context.getResources().getColor(R.color.colorText);
        textColorSearch = a.getColor(R.styleable.Search_View_textColorSearch,colorResult);
        textHintSearch = a.getString(R.styleable.Search_View_textHintSearch);
        searchBlockHeight = a.getInteger(R.styleable.Search_View_searchBlockHeight,150);
        int resultColor = context.getResources().getColor(R.color.white);
        searchBlockColor = a.getColor(R.styleable.Search_View_searchBlockColor,resultColor);
        // The TypedArray is handed back here, so every attribute value must already be copied into
        // a field.
        a.recycle();
    }
    private void init()
    {
        // initView must run first, since the listeners below are attached to the views it looks
        // up.
        initView();
        et_search.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event){
                // 监听回车/完成键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    // Only an Enter key-down is handled, and only when a search callback is set; a
                    // query blank after trimming shows a toast, while a non-blank one is passed
                    // untrimmed, e.g. "  add " is sent with its spaces.
                    if(mCallBack != null)
                    {
                        if (!TextUtils.isEmpty(et_search.getText().toString().trim())){
                            mCallBack.SearchAciton(et_search.getText().toString());
                        }else {
                            Toast.makeText(context,"请输入搜索内容",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the edit box's default
                // handling still runs.
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows whenever the trimmed text is non-empty; INVISIBLE keeps its
                // layout space, so the box does not shift.
                if (!et_search.getText().toString().trim().isEmpty()){
                    item_clear_img.setVisibility(VISIBLE);
                }else {
                    item_clear_img.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempName = et_search.getText().toString();
                // Every change is forwarded, including the empty string after the clear icon is
                // tapped, so setOnclick needs to be called before the text can change.
                onselectBack.onNowSearchListener(tempName);
            }
        });

        back_tv.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                if(bCallBack != null)
                {
                    bCallBack.BackAciton();
                }
            }
        });
        item_clear_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides this icon and reports an
                // empty query.
                et_search.setText("");
            }
        });
    }

    private onselectBack onselectBack;
    public void setOnclick(onselectBack onselectBacks){
        this.onselectBack = onselectBacks;
    }



    public interface onselectBack{
        void onClickListener(String tempName);
        void onNowSearchListener(String tempName);
    }
    private void initView()
    {
        // Inflating with this widget as root attaches the layout's children to it, so the
        // findViewById calls below search its own subtree.
        LayoutInflater.from(context).inflate(R.layout.search_math_story_layout, this);
        et_search = (EditText) findViewById(R.id.search_edittext);
        item_clear_img = (ImageView) findViewById(R.id.item_clear_img);
        recycleview = findViewById(R.id.recycleview);
        rlEmpty = findViewById(R.id.rl_empty);

        // textHintSearch must already be read by initAttrs at this point, which is why the two
        // attribute constructors call it before init.
        et_search.setHint(textHintSearch);
        back_tv = (TextView) findViewById(R.id.back_tv);
    }
    /**
     * 设置搜索触发时的事件监听器
     */
    public void setOnClickSearch(ICallBack mCallBack)
    {
        // Read by the Enter-key handler; without it Enter does nothing, not even the empty-query
        // toast.
        this.mCallBack = mCallBack;
    }

    /**
     * 设置返回事件监听器
     */
    public void setOnClickBack(bCallBack bCallBack)
    {
        // Without this listener the back text ignores clicks.
        this.bCallBack = bCallBack;
    }
}
