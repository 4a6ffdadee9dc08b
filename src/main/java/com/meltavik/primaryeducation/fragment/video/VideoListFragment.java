/*
 * Lists a video's chapters and lets the user switch between them. getInstance hands in the chapter
 * list. onCreateView binds views, registers with EventBus, takes the host activity and fills the
 * RecyclerView. Exactly one item carries the check flag: the first one at start, then whichever
 * open item was last clicked. A click on an open item tells the VideoPlayingActivity which index
 * to play. A click on a locked item shows a VipDialog instead. EventBusBean events mark the item
 * at their index as read, and the adapter redraws from the same list it shares with this fragment.
 */
package com.meltavik.primaryeducation.fragment.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.VideoPlayingBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.VideoPlayingActivity;
import com.meltavik.primaryeducation.adapter.VideoMenuAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_zhang)
    TextView tvZhang;

    Unbinder unbinder;
    List<VideoPlayingBean.ListBean> list;
    private VideoMenuAdapter videoMenuAdapter;
    private VideoPlayingActivity videoPlayingActivity;
    private ComfirmDialog dialog;

    public static VideoListFragment getInstance(List<VideoPlayingBean.ListBean> list) {
        VideoListFragment videoListFragment = new VideoListFragment();
        videoListFragment.list = list;
        return videoListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With no list the view is returned empty: nothing is registered with EventBus and no
        // adapter is created.
        if (list == null) {
            return view;
        }
        EventBus.getDefault().register(this);
        // The cast requires the host to be a VideoPlayingActivity; any other host throws
        // ClassCastException here.
        videoPlayingActivity = (VideoPlayingActivity) getActivity();
        BindData();
        return view;
    }

    private void BindData() {
        // Shows the chapter count, for example "共5章" for a five-item list.
        tvZhang.setText("共" + list.size() + "章");
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIs_check(false);
        }
        // Marks the first chapter as selected by default; an empty list throws
        // IndexOutOfBoundsException here.
        list.get(0).setIs_check(true);
        videoMenuAdapter = new VideoMenuAdapter(getContext(), list, R.layout.item_menu_video);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(videoMenuAdapter);
        videoMenuAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

        // Only items flagged open can be played; the others lead to the VIP dialog and leave the
        // selection as it was.
        if (list.get(position).isIs_open()) {
            // The activity receives the list position, so its own video list must use the same
            // order as this list.
            videoPlayingActivity.setVideoUrl(position);
            // All flags are cleared before one is set, so only the clicked item shows as checked.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIs_check(false);
            }
            list.get(position).setIs_check(true);
            videoMenuAdapter.notifyDataSetChanged();
        } else {
            VipDialog vipDialog = new VipDialog(getContext());
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.show();
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be refreshed directly. The event's message
     * field is used as a list index, and an out-of-range value throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        list.get(eventBusBean.message).setIs_read(true);
        videoMenuAdapter.notifyDataSetChanged();
    }
}
