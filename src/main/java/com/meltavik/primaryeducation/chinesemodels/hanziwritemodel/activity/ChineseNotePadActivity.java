/*
 * Shows the characters saved in the local Realm database for one lesson as a six-column grid
 * grouped by character id, and lets the user select and delete them. The lesson comes from the
 * intent extra "lessonId", or -1 if it is missing. initDBData reloads the list each time: it
 * queries Realm, detaches the rows, groups them with changeShowData and passes the groups to the
 * adapter. The isEdit flag is shared by the title button, the grouping step and both delete
 * callbacks. True means the button reads "编辑" and the share bar shows; false means "取消" and the
 * delete bar shows.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.adapter.ChineseNotePadAdapter;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean.HanZiItem;
import com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean.HanZiItem1;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTextView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.ShareDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChineseNotePadActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tvRightTitle)
    CustomTextView tvRightTitle;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_delete_all)
    TextView tvDeletAll;
    private ChineseNotePadAdapter adapter;
    /**
     * Starts true, the browsing state. The title click toggles it and a successful delete sets it
     * back to true. It is also copied onto each item by changeShowData and by the toggle loop.
     */
    private boolean isEdit = true;
    private int lessonId;//课的id
    //用来显示的数据
    private List<HanZiItem> hanZiItems;
    /**
     * This list is the one the adapter displays. The child-click handler indexes it by group and
     * child position, so it must stay the same list that was last passed to adapter.setList.
     */
    private List<HanZiItem1> hanZiItemAll;
    //需要删除的数据的id的List
    private List<Long> deleteCids = new ArrayList<>();
    /**
     * Opened in initData and used only to start async transactions and reads; closed in onDestroy.
     */
    private Realm realm;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_note_pad;
    }

    @Override
    public void initView() {
        lessonId = getIntent().getIntExtra("lessonId",-1);
        // Binding must happen before any of the @BindView fields below are touched.
        ButterKnife.bind(this);
        barLayout.setBackgroundColor(Color.parseColor("#56B0F8"));
        //设置状态栏颜色
        setUpBarColor(R.id.titleBar, R.color.chinese_notebook_bg);
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                ChineseNotePadActivity.this.finish();
            }
        });
        tvRightTitle.setText("编辑");

        adapter = new ChineseNotePadAdapter(this);
        recyclerView.setAdapter(adapter);
        // A tap flips the selection flag only on the in-memory copy. Nothing is written to Realm,
        // and only the tapped holder's icon is redrawn instead of refreshing the whole list.
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, final int groupPosition, int childPosition) {

                boolean isselect = hanZiItemAll.get(groupPosition).getHanZiItems().get(childPosition).isIsselect();
                hanZiItemAll.get(groupPosition).getHanZiItems().get(childPosition).setIsselect(!isselect);
                holder.setBackgroundRes(R.id.iv_select_status, hanZiItemAll.get(groupPosition).getHanZiItems().get(childPosition).isIsselect() ? R.mipmap.note_pad_select : R.mipmap.note_pad_unselect);

            }
        });
        // Six columns per row; the grouped manager lets group headers span the full width.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 6, adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void initData() {
        // initDBData calls adapter.setList, so the adapter created in initView must already exist
        // when this runs.
        realm = Realm.getDefaultInstance();
        //从本地数据库获取相关数据
        initDBData();
    }

    private void initDBData() {
        //获取lessonId相关的数据
        RealmResults<HanZiItem> list = realm.where(HanZiItem.class).equalTo("lessonid", lessonId).findAll();
        // copyFromRealm returns unmanaged objects, so the setIsselect and setIsedit calls
        // elsewhere change only memory. Every reload starts with those flags as stored.
        hanZiItems = realm.copyFromRealm(list);
        //初始化数据
        hanZiItemAll = changeShowData(hanZiItems);

        adapter.setList(hanZiItemAll);
    }

    @OnClick({R.id.ll_share, R.id.tvRightTitle, R.id.tv_delete, R.id.tv_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                ShareDialog dialog2 = new ShareDialog();
                dialog2.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.tvRightTitle:
                // Flips the mode, stamps the new flag on every item in every group, then resets
                // the list so each cell redraws for the new mode.
                isEdit = !isEdit;
                tvRightTitle.setText(isEdit ? "编辑" : "取消");
                //是否显示取消删除栏
                rlDelete.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                llShare.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
                //修改所有的value
                for (int i = 0; i < hanZiItemAll.size(); i++) {
                    List<HanZiItem> hanZiItems1 = hanZiItemAll.get(i).getHanZiItems();
                    for (int j = 0; j < hanZiItems1.size(); j++) {
                        hanZiItems1.get(j).setIsedit(isEdit);
                    }
                }
                adapter.setList(hanZiItemAll);
                break;
            case R.id.tv_delete:
                // Gathers the cid of every selected item across all groups. When nothing is
                // selected it returns before any dialog appears.
                deleteCids.clear();
                for (int i = 0; i < hanZiItemAll.size(); i++) {
                    List<HanZiItem> hanZiItems1 = hanZiItemAll.get(i).getHanZiItems();
                    for (int j = 0; j < hanZiItems1.size(); j++) {
                        if (hanZiItems1.get(j).isIsselect()) {
                            deleteCids.add(hanZiItems1.get(j).getCid());
                        }
                    }
                }
                if (deleteCids.size() == 0)
                    return;
                ComfirmDialog dialog = new ComfirmDialog(this, "确定要删除吗");
                dialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The transaction runs on a background thread with its own Realm. It reads
                        // lessonId from this activity when it runs, and a copy of deleteCids taken here.
                        final List<Long> cidsToDelete = new ArrayList<>(deleteCids);
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (Long deleteCid : cidsToDelete) {
                                    // Each cid is matched within the current lesson only, so an
                                    // entry with the same cid in another lesson is not touched.
                                    RealmResults<HanZiItem> hanZiItem1 = realm.where(HanZiItem.class).equalTo("lessonid", lessonId).equalTo("cid", deleteCid).findAll();
                                    HanZiItem hanZiItem = hanZiItem1.get(0);
                                    hanZiItem.deleteFromRealm();
                                }
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // The flag is reset before initDBData because changeShowData
                                // copies isEdit onto every reloaded item. Doing it the other way
                                // round would reload the items still in editing mode.
                                isEdit = true;
                                Toast.makeText(ChineseNotePadActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                                initDBData();
                                tvRightTitle.setText(isEdit ? "编辑" : "取消");
                                //是否显示取消删除栏
                                rlDelete.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                                llShare.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                Toast.makeText(ChineseNotePadActivity.this, "删除失败", Toast.LENGTH_LONG).show();

                            }
                        });
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_delete_all:
                ComfirmDialog dialog1 = new ComfirmDialog(this, "确定要删除吗");
                dialog1.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the selective delete, this needs no selection. It removes every
                        // row of the lesson in one transaction.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                RealmResults<HanZiItem> all = realm.where(HanZiItem.class).equalTo("lessonid", lessonId).findAll();
                                all.deleteAllFromRealm();
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // As in the selective delete, the flag is reset before the reload
                                // so the rebuilt items come back in browsing mode.
                                isEdit = true;
                                Toast.makeText(ChineseNotePadActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                                initDBData();
                                tvRightTitle.setText(isEdit ? "编辑" : "取消");
                                //是否显示取消删除栏
                                rlDelete.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                                llShare.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
                            }
                        });
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
                break;
            default:
                break;
        }
    }

    /**
     * Groups items by getId. Group order follows HashSet iteration, not input order. For ids [5,
     * 7, 5] it yields a group 5 with the first and third items and a group 7 with the second. Each
     * group's word is taken from its first item. A group is never empty because its id came from
     * the list itself, so get(0) is safe. The loop also stamps the current isEdit onto every input
     * item.
     */
    private List<HanZiItem1> changeShowData(List<HanZiItem> hanZiItemList) {
        List<HanZiItem1> hanZiItem1s = new ArrayList<>();
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < hanZiItemList.size(); i++) {
            int id = hanZiItemList.get(i).getId();
            set.add(id);
        }
        List<Integer> commonIds = new ArrayList<>();
        commonIds.addAll(set);
        for (int i = 0; i < commonIds.size(); i++) {
            HanZiItem1 hanZiItem1 = new HanZiItem1();
            Integer commonid = commonIds.get(i);
            List<HanZiItem> newList = new ArrayList<>();
            for (int j = 0; j < hanZiItemList.size(); j++) {
                if (hanZiItemList.get(j).getId() == commonid) {
                    hanZiItemList.get(j).setIsedit(isEdit);
                    newList.add(hanZiItemList.get(j));
                }
            }
            hanZiItem1.setId(commonid);
            hanZiItem1.setWord(newList.get(0).getWord());
            hanZiItem1.setHanZiItems(newList);
            hanZiItem1s.add(hanZiItem1);
        }
        return hanZiItem1s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm stays null if the activity is destroyed before initData ran.
        if (realm != null) {
            realm.close();
        }
    }
}
