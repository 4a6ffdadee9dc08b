// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.soundmark.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class StudySoundMark_0Fragment_ViewBinding implements Unbinder {
  private StudySoundMark_0Fragment target;

  /**
   * Keeps img_play for unbind; the next field keeps imgplay.
   */
  private View view2131427624;

  private View view2131428217;

  /**
   * Binds six views, and only img_play and imgplay get click handlers. Any missing id, or a view
   * of the wrong class, throws IllegalStateException naming the field. This must run on the UI
   * thread after the layout is inflated.
   */
  @UiThread
  public StudySoundMark_0Fragment_ViewBinding(final StudySoundMark_0Fragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSoundmark = Utils.findRequiredViewAsType(source, R.id.tv_soundmark, "field 'tvSoundmark'", TextView.class);
    // img_play and imgplay both call the same onViewClicked(View). The fragment can tell the two
    // play images apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131427624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgplay, "field 'imgplay' and method 'onViewClicked'");
    target.imgplay = Utils.castView(view, R.id.imgplay, "field 'imgplay'", ImageView.class);
    view2131428217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // radiusImageView and tvChinese are plain fields bound after the clickable views. Neither is
    // stored for unbind, because neither has a listener to remove.
    target.radiusImageView = Utils.findRequiredViewAsType(source, R.id.radiusImageView, "field 'radiusImageView'", RadiusImageView.class);
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
  }

  /**
   * target is nulled before anything else, so a second call throws IllegalStateException. All six
   * fields are then cleared so the fragment drops its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudySoundMark_0Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSoundmark = null;
    target.imgPlay = null;
    target.imgplay = null;
    target.radiusImageView = null;
    target.tvChinese = null;

    // Detaching both listeners ends their hold on the fragment, whose reference each anonymous
    // listener captured from the final constructor parameter.
    view2131427624.setOnClickListener(null);
    view2131427624 = null;
    view2131428217.setOnClickListener(null);
    view2131428217 = null;
  }
}
