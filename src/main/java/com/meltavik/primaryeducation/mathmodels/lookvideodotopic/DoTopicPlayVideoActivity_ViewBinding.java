/*
 * Binds the player view and root layout of DoTopicPlayVideoActivity by id, failing if either is
 * missing or has the wrong type, and clears both fields on unbind.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class DoTopicPlayVideoActivity_ViewBinding implements Unbinder {
    private DoTopicPlayVideoActivity target;

    public DoTopicPlayVideoActivity_ViewBinding(DoTopicPlayVideoActivity target) {
        // Uses the window's decor view as the root searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    public DoTopicPlayVideoActivity_ViewBinding(DoTopicPlayVideoActivity target, View source) {
        this.target = target;

        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
        target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        DoTopicPlayVideoActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailPlayer = null;
        target.layoutBase = null;
    }
}
