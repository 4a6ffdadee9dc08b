/*
 * Lets the user search for a class by code and move to a chosen one, using the same list and popup
 * layouts as the join screen. Pressing Enter posts the trimmed text as team_id to the search
 * endpoint, onSuccess parses the reply into mBean, and bindData lists its entries or shows the
 * empty view. Tapping an entry whose isIn_team flag is false opens a bottom popup relabelled 更换班级,
 * and its button posts team_id and name to the modify endpoint. Both replies arrive in onSuccess,
 * keyed by URL. A successful change posts an event, starts TabActivity and closes the popup held
 * in mCustomPopWindow.
 */
package com.meltavik.primaryeducation.student;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.TeamInfo;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.student.adapter.SearchClassTwoAdapter;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.MyEvent;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.pops.CustomPopWindow;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索班级-用于换班
 */
public class SearchClassTwoActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int setLayoutResourceID() {
        // This shares its layout with the join screen, so every @BindView id below must exist in
        // that layout too.
        return R.layout.activity_search_class;
    }

    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    /**
     * Rebuilt whenever a search returns at least one entry.
     */
    private SearchClassTwoAdapter mSearchClassAdapter;
    /**
     * Holds the latest parsed search reply. Taps on the list and the popup button index into it by
     * position at the moment they run.
     */
    private TeamInfo mBean;

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        barLayout.setBackgroundResource(R.color.white);
        titleBar.setLeftClickListener(this);
        // The Enter-key listener set up here is the only thing that starts a search.
        initSearch();
    }

    private void initSearch() {

        searchEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only key-down is handled, so a single Enter press sends one search rather than
                // two.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (i) {
                        //回车键
                        case KeyEvent.KEYCODE_ENTER:
                            // Trimmed text decides the branch: "  " becomes "", which triggers the
                            // prompt toast and no request.
                            if (!TextUtils.isEmpty(searchEdittext.getText().toString().trim())) {
                                searchTeam(searchEdittext.getText().toString().trim());
                            } else {
                                Toast.makeText(context, "请输入班号", Toast.LENGTH_SHORT).show();
                            }

                            break;
                        default:
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still processes the
                // key.
                return false;
            }
        });
    }

    /**
     * No initial load; the list stays empty until a search reply arrives.
     */
    @Override
    public void initData() {

    }

    /**
     * Puts the typed code in the team_id form field; the reply is handled by the search branch of
     * onSuccess.
     */
    private void searchTeam(String inviteCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("team_id", inviteCode);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/team/search_team/", params, this);
    }

    /**
     * Posts the selected entry's id and the entered name to the modify endpoint, and the reply is
     * handled in onSuccess.
     */
    private void changeTeam(String team_id, String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("team_id", team_id);
        params.put("name", name);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/team/modify_team/", params, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Reassigned on each accepted tap. The close button and a successful change dismiss whichever
     * popup it currently holds.
     */
    private CustomPopWindow mCustomPopWindow;


    @Override
    public void onSuccess(Response<String> response, String url) {
        // Each case must match the literal passed to post exactly, or the reply falls through the
        // switch and is ignored.
        switch (url) {
            case "http://203.0.113.10:80/team/search_team/":
                // When the reply reports failure, its body goes to BaseUtil.loadMsg and the
                // current list is left unchanged.
                if (BaseUtil.isSuccess(response.body())) {
                    String data = getDecrypt(response.body());
                    mBean = GsonUtil.GsonToBean(data, TeamInfo.class);
                    bindData();
                    Logger.e("获取搜索班级===" + data);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.10:80/team/modify_team/":
                if (BaseUtil.isSuccess(response.body())) {
                    String data = getDecrypt(response.body());
                    Logger.e("获取更换班级===" + data);
                    Intent intent = new Intent(this, TabActivity.class);
                    // After building the intent, a MyEvent carrying 15 is posted before
                    // TabActivity starts and the popup is dismissed. This activity is not
                    // finished.
                    EventBus.getDefault().post(new MyEvent(15));
                    startActivity(intent);
                    mCustomPopWindow.dissmiss();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // An empty list hides the RecyclerView and shows rlEmpty instead.
        if (mBean.getList().size() > 0) {
            mSearchClassAdapter = new SearchClassTwoAdapter(context, mBean.getList(), R.layout.item_search_class);
            mSearchClassAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, final int position) {
                    // Entries flagged isIn_team ignore the tap, so no popup opens for them.
                    if (mBean.getList().get(position).isIn_team()) {
                        return;
                    }
                    View contentView = LayoutInflater.from(context).inflate(R.layout.pop_search_class, null);
                    ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
                    TextView tvClass_pre = (TextView) contentView.findViewById(R.id.tv_class_pre);
                    TextView tvClassName = (TextView) contentView.findViewById(R.id.tv_class_name);
                    TextView tvClassNum = (TextView) contentView.findViewById(R.id.tv_class_num);
                    TextView tvJoinClass = (TextView) contentView.findViewById(R.id.tv_join_class);
                    TextView tvJoinClass2 = (TextView) contentView.findViewById(R.id.tv_join_class2);
                    // Both button labels are overwritten here, because the popup layout is shared
                    // with the join screen.
                    tvJoinClass.setText("更换班级");
                    tvJoinClass2.setText("更换班级");
                    final EditText etStudentName = (EditText) contentView.findViewById(R.id.et_student_name);


                    // Only the first character of the class name goes into the badge.
                    tvClass_pre.setText(mBean.getList().get(position).getName().substring(0, 1));
                    tvClassName.setText(mBean.getList().get(position).getName());
                    tvClassNum.setText("班号：" + mBean.getList().get(position).getId());


                    //创建并显示popWindow
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                            .setAnimationStyle(R.style.mypopwindow_anim_style_bottom)
                            .setView(contentView)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                            .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                            .setBgDarkAlpha(0.7f)//调整透明度
                            .create()
                            .showAtLocation(layoutBase, Gravity.BOTTOM, 0, 0);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCustomPopWindow.dissmiss();
                        }
                    });
                    // The name is read at tap time. An empty trimmed name shows a toast and sends
                    // nothing.
                    tvJoinClass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String name = etStudentName.getText().toString().trim();
                            if (StringUtils.isEmpty(name)) {
                                ToastUtil.showTextToast("请输入姓名");
                                return;
                            }
                            // mBean and position are read when the button is tapped, and the id is
                            // sent in its string form.
                            changeTeam(mBean.getList().get(position).getId() + "", name);
                        }
                    });

                }
            });
            // Assigning a new adapter replaces the previous search's entries.
            mRecyclerView.setAdapter(mSearchClassAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);

        } else {
            // Reached when the parsed list has 0 entries.
            mRecyclerView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }
}
