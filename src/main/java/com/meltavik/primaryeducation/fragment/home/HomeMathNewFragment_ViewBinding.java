/*
 * Connects HomeMathNewFragment's view fields to the views of its inflated layout and sends taps on
 * six of them to onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type, and keeps the tappable ones in fields so unbind can detach their listeners. unbind then
 * clears the fragment's fields; it works only once, because it nulls target first and a second
 * call throws IllegalStateException.
 */
package com.meltavik.primaryeducation.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.RadiusImageView;

public class HomeMathNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are assigned; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private HomeMathNewFragment target;

  /**
   * One field per tappable view, kept only so unbind can remove its listener.
   */
  private View view2131231254;

  private View view2131231998;

  private View view2131231548;

  private View view2131231551;

  private View view2131231156;

  private View view2131231157;

  public HomeMathNewFragment_ViewBinding(final HomeMathNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view2131231254 = view;
    // A DebouncingOnClickListener drops a second tap that arrives before the first has been
    // handled, across all listeners of this kind, so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast; no reference is kept here because
    // unbind has no listener to remove.
    target.oneClassCover = Utils.findRequiredViewAsType(source, R.id.one_class_cover, "field 'oneClassCover'", RadiusImageView.class);
    target.oneClassType = Utils.findRequiredViewAsType(source, R.id.one_class_type, "field 'oneClassType'", TextView.class);
    target.oneClassGrade = Utils.findRequiredViewAsType(source, R.id.one_class_grade, "field 'oneClassGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName' and method 'onViewClicked'");
    target.tvUnitName = Utils.castView(view, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    view2131231998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseUnit = Utils.findRequiredViewAsType(source, R.id.tv_choose_unit, "field 'tvChooseUnit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.jpztRecyclerView = Utils.findRequiredViewAsType(source, R.id.jpzt_recyclerView, "field 'jpztRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_download_paper, "field 'rlDownloadPaper' and method 'onViewClicked'");
    target.rlDownloadPaper = Utils.castView(view, R.id.rl_download_paper, "field 'rlDownloadPaper'", RelativeLayout.class);
    view2131231548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_error_book, "field 'rlErrorBook' and method 'onViewClicked'");
    target.rlErrorBook = Utils.castView(view, R.id.rl_error_book, "field 'rlErrorBook'", RelativeLayout.class);
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kwtz_card1, "field 'iv_kwtz_card1' and method 'onViewClicked'");
    target.iv_kwtz_card1 = Utils.castView(view, R.id.iv_kwtz_card1, "field 'iv_kwtz_card1'", ImageView.class);
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kwtz_card2, "field 'iv_kwtz_card2' and method 'onViewClicked'");
    target.iv_kwtz_card2 = Utils.castView(view, R.id.iv_kwtz_card2, "field 'iv_kwtz_card2'", ImageView.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMathNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the destroyed view hierarchy be released while the
    // fragment lives on.
    target.llClass = null;
    target.oneClassCover = null;
    target.oneClassType = null;
    target.oneClassGrade = null;
    target.tvUnitName = null;
    target.tvChooseUnit = null;
    target.recyclerView = null;
    target.jpztRecyclerView = null;
    target.rlDownloadPaper = null;
    target.rlErrorBook = null;
    target.iv_kwtz_card1 = null;
    target.iv_kwtz_card2 = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the fragment.
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131231998.setOnClickListener(null);
    view2131231998 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
  }
}
