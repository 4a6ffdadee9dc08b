/*
 * Plays sounds for pinyin comparison groups read from a bundled JSON asset. initView reads the
 * group index from the "id" string extra, and initData parses the JSON and lists that group's
 * items. initData relies on the id and mPlayManager set in initView. The previous and next arrows
 * move the index through 0..11 with wraparound and rebuild the adapter. Tapping a row or its
 * spelling plays an MP3 under pinyin/MP3 in the assets, and audio is stopped when the activity is
 * destroyed.
 */
package com.meltavik.primaryeducation.chinesemodels.pinyinmodel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.adapter.PinyinBiyibiAdapter;
import com.meltavik.primaryeducation.chinesemodels.pinyinmodel.bean.BiyibiBean;
import com.meltavik.primaryeducation.manager.MediaPlayManager;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class PinyinBiyibiActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView mRecyclerView;
    ImageView ivBeforeLetter;
    ImageView ivNextLetter;

    /**
     * Index into the outer list from getKey(). onViewClicked keeps it within 0..11.
     */
    private int id;
    private MediaPlayManager mPlayManager;
    private PinyinBiyibiAdapter mAdapter;
    private BiyibiBean mBiyibiBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_biyibi;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        mPlayManager = MediaPlayManager.getInstance(context);
        // Integer.parseInt throws NumberFormatException if the extra is missing or not numeric.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
    }

    @Override
    public void initData() {
        String json = StringUtils.getJson(context, "pinyin/JSON/biyibi.json");
        mBiyibiBean = GsonUtil.GsonToBean(json, BiyibiBean.class);
        // getKey().get(id) selects the item list for one group, which the adapter displays.
        mAdapter = new PinyinBiyibiAdapter(context, mBiyibiBean.getKey().get(id), R.layout.adapter_pinyin_biyibi);

        // A spelling tap plays the given path after the pinyin/MP3/ prefix.
        mAdapter.setTvSpellClickListener(new PinyinBiyibiAdapter.tvSpellClickListener() {
            @Override
            public void playAudio(String mediaPath) {
                mPlayManager.playAsset("pinyin/MP3/" + mediaPath);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Reads id when the click happens, so the sound comes from the group that is
                // currently shown.
                mPlayManager.playAsset("pinyin/MP3/" + mBiyibiBean.getKey().get(id).get(position).getSound());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Called by the binding class for both arrow views. Any other id falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_before_letter:
                // Steps back with wraparound: 0 becomes 11, and 5 becomes 4.
                if (id==0){
                    id=11;
                }else {
                    --id;
                }
                refreshAdapter();
                break;
            case R.id.iv_next_letter:
                // Steps forward with wraparound: 11 becomes 0, and 4 becomes 5.
                if (id==11){
                    id=0;
                }else {
                    ++id;
                }
                refreshAdapter();
                break;
        }
    }

    /**
     * Builds a fresh adapter for the new group and attaches both listeners again, because they
     * belong to the old adapter. This repeats the setup in initData.
     */
    private void refreshAdapter() {
        mAdapter = new PinyinBiyibiAdapter(context, mBiyibiBean.getKey().get(id), R.layout.adapter_pinyin_biyibi);

        mAdapter.setTvSpellClickListener(new PinyinBiyibiAdapter.tvSpellClickListener() {
            @Override
            public void playAudio(String mediaPath) {
                mPlayManager.playAsset("pinyin/MP3/" + mediaPath);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                mPlayManager.playAsset("pinyin/MP3/" + mBiyibiBean.getKey().get(id).get(position).getSound());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so audio does not continue after the screen closes.
        mPlayManager.stopAudio();
    }
}
