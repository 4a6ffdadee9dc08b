/*
 * Looks up six views of IdiomsMainActivity by resource id and stores them in its package-visible
 * fields: the title bar, the bar layout, the scroll view, the page container llBg, the
 * absolute-layout content and total. unbind() sets them all back to null. The activity can
 * therefore use these fields only between construction of the binding and unbind(), and unbind()
 * may be called once only.
 */
package com.meltavik.primaryeducation.chinesemodels.idiomsmodel.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class IdiomsMainActivity_ViewBinding implements Unbinder {
  private IdiomsMainActivity target;

  public IdiomsMainActivity_ViewBinding(IdiomsMainActivity target) {
    // Without an explicit root view, lookups run against the whole window decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IdiomsMainActivity_ViewBinding(IdiomsMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or of another type; the quoted field name
    // is used to identify which binding failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nes_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IdiomsMainActivity target = this.target;
    // The binding's own target is cleared first, so a repeated unbind() lands here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mNestedScrollView = null;
    target.llBg = null;
    target.content = null;
    target.total = null;
  }
}
