// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Implements Butter Knife's Unbinder for StudySoundMark_5Fragment. The constructor looks up seven
 * views in the inflated layout and stores them in the fragment's fields. It sends clicks on four
 * of those views to the fragment's single onViewClicked(View). unbind later undoes both steps, so
 * one instance serves exactly one bind/unbind cycle.
 */
public class StudySoundMark_5Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private StudySoundMark_5Fragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The next three View fields follow
   * the same pattern, one per clickable view.
   */
  private View view2131427640;

  private View view2131427925;

  private View view2131427950;

  private View view2131427985;

  /**
   * Must run on the UI thread after the layout has been inflated into source. A missing id, or a
   * view of the wrong class, throws here; the quoted description names the field and method in the
   * error message.
   */
  @UiThread
  public StudySoundMark_5Fragment_ViewBinding(final StudySoundMark_5Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split into two calls so the same View can be stored in the
    // fragment field, kept in view2131427640 and given a listener.
    view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    view2131427640 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables them, so a
    // fast double tap calls onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same method with themselves as p0. Passing the view
        // is the fragment's only way to tell which one was tapped.
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one call because no listener is attached; only views bound with
    // 'onViewClicked' go through the two-step form.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.voicLine, "field 'voicLine' and method 'onViewClicked'");
    target.voicLine = Utils.castView(view, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    view2131427925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoicLine = Utils.findRequiredViewAsType(source, R.id.tv_voic_line, "field 'tvVoicLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_record_sound, "field 'imgRecordSound' and method 'onViewClicked'");
    target.imgRecordSound = Utils.castView(view, R.id.img_record_sound, "field 'imgRecordSound'", ImageView.class);
    view2131427950 = view;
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
    // llControl is the last required view; if it is missing, the four listeners above are already
    // attached when the exception is thrown.
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySoundMark_5Fragment target = this.target;
    // Copying target into a local and clearing the field first means a repeated call fails at this
    // check instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views of a layout that has been
    // torn down.
    target.imgOriginalSound = null;
    target.recyclerView = null;
    target.voicLine = null;
    target.tvVoicLine = null;
    target.imgRecordSound = null;
    target.imgPlayRecordSound = null;
    target.llControl = null;

    // Each anonymous listener captured target, so removing the listener also drops the view's path
    // back to the fragment.
    view2131427640.setOnClickListener(null);
    view2131427640 = null;
    view2131427925.setOnClickListener(null);
    view2131427925 = null;
    view2131427950.setOnClickListener(null);
    view2131427950 = null;
    view2131427985.setOnClickListener(null);
    view2131427985 = null;
  }
}
