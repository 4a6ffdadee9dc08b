// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.soundmark.exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.meltavik.primaryeducation.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SoundmarkFragment_ViewBinding implements Unbinder {
  private SoundmarkFragment target;

  /**
   * These eight view fields keep the clickable views, in binding order, so unbind can clear their
   * listeners. Views bound without a handler have no entry here.
   */
  private View view2131427640;

  private View view2131427985;

  private View view2131427950;

  private View view2131427947;

  private View view2131427948;

  private View view2131427925;

  private View view2131428210;

  private View view2131428211;

  /**
   * Runs on the UI thread against the inflated layout. Eight views get a click handler and seven
   * are plain fields. Each lookup is required: a missing id, or a view of another class, throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public SoundmarkFragment_ViewBinding(final SoundmarkFragment target, View source) {
    this.target = target;

    View view;
    // The three sound images are bound first. Every one of the eight handlers calls the same
    // onViewClicked(View), which has to branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    view2131427640 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been handed
    // on. Rapid taps on one image therefore do not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_record_sound, "field 'imgPlayRecordSound' and method 'onViewClicked'");
    target.imgPlayRecordSound = Utils.castView(view, R.id.img_play_record_sound, "field 'imgPlayRecordSound'", ImageView.class);
    view2131427985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_record_sound, "field 'imgRecordSound' and method 'onViewClicked'");
    target.imgRecordSound = Utils.castView(view, R.id.img_record_sound, "field 'imgRecordSound'", ImageView.class);
    view2131427950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDetail is bound between clickable views but gets no handler, so it is not stored for
    // unbind.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131427947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131427948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // voicLine is a VoiceLineView from an outside library and is also clickable. The cast throws
    // IllegalStateException if the layout uses another class for this id.
    view = Utils.findRequiredView(source, R.id.voicLine, "field 'voicLine' and method 'onViewClicked'");
    target.voicLine = Utils.castView(view, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    view2131427925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // videoview is only assigned here. unbind merely nulls this field and does not stop or release
    // the player.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.tv_left_tittle, "field 'tvLeftTittle' and method 'onViewClicked'");
    target.tvLeftTittle = Utils.castView(view, R.id.tv_left_tittle, "field 'tvLeftTittle'", TextView.class);
    view2131428210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_tittle, "field 'tvRightTittle' and method 'onViewClicked'");
    target.tvRightTittle = Utils.castView(view, R.id.tv_right_tittle, "field 'tvRightTittle'", TextView.class);
    view2131428211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLeft and viewRight use the untyped lookup, so they only need to exist; any View subclass
    // is accepted.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.tvVoicLine = Utils.findRequiredViewAsType(source, R.id.tv_voicLine, "field 'tvVoicLine'", TextView.class);
  }

  /**
   * target is set to null before any clearing, so a second call throws IllegalStateException
   * rather than clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SoundmarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the fifteen fields set by the constructor is nulled here, so the fragment keeps no
    // views once its layout is gone.
    target.imgOriginalSound = null;
    target.imgPlayRecordSound = null;
    target.imgRecordSound = null;
    target.tvDetail = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.voicLine = null;
    target.videoview = null;
    target.tvLeftTittle = null;
    target.tvRightTittle = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.tvTop = null;
    target.llControl = null;
    target.tvVoicLine = null;

    // Listeners are removed in the order the views were bound. The stored views are then dropped,
    // so this binding holds no views either.
    view2131427640.setOnClickListener(null);
    view2131427640 = null;
    view2131427985.setOnClickListener(null);
    view2131427985 = null;
    view2131427950.setOnClickListener(null);
    view2131427950 = null;
    view2131427947.setOnClickListener(null);
    view2131427947 = null;
    view2131427948.setOnClickListener(null);
    view2131427948 = null;
    view2131427925.setOnClickListener(null);
    view2131427925 = null;
    view2131428210.setOnClickListener(null);
    view2131428210 = null;
    view2131428211.setOnClickListener(null);
    view2131428211 = null;
  }
}
