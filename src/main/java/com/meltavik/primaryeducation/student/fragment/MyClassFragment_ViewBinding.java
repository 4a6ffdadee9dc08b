/*
 * Finds the title bar, bar layout and enter-class button of MyClassFragment by id in its view,
 * stores them in the fragment's fields, and nulls them again on unbind. The binding holds the
 * fragment only between construction and the first unbind.
 */
package com.meltavik.primaryeducation.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

public class MyClassFragment_ViewBinding implements Unbinder {
  private MyClassFragment target;

  @UiThread
  public MyClassFragment_ViewBinding(MyClassFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs; the quoted string names
    // the field in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.btnEnterClass = Utils.findRequiredViewAsType(source, R.id.btn_enter_class, "field 'btnEnterClass'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a target that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    // These fields stay null until the fragment is bound again.
    target.btnEnterClass = null;
  }
}
