// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.doanwser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the listening-choice test fragment: commit button, name label, answer RecyclerView, play
 * image, and type and title labels. The commit button and the play image both call onViewClicked
 * with the clicked view, so that method receives either one and tells them apart by the view.
 */
public class ListenChoiceTest_07Fragment_ViewBinding implements Unbinder {
  private ListenChoiceTest_07Fragment target;

  private View view2131427521;

  private View view2131427624;

  @UiThread
  public ListenChoiceTest_07Fragment_ViewBinding(final ListenChoiceTest_07Fragment target,
      View source) {
    this.target = target;

    View view;
    // Every lookup throws when its id is missing, so the first absent view stops the constructor
    // and leaves the later fields unset.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the commit button here.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Only the RecyclerView itself is bound; its adapter and items are left to the fragment.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131427624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the same handler as the commit button's; here p0 is the play image.
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenChoiceTest_07Fragment target = this.target;
    // Throws on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.tvName = null;
    target.recyclerView = null;
    target.imgPlay = null;
    target.tvType = null;
    target.tvTitle = null;

    // Both remembered views lose their listeners, so neither keeps the fragment reachable after
    // unbind.
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
    view2131427624.setOnClickListener(null);
    view2131427624 = null;
  }
}
