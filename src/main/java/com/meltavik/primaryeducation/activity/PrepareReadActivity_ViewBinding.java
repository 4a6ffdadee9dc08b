// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of a PrepareReadActivity. tv_good_works and tv_go send clicks to
 * onViewClicked(View); the other five are fields only.
 */
public class PrepareReadActivity_ViewBinding implements Unbinder {
  private PrepareReadActivity target;

  /**
   * Holds tv_good_works so unbind can reach it after target.tvGoodsWorks is nulled.
   */
  private View view2131427872;

  /**
   * Holds tv_go for the same reason.
   */
  private View view2131427669;

  @UiThread
  public PrepareReadActivity_ViewBinding(PrepareReadActivity target) {
    // Looks up views under the decor view, which must already contain the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareReadActivity_ViewBinding(final PrepareReadActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.readRecyclerview = Utils.findRequiredViewAsType(source, R.id.read_recyclerview, "field 'readRecyclerview'", RecyclerView.class);
    // The id tv_good_works fills the field tvGoodsWorks. A failure message quotes the field name,
    // so it will not match the id's spelling.
    view = Utils.findRequiredView(source, R.id.tv_good_works, "field 'tvGoodsWorks' and method 'onViewClicked'");
    target.tvGoodsWorks = Utils.castView(view, R.id.tv_good_works, "field 'tvGoodsWorks'", TextView.class);
    view2131427872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler, and p0 is the only thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view2131427669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound without listeners. barLayout uses the id bar_layout here.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.llGo = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'llGo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareReadActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven fields before the listeners are removed.
    target.titleBar = null;
    target.readRecyclerview = null;
    target.tvGoodsWorks = null;
    target.tvGo = null;
    target.layoutBase = null;
    target.barLayout = null;
    target.llGo = null;

    // Each listener is removed through the private field, since the matching target field is
    // already null.
    view2131427872.setOnClickListener(null);
    view2131427872 = null;
    view2131427669.setOnClickListener(null);
    view2131427669 = null;
  }
}
