/*
 * Binds the role-play activity's views by resource id onto its fields and routes a click on the
 * voice-line image to the activity's onViewClicked. The constructor fills every field, and unbind
 * later clears them and detaches the listener. Each required lookup throws if its id is missing or
 * the view has the wrong type, and the error message names the field. Unbinding works once: a
 * second call throws IllegalStateException.
 */
package com.meltavik.primaryeducation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.NoSlideRecycleview;

public class TestRolePlayActivity_ViewBinding implements Unbinder {
  private TestRolePlayActivity target;

  /**
   * Keeps the image view that received the click listener, so that unbind can detach the listener
   * from that same view.
   */
  private View view2131231092;

  public TestRolePlayActivity_ViewBinding(TestRolePlayActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestRolePlayActivity_ViewBinding(final TestRolePlayActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.countdownreRoot = Utils.findRequiredViewAsType(source, R.id.countdownre_root, "field 'countdownreRoot'", RelativeLayout.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.spokenRecyclerView = Utils.findRequiredViewAsType(source, R.id.spoken_recyclerView, "field 'spokenRecyclerView'", NoSlideRecycleview.class);
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    // The view is found once as a plain View and then cast, so the same instance is stored in the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.img_voicLine, "field 'imgVoicLine' and method 'onViewClicked'");
    target.imgVoicLine = Utils.castView(view, R.id.img_voicLine, "field 'imgVoicLine'", ImageView.class);
    view2131231092 = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so onViewClicked runs once
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.reButtom = Utils.findRequiredViewAsType(source, R.id.re_buttom, "field 'reButtom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestRolePlayActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCountDown = null;
    target.countdownreRoot = null;
    target.tvMode = null;
    target.tvType = null;
    target.spokenRecyclerView = null;
    target.voicLine = null;
    target.imgVoicLine = null;
    target.reButtom = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep the
    // activity reachable through the anonymous listener.
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
  }
}
