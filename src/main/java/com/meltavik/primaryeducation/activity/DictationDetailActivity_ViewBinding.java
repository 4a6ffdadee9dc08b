/*
 * Wires the dictation detail screen's views into the fields of DictationDetailActivity and sends
 * taps on five of them to its single onViewClicked handler. The constructor looks up each view by
 * id under a root view and casts it to its field type. It also keeps each clickable view in a
 * field of its own. unbind later reverses this work: it clears the activity's fields and detaches
 * the listeners, and it rejects a second call.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class DictationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private DictationDetailActivity target;

  /**
   * The clickable views are kept here so unbind can still reach them to remove their listeners
   * after it has cleared the activity's own fields.
   */
  private View imgDeleteView;

  private View imgPlayView;

  private View tvWrongTryagainView;

  private View tvWrongNextView;

  private View tvGreadNextView;

  /**
   * Uses the window's decor view as the lookup root, so every id looked up below must exist
   * somewhere in the activity's view tree.
   */
  public DictationDetailActivity_ViewBinding(DictationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DictationDetailActivity_ViewBinding(final DictationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field and the handler in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.buttomRecyclerView = Utils.findRequiredViewAsType(source, R.id.buttom_recyclerView, "field 'buttomRecyclerView'", RecyclerView.class);
    // Clickable views are first found as a plain View so the same reference can take the listener,
    // and then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers call the same onViewClicked, which has to tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWrong = Utils.findRequiredViewAsType(source, R.id.ll_wrong, "field 'llWrong'", LinearLayout.class);
    target.reGread = Utils.findRequiredViewAsType(source, R.id.re_gread, "field 'reGread'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wrong_tryagain, "field 'tvWrongTryagain' and method 'onViewClicked'");
    target.tvWrongTryagain = Utils.castView(view, R.id.tv_wrong_tryagain, "field 'tvWrongTryagain'", TextView.class);
    tvWrongTryagainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrong_next, "field 'tvWrongNext' and method 'onViewClicked'");
    target.tvWrongNext = Utils.castView(view, R.id.tv_wrong_next, "field 'tvWrongNext'", TextView.class);
    tvWrongNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttomLlWrongTryagain = Utils.findRequiredViewAsType(source, R.id.buttom_ll_wrong_tryagain, "field 'buttomLlWrongTryagain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gread_next, "field 'tvGreadNext' and method 'onViewClicked'");
    target.tvGreadNext = Utils.castView(view, R.id.tv_gread_next, "field 'tvGreadNext'", TextView.class);
    tvGreadNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWrongGetright = Utils.findRequiredViewAsType(source, R.id.tv_wrong_getright, "field 'tvWrongGetright'", TextView.class);
  }

  @Override
  public void unbind() {
    DictationDetailActivity target = this.target;
    // Checking target guards against a second unbind, and target is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.myRecyclerView = null;
    target.tvName = null;
    target.buttomRecyclerView = null;
    target.imgDelete = null;
    target.imgPlay = null;
    target.llWrong = null;
    target.reGread = null;
    target.tvWrongTryagain = null;
    target.tvWrongNext = null;
    target.buttomLlWrongTryagain = null;
    target.tvGreadNext = null;
    target.tvWrongGetright = null;

    // Removing the listeners stops these views from holding a reference back to the activity
    // through the anonymous handlers.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    tvWrongTryagainView.setOnClickListener(null);
    tvWrongTryagainView = null;
    tvWrongNextView.setOnClickListener(null);
    tvWrongNextView = null;
    tvGreadNextView.setOnClickListener(null);
    tvGreadNextView = null;
  }
}
