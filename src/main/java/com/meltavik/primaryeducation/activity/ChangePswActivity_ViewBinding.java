// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  /**
   * Views whose listeners unbind has to remove. Views with no handler need no such field.
   */
  private View view2131427527;

  private View view2131427530;

  private View view2131427533;

  private View view2131427521;

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // Convenience form that binds to the activity window's decor view. The layout must already be
    // inflated, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    // Holds each clickable view through lookup, cast, storage and listener setup. Views without
    // handlers are found and cast in one call instead.
    View view;
    // If any required id is absent from the bound layout, construction stops at that lookup with
    // an exception.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    target.leftTvCode = Utils.findRequiredViewAsType(source, R.id.left_tv_code, "field 'leftTvCode'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The message names both the field and the method, because this view backs tvCode and also
    // triggers onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131427527 = view;
    // Every handler here passes the clicked view to onViewClicked, so that one method serves
    // tv_code, img_show, img_show_too and btn_commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTvPsd = Utils.findRequiredViewAsType(source, R.id.left_tv_psd, "field 'leftTvPsd'", TextView.class);
    target.edtPsd = Utils.findRequiredViewAsType(source, R.id.edt_psd, "field 'edtPsd'", EditText.class);
    // img_show is a clickable image bound exactly like tv_code, and it goes to the same handler.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onViewClicked'");
    target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
    view2131427530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTvPsdtoo = Utils.findRequiredViewAsType(source, R.id.left_tv_psdtoo, "field 'leftTvPsdtoo'", TextView.class);
    target.edtPsdToo = Utils.findRequiredViewAsType(source, R.id.edt_psd_too, "field 'edtPsdToo'", EditText.class);
    // img_show_too repeats the pattern for the second password field's image.
    view = Utils.findRequiredView(source, R.id.img_show_too, "field 'imgShowToo' and method 'onViewClicked'");
    target.imgShowToo = Utils.castView(view, R.id.img_show_too, "field 'imgShowToo'", ImageView.class);
    view2131427533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_commit is the fourth and last view with a listener, matching the four stored view
    // fields.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling fields means a repeated unbind fails at once with
    // IllegalStateException.
    this.target = null;

    target.titleBar = null;
    target.tvPhonenumber = null;
    target.leftTvCode = null;
    target.edtCode = null;
    target.tvCode = null;
    target.leftTvPsd = null;
    target.edtPsd = null;
    target.imgShow = null;
    target.leftTvPsdtoo = null;
    target.edtPsdToo = null;
    target.imgShowToo = null;
    target.btnCommit = null;

    // Detaching the listeners drops their hold on the activity, and each stored view is then set
    // to null.
    view2131427527.setOnClickListener(null);
    view2131427527 = null;
    view2131427530.setOnClickListener(null);
    view2131427530 = null;
    view2131427533.setOnClickListener(null);
    view2131427533 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
