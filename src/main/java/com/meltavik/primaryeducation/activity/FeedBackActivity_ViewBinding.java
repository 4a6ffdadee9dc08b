// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FeedBackActivity's title bar, text input, sortable photo grid, commit button, type text
 * and choice layout. Clicks on the commit button and the choice layout go to the activity's
 * onViewClicked. Those two views are looked up twice: once to fill the fields and once to attach
 * listeners. The two View fields keep the listener hosts for unbind.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets it to null after clearing the activity's fields.
   */
  private FeedBackActivity target;

  /**
   * Host of the commit button's listener. The next field is the host for the choice layout's
   * listener.
   */
  private View view2131427521;

  private View view2131427661;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches from the decor view over the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // The photo grid is the photopicker library's BGASortableNinePhotoLayout.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    // This second lookup of btn_commit only attaches the listener; the field was already filled
    // above.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice, "method 'onViewClicked'");
    view2131427661 = view;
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
    // With no local copy, the fields are cleared through this.target. The target must be nulled
    // after them, or the next line would fail on null. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.edtContent = null;
    target.mPhotosSnpl = null;
    target.btnCommit = null;
    target.tvType = null;
    target.llChoice = null;
    target = null;


    // Listeners are removed through this class's own view fields, which are still set at this
    // point.
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
    view2131427661.setOnClickListener(null);
    view2131427661 = null;
  }
}
