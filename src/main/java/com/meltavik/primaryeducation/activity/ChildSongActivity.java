/*
 * Shows a children's song screen made of a grid of song modules and a list of songs, both loaded
 * from the server. initData sends two POST requests, and both replies come back to onSuccess.
 * onSuccess tells them apart by request URL, checks that the reply succeeded, decrypts and parses
 * it, then fills that reply's own RecyclerView. A module tap opens SongListActivity for that
 * module. A song tap opens SongPlayingActivity with the song id, its position and the collected
 * song list. The "more" header opens SongListActivity with only a fixed title.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChildSongHomeBean;
import com.meltavik.primaryeducation.Bean.ChildSongModelBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ChildSongHomeAdapter;
import com.meltavik.primaryeducation.adapter.ChildSongModelAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 儿歌
 */
public class ChildSongActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {


    /**
     * These view fields are assigned by ChildSongActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and they are null before that.
     */
    CustomTitleBar titleBar;
    TextView headerTvMore;
    LinearLayout childSongMore;
    RecyclerView songRecyclerview;
    BounceScrollView itemDetailContainer;
    RecyclerView modeCyclerview;
    /**
     * This holds the parsed module reply. onItemClick indexes into its list, and that list is also
     * the one handed to the grid's adapter.
     */
    private ChildSongModelBean childSongModelBean;
    private String decrypt;
    private ChildSongHomeBean childSongHomeBean;
    /**
     * Each song-list reply's items are appended here. The whole list goes to the player as a
     * Serializable extra, and the cast works because ArrayList implements Serializable.
     */
    List<ChildSongHomeBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_child_song;
    }

    @Override
    public void initData() {
        // Both requests go out without waiting for each other. Each reply fills only its own
        // RecyclerView, so they can arrive in either order.
        getModel();
        getDataList();
    }

    private void getDataList() {
        // This request sends no parameters. onSuccess matches this exact URL string to pick its
        // branch, so both literals must stay identical.
        OkgoUtil.getInstance().post("http://203.0.113.44:80/english/children_song_list/", this);
    }

    private void getModel() {
        // The module request sends a subject and an id as form parameters.
        HashMap<String, String> map = new HashMap<>();

        map.put("subject", "英语");
        map.put("id", "8");

        // This URL must also match its case label in onSuccess character for character.
        OkgoUtil.getInstance().post("http://203.0.113.44:80/get_model/", map, this);
    }

    @Override
    public void initView() {
        // The title bar background and the status bar area both use the picture-book blue.
        titleBar.setRootColor(getResources().getColor(R.color.picture_book_blue));
        setUpBarColor(R.id.titleBar, R.color.picture_book_blue);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields and wires the "more" layout's click to onViewClicked.
        ButterKnife.bind(ChildSongActivity.this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The URL is mapped to a case number: 0 for modules, 1 for songs. Any other URL keeps -1,
        // so neither branch runs.
        int i = -1;
        switch (httpUrl) {
            case "http://203.0.113.44:80/english/children_song_list/":
                i = 1;
                break;
            case "http://203.0.113.44:80/get_model/":
                i = 0;
                break;
        }
        switch (i) {
            case 0:
                if (BaseUtil.isSuccess(response.body())) {
                    // The decrypted JSON is logged under a tag and then parsed into the module
                    // bean before the grid is built from it.
                    String decrypt = getDecrypt(response.body());
                    Logger.t("儿歌模块").e(decrypt);
                    childSongModelBean = GsonUtil.GsonToBean(decrypt, ChildSongModelBean.class);
                    bindSongModelData();

                } else {
                    // When the reply is not a success, its body is passed to loadMsg instead of
                    // being parsed.
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case 1:
                if (BaseUtil.isSuccess(response.body())) {
                    decrypt = getDecrypt(response.body());
                    Logger.t("儿歌首页数据").e(decrypt);
                    childSongHomeBean = GsonUtil.GsonToBean(decrypt, ChildSongHomeBean.class);
                    // Items are appended to mDatas before the list is bound, so the first tap
                    // already has the full list to send.
                    mDatas.addAll(childSongHomeBean.getList());
                    bindSongHomeData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }


    }

    private void bindSongHomeData() {
        // Every call builds a fresh adapter over the latest reply's list and shows it as a
        // vertical list.
        ChildSongHomeAdapter childSongHomeAdapter = new ChildSongHomeAdapter(context, childSongHomeBean.getList(), R.layout.item_home_child_song);
        songRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        songRecyclerview.setAdapter(childSongHomeAdapter);
        childSongHomeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, SongPlayingActivity.class);
                // The id comes from the latest reply at the tapped index. The position is sent as
                // well so the player can find the same song in mDatas. For example, tapping row 2
                // sends the third song's id and position 2.
                intent.putExtra("cs_id", childSongHomeBean.getList().get(position).getId());
                intent.putExtra("position", position);
                intent.putExtra("mDatas", (Serializable) mDatas);
                startActivity(intent);
            }
        });

    }

    private void bindSongModelData() {
        ChildSongModelAdapter childSongModelAdapter = new ChildSongModelAdapter(context, childSongModelBean.getList(), R.layout.item_child_song_model);
        // The grid has four columns, so eight modules fill two rows.
        modeCyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        modeCyclerview.setAdapter(childSongModelAdapter);
        // Taps in the grid go to this activity's onItemClick.
        childSongModelAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

        // This runs only for module-grid taps. It forwards the tapped module's position, type and
        // name.
        Intent intent = new Intent(context, SongListActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", childSongModelBean.getList().get(position).getType());
        intent.putExtra("name", childSongModelBean.getList().get(position).getName());
        startActivity(intent);
    }

    /**
     * The binding class calls this through a debounced listener on the "more" layout. Only a fixed
     * title extra is sent.
     */
    public void onViewClicked() {
        Intent intent = new Intent(context, SongListActivity.class);
        intent.putExtra("TITLE", "经典儿歌");
        startActivity(intent);
    }
}
