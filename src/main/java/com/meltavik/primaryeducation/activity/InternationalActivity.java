/*
 * Presents a phonetic chart, parsed from the bundled phonetic.json, as a grouped four-column grid
 * whose groups collapse from their headers. Below it is a two-column list that opens and closes
 * from its own header. On first launch the activity parses word0.json and writes each record into
 * Realm in one transaction, then sets a preference flag so later launches skip the import. Chart
 * cells open StudySoundmarkActivity with the cell's htmlIndex and positions, and list items open
 * DoSoundmarkActivity with the tapped position; neither opens while offline. Audio and storage
 * permissions are requested from initView, and the grant and deny callbacks are empty.
 */
package com.meltavik.primaryeducation.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.PhoneticBean;
import com.meltavik.primaryeducation.Bean.RECORDSBean;
import com.meltavik.primaryeducation.Bean.RealmSoundMarkBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.InternationalList2Adapter;
import com.meltavik.primaryeducation.adapter.PhoneticAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.NetConnectUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class InternationalActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, GroupedRecyclerViewAdapter.OnChildClickListener, GroupedRecyclerViewAdapter.OnHeaderClickListener, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rv_International)
    RecyclerView rvList;
    @BindView(R.id.rv_International2)
    RecyclerView rvCompare;
    @BindView(R.id.img_gotext)
    ImageView imgGotext;
    /**
     * Kept so onChildClick can look up the htmlIndex of a tapped cell by group and child position.
     */
    private PhoneticBean phoneticBean;
    @BindView(R.id.iv_arraw)
    ImageView ivArraw;
    /**
     * Flipped by each header tap; it starts false, so the first tap shows the list and turns the
     * arrow 180 degrees.
     */
    private boolean isExpand;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.rl_collect_header)
    RelativeLayout rlCompareHeader;
    private PhoneticAdapter mAdapter;
    private InternationalList2Adapter internationalListAdapter;
    /**
     * Opened only by the first-run import, which is why onDestroy closes it only when it is
     * non-null.
     */
    private Realm realm;
    @BindView(R.id.img_go_exercise)
    ImageView imgGoExercise;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_international;
    }

    @Override
    public void initData() {
        String phonetic = StringUtils.getJson(context, "phonetic.json");
        Logger.t("国际音标").e(phonetic);
        phoneticBean = GsonUtil.GsonToBean(phonetic, PhoneticBean.class);


        // On the first call mAdapter is null and gets built from the parsed groups; on later calls
        // the existing adapter is only refreshed. The setAdapter call and the listeners below run
        // in both cases.
        if (mAdapter == null) {
            mAdapter = new PhoneticAdapter(this, phoneticBean.getData());
        } else {
            mAdapter.notifyDataChanged();
        }
        rvList.setAdapter(mAdapter);
        mAdapter.setOnChildClickListener(this);
        mAdapter.setOnHeaderClickListener(this);

        // A four-column grid; the grouped layout manager is handed the adapter so it can lay out
        // each group's header and children.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 4, mAdapter);
        rvList.setLayoutManager(gridLayoutManager);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the list moves, the go-to-text button slides 120 px right, and it slides
                // back to 0 once scrolling is idle; each change is a 200 ms animation. In the else
                // branch the inner idle check always holds.
                if (rvList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(imgGotext, "translationX", 120f);
                    objectAnimator1.setDuration(200);
                    objectAnimator1.start();
                } else {
                    if (rvList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(imgGotext, "translationX", 0f);
                        objectAnimator1.setDuration(200);
                        objectAnimator1.start();
                    }
                }
            }
        });

        // Fills the list with 29 empty strings, so it has 29 items although the strings themselves
        // carry no content.
        mDatas = new ArrayList<>();
        for (int i = 0; i < 29; i++) {
            mDatas.add("");
        }
        internationalListAdapter = new InternationalList2Adapter(context, mDatas, R.layout.item_international_list2);
        // Nested scrolling is off for this inner grid and it is kept unfocusable. Fixed size lets
        // the RecyclerView skip relayout when its adapter contents change.
        rvCompare.setLayoutManager(new GridLayoutManager(context, 2));
        rvCompare.setNestedScrollingEnabled(false);
        rvCompare.setHasFixedSize(true);
        rvCompare.setFocusable(false);
        rvCompare.setAdapter(internationalListAdapter);
        internationalListAdapter.setOnItemClickListener(this);

        rlCompareHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpand = !isExpand;
                if (isExpand) {
                    ivArraw.setRotation(180);
                    rvCompare.setVisibility(View.VISIBLE);
                } else {
                    rvCompare.setVisibility(View.GONE);
                    ivArraw.setRotation(0);
                }

                // The list visibility and the adapter's expand flag are changed together, and the
                // full refresh redraws every item for the new state.
                internationalListAdapter.setExpand(isExpand);
                internationalListAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    List<String> mDatas;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar, R.color.white);
        barLayout.setBackgroundResource(R.color.white);
        titleBar.setLeftClickListener(this);

        // The import runs synchronously on this thread before the permission request is made.
        initRealm();
        initPermissions();
    }

    /**
     * 申请音频权限 和 读写权限
     */
    private void initPermissions() {
        PermissionsUtil.requestPermission(MyApplication.getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {

            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {

            }
        }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Runs only while the RealmisFirst preference is true, which is also its default, so the
     * import happens on the first launch and stays skipped once the flag is written.
     */
    private void initRealm() {
        /**
         * 存储音标流程：
         * 1.解析本地音标文件，得到RealmSoundMarkBean对象
         * 2.执行transaction，循环添加每条音标记录
         * */

        if (SharedPreferencesUtil.getBoolean(context, "RealmisFirst", true)) {
            Logger.t("数据库存储").e("");
            String phonetic = StringUtils.getJson(context, "word0.json");
            RealmSoundMarkBean realmSoundMarkBean = GsonUtil.GsonToBean(phonetic, RealmSoundMarkBean.class);
            // This instance stays open in the field until onDestroy closes it.
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    // Each JSON record becomes a new Realm object with its id, Chinese word,
                    // English word, transcription and type copied across. All of them are written
                    // in the one transaction.
                    for (int i = 0; i < realmSoundMarkBean.getRECORDS().size(); i++) {
                            RECORDSBean recordsBean = realm.createObject(RECORDSBean.class);
                            recordsBean.setId(realmSoundMarkBean.getRECORDS().get(i).getId());
                            recordsBean.setWordCn(realmSoundMarkBean.getRECORDS().get(i).getWordCn());
                            recordsBean.setWordEn(realmSoundMarkBean.getRECORDS().get(i).getWordEn());
                            recordsBean.setPhoneticTranscription(realmSoundMarkBean.getRECORDS().get(i).getPhoneticTranscription());
                            recordsBean.setType(realmSoundMarkBean.getRECORDS().get(i).getType());
                    }
                    Logger.t("数据库存储").e("存储成功");
                }
            });

            // The flag is written only after executeTransaction returns, so if the import throws,
            // the flag stays true and the next launch tries again.
            SharedPreferencesUtil.putBoolean(context, "RealmisFirst", false);
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_gotext:
                startActivity(new Intent(context, WordList_2Activity.class));
                break;
        }
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

        // When offline only a toast is shown and no screen opens.
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }

        Intent intent = new Intent(context, StudySoundmarkActivity.class);
        // The group and child indexes reported by the grouped adapter are used straight into
        // phoneticBean, so it must hold the same data that mAdapter was built from.
        intent.putExtra("htmlIndex", phoneticBean.getData().get(groupPosition).getList().get(childPosition).getHtmlIndex());
        intent.putExtra("groupPosition", groupPosition);
        intent.putExtra("childPosition", childPosition);
        Logger.t("点击条目").e("groupPosition" + groupPosition + "  childPosition" + childPosition);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
        // The cast holds because only mAdapter registers this activity as header listener; each
        // tap toggles that group between expanded and collapsed.
        PhoneticAdapter phoneticAdapter = (PhoneticAdapter) adapter;
        if (phoneticAdapter.isExpand(groupPosition)) {
            phoneticAdapter.collapseGroup(groupPosition);
        } else {
            phoneticAdapter.expandGroup(groupPosition);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both adapters are refreshed on every resume, including the return from a study or
        // exercise screen.
        mAdapter.notifyDataChanged();
        internationalListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        Intent intent = new Intent(context, DoSoundmarkActivity.class);
        // Only the list position is passed to the exercise screen.
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
