// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ForgetPsdActivity's phone, password and code inputs with their TextInputLayout wrappers,
 * plus the show image and the get-code text. Clicks on the back image, show image, get-code text
 * and commit button go to the activity's onViewClicked. The show image and get-code text are
 * looked up twice: once to fill fields and once to attach listeners. The four View fields keep the
 * listener hosts for unbind, which detaches them after nulling the fields.
 */
public class ForgetPsdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind nulls it after clearing its fields.
   */
  private ForgetPsdActivity target;

  /**
   * Host of the back image's listener. The next three fields hold the show image, the get-code
   * text and the commit button.
   */
  private View view2131427522;

  private View view2131427530;

  private View view2131427518;

  private View view2131427521;

  @UiThread
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    // Searches from the decor view over the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    // Each EditText and its TextInputLayout wrapper are bound as separate fields, each with its
    // own id.
    target.edittextUserphone = Utils.findRequiredViewAsType(source, R.id.edittext_userphone, "field 'edittextUserphone'", EditText.class);
    target.textUserphone = Utils.findRequiredViewAsType(source, R.id.text_userphone, "field 'textUserphone'", TextInputLayout.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'textPassword'", TextInputLayout.class);
    target.edittextCode = Utils.findRequiredViewAsType(source, R.id.edittext_code, "field 'edittextCode'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.textCode, "field 'textCode'", TextInputLayout.class);
    // Filled here. The listener for the same id is attached further down by a separate lookup.
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // The back image has no field; it is looked up only to receive a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131427522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Repeats the img_show lookup solely to attach the listener; imgShow was already set above.
    view = Utils.findRequiredView(source, R.id.img_show, "method 'onViewClicked'");
    view2131427530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
    view2131427518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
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
    // Works on this.target directly, so the target must be nulled only after its fields, or the
    // clearing lines would fail on null. A repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.edittextUserphone = null;
    target.textUserphone = null;
    target.edittextPassword = null;
    target.textPassword = null;
    target.edittextCode = null;
    target.textCode = null;
    target.imgShow = null;
    target.tvGetCode = null;
    target = null;


    // Listeners are removed through this class's fields, which unbind still holds at this point.
    view2131427522.setOnClickListener(null);
    view2131427522 = null;
    view2131427530.setOnClickListener(null);
    view2131427530 = null;
    view2131427518.setOnClickListener(null);
    view2131427518 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
  }
}
