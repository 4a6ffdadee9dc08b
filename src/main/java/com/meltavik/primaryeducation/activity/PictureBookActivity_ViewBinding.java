// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twelve views of a PictureBookActivity. Seven of them are img_finish, go_search and ll_1 to
 * ll_5, and each of these forwards clicks to onViewClicked(View). unbind clears all twelve fields
 * and all seven listeners.
 */
public class PictureBookActivity_ViewBinding implements Unbinder {
  private PictureBookActivity target;

  /**
   * Each of these seven fields holds one clickable view. The fields outlive the matching target
   * fields during unbind, so the listeners can still be removed.
   */
  private View view2131427577;

  private View view2131427829;

  private View view2131427830;

  private View view2131427831;

  private View view2131427832;

  private View view2131427833;

  private View view2131427834;

  @UiThread
  public PictureBookActivity_ViewBinding(PictureBookActivity target) {
    // The decor view is the lookup root, so this constructor only works once the activity's layout
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureBookActivity_ViewBinding(final PictureBookActivity target, View source) {
    // target is stored before any lookup. If a later lookup throws, this binding is left half
    // filled.
    this.target = target;

    View view;
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    // The untyped view is kept for the listener and the private field, while the cast copy goes
    // into imgFinish. A view that is not an ImageView throws here.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    view2131427577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method, so p0 is the only argument that differs
        // between them.
        target.onViewClicked(p0);
      }
    });
    // A RecyclerView bound only as a field, with no listener.
    target.recyclerviewRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_record, "field 'recyclerviewRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_search, "field 'goSearch' and method 'onViewClicked'");
    target.goSearch = Utils.castView(view, R.id.go_search, "field 'goSearch'", ImageView.class);
    view2131427829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_1 to ll_5 each follow the same pattern. The listener goes on the LinearLayout found by
    // each id.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view2131427830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view2131427831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view2131427832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view2131427833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    view2131427834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stickyLayout and stickyRecordLayout are both StickyHeaderLayout, each looked up by its own
    // id. A wrong type for either throws.
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stickyRecordLayout = Utils.findRequiredViewAsType(source, R.id.stickyRecordLayout, "field 'stickyRecordLayout'", StickyHeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBookActivity target = this.target;
    // Rejects a second unbind. The check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's hold on every bound view, not just the clickable ones.
    target.reRoot = null;
    target.imgFinish = null;
    target.recyclerviewRecord = null;
    target.goSearch = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.stickyLayout = null;
    target.recyclerview = null;
    target.stickyRecordLayout = null;

    // Each listener is removed through its private field, since the matching target fields are
    // already null. Each private field is then cleared too.
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
    view2131427829.setOnClickListener(null);
    view2131427829 = null;
    view2131427830.setOnClickListener(null);
    view2131427830 = null;
    view2131427831.setOnClickListener(null);
    view2131427831 = null;
    view2131427832.setOnClickListener(null);
    view2131427832 = null;
    view2131427833.setOnClickListener(null);
    view2131427833 = null;
    view2131427834.setOnClickListener(null);
    view2131427834 = null;
  }
}
