// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of an OtherPictureBookActivity and sends img_finish taps to its no-argument
 * onViewClicked. unbind clears them and detaches the listener, once only.
 */
public class OtherPictureBookActivity_ViewBinding implements Unbinder {
  private OtherPictureBookActivity target;

  /**
   * Holds img_finish so its listener can be removed in unbind.
   */
  private View view2131427577;

  /**
   * Uses the decor view as the search root, so the layout must be set first.
   */
  @UiThread
  public OtherPictureBookActivity_ViewBinding(OtherPictureBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPictureBookActivity_ViewBinding(final OtherPictureBookActivity target, View source) {
    this.target = target;

    View view;
    // Bound first, so if img_finish is missing the IllegalStateException comes before any other
    // field is set.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    view2131427577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    // The field is bound from the id swipeRecyclerView, not swipeRefreshRecyclerView, so renaming
    // either side means editing this line.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPictureBookActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvTitle = null;
    target.reRoot = null;
    target.swipeRefreshRecyclerView = null;
    target.llEmpty = null;

    // The field was nulled above, so the listener is removed through the kept view.
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
  }
}
