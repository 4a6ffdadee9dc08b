// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds WordList_2Activity's cover, name and subject labels, list and title bar, and sends clicks
 * on tv_wrong and tv_share to onViewClicked.
 */
public class WordList_2Activity_ViewBinding implements Unbinder {
  private WordList_2Activity target;

  /**
   * view2131427951 and view2131427803 keep the two clickable views so unbind can detach their
   * listeners.
   */
  private View view2131427951;

  private View view2131427803;

  @UiThread
  public WordList_2Activity_ViewBinding(WordList_2Activity target) {
    // Lookups search from the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordList_2Activity_ViewBinding(final WordList_2Activity target, View source) {
    this.target = target;

    View view;
    // imgCover must be a RadiusImageView in the layout, or this lookup throws
    // IllegalStateException naming the field.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RadiusImageView.class);
    target.tbName = Utils.findRequiredViewAsType(source, R.id.tb_name, "field 'tbName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    // tv_wrong and tv_share are cast to ImageView despite their prefix, so the layout must declare
    // image views there or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_wrong, "field 'tvWrong' and method 'onViewClicked'");
    target.tvWrong = Utils.castView(view, R.id.tv_wrong, "field 'tvWrong'", ImageView.class);
    view2131427951 = view;
    // Both listeners pass the clicked view to the same onViewClicked, which must tell them apart
    // by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", ImageView.class);
    view2131427803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two lookups each start again from source, so binding them after the listeners
    // gives the same views.
    target.testRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_recyclerView, "field 'testRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordList_2Activity target = this.target;
    // A repeated unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tbName = null;
    target.tvSubject = null;
    target.tvWrong = null;
    target.tvShare = null;
    target.testRecyclerView = null;
    target.titleBar = null;

    // Clearing the listeners drops the anonymous objects that capture target.
    view2131427951.setOnClickListener(null);
    view2131427951 = null;
    view2131427803.setOnClickListener(null);
    view2131427803 = null;
  }
}
