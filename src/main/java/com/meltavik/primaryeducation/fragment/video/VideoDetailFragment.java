/*
 * Shows a video's synopsis text in a single TextView. getInstance stores the text on a field, and
 * onCreateView binds the view and copies that text in when it is present. Bindings are released in
 * onDestroyView.
 */
package com.meltavik.primaryeducation.fragment.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltavik.primaryeducation.R;

public class VideoDetailFragment extends Fragment {


    @BindView(R.id.tv_detail)
    TextView tvDetail;
    Unbinder unbinder;
    String synopsis;

    public static VideoDetailFragment getInstance(String synopsis) {
        VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
        videoDetailFragment.synopsis = synopsis;
        return videoDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With no synopsis, the TextView keeps whatever text the layout defines.
        if (synopsis != null) {
            tvDetail.setText(synopsis);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tvDetail and the other ButterKnife bindings so the destroyed view hierarchy is no
        // longer referenced by the fragment.
        unbinder.unbind();
    }
}
