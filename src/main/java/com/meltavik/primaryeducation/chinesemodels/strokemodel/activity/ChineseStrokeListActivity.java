/*
 * Lists the stroke-practice lessons of the current textbook in grouped rows, with a header built
 * from the book details kept in shared preferences. initData posts the book id; onSuccess keeps
 * the parsed reply in bean and gives its groups to the adapter. A tapped lesson either opens
 * ChineseStrokeActivity with its id or shows a VIP dialog, and that choice reads both preferences
 * and bean. The view fields are package-private so ChineseStrokeListActivity_ViewBinding can
 * assign them.
 */
package com.meltavik.primaryeducation.chinesemodels.strokemodel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.adapter.ChineseStrokeListAdapter;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.bean.ChineseStrokeListBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.HashMap;

public class ChineseStrokeListActivity extends BaseActivity implements PostCallBack {

    RadiusImageView chineseClassCover;
    TextView chineseClassType;
    TextView chineseClassGrade;
    RecyclerView recyclerView;
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    private ChineseStrokeListAdapter adapter;
    private int level;
    private ComfirmDialog dialog;
    /**
     * The last parsed reply; the click handler indexes into it, so taps work only after onSuccess
     * has set it.
     */
    private ChineseStrokeListBean bean;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_stroke_list;
    }

    @Override
    public void initView() {
        //修改背景颜色
        barLayout.setBackgroundResource(R.color.trans);
        setUpBarColor(R.id.titleBar, R.color.trans);
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // The cover path from preferences goes through ShortKeyUtil.getUrl before display; a
        // missing key gives an empty string.
        MyBitmapUtil.display(chineseClassCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(this,"CHINESE_HOME_BOOK_COVER","")));
        // The header reads "subject(publisher)"; with nothing stored it shows just "()".
        chineseClassType.setText(SharedPreferencesUtil.getString(this,"CHINESE_HOME_BOOK_SUBJECT","")+"("+SharedPreferencesUtil.getString(this,"CHINESE_HOME_BOOK_publishing","")+")");
        chineseClassGrade.setText(SharedPreferencesUtil.getString(this,"CHINESE_HOME_BOOK_NAME",""));
        adapter = new ChineseStrokeListAdapter(this);
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder,
                                     int groupPosition, int childPosition) {
                String bookId = SharedPreferencesUtil.getString(context,"CHINESE_HOME_BOOK_ID","");
                // A book flagged permanent under bookId+"BOOK_ISPERMANENT" opens every lesson,
                // whatever its open flag.
                if (SharedPreferencesUtil.getBoolean(context,bookId+"BOOK_ISPERMANENT",false)) {
                    // groupPosition picks the group in bean's list and childPosition picks the
                    // lesson within that group's lesson_list.
                    int cl_id = bean.getList().get(groupPosition).getLesson_list().get(childPosition).getId();
                    Intent intent = new Intent(ChineseStrokeListActivity.this,ChineseStrokeActivity.class);
                    intent.putExtra("cl_id",cl_id);
                    startActivity(intent);
                } else if(bean.getList().get(groupPosition).getLesson_list().get(childPosition).getOpen()==1) {
                    VipDialog vipDialog = new VipDialog(context);
                    vipDialog.setCanceledOnTouchOutside(false);
                    vipDialog.show();
                } else {
                    int cl_id = bean.getList().get(groupPosition).getLesson_list().get(childPosition).getId();
                    Intent intent = new Intent(ChineseStrokeListActivity.this,ChineseStrokeActivity.class);
                    intent.putExtra("cl_id",cl_id);
                    startActivity(intent);
                }


            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // The book id is sent as "cid"; it becomes an empty string if none was saved.
        hashMap.put("cid", SharedPreferencesUtil.getString(this,"CHINESE_HOME_BOOK_ID",""));
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_chinese_exercise/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog is dismissed before the status check, so it closes on failure replies too.
        loadingDialog.dismiss();
        // The raw body is checked before decryption; on failure it goes to BaseUtil.loadMsg and
        // bean keeps its previous value.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            bean = GsonUtil.GsonToBean(decrypt, ChineseStrokeListBean.class);
            bindData(bean);
        } else {
            BaseUtil.loadMsg(response.body());
        }

    }

    private void bindData(ChineseStrokeListBean bean) {
        adapter.setList(bean.getList());
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning from a lesson, the rows are redrawn from the list the adapter already
        // holds, with no new request.
        adapter.notifyDataChanged();
    }
}
