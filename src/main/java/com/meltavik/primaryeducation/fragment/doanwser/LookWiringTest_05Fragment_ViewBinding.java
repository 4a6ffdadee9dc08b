// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.fragment.doanwser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.MyView;
import com.meltavik.primaryeducation.widget.RadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LookWiringTest_05Fragment to its layout: eighteen views found in source go into the
 * fragment's fields, and nine of them (the commit button, four reimg containers and four reText
 * containers) get debounced listeners that all call onViewClicked with the clicked view. The other
 * nine, myview plus four images and four text views, are stored without listeners. unbind nulls
 * all eighteen fields, then removes and drops the nine listeners, and may run only once.
 */
public class LookWiringTest_05Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings are gone.
   */
  private LookWiringTest_05Fragment target;

  /**
   * Each of these nine fields keeps one clicked view so unbind can remove its listener after the
   * matching fragment field is nulled; this first one holds btn_commit.
   */
  private View view2131427521;

  /**
   * This and the next three hold reimg_1 to reimg_4, in that order.
   */
  private View view2131428062;

  private View view2131428064;

  private View view2131428066;

  private View view2131428068;

  /**
   * This and the next three hold re_text1 to re_text4, in that order.
   */
  private View view2131428069;

  private View view2131428070;

  private View view2131428071;

  private View view2131428072;

  /**
   * Must run on the main thread. target is final because each anonymous listener captures it, and
   * every listener passes its clicked view p0 since one handler serves all nine views.
   */
  @UiThread
  public LookWiringTest_05Fragment_ViewBinding(final LookWiringTest_05Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView keeps the view untyped for the listener, and castView then checks it is a
    // Button before storing it; either step throws IllegalStateException on a missing id or wrong
    // type.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131427521 = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread has run the re-enable step posted by the first, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the commit button but cast to RelativeLayout; reimg_1 to reimg_4 differ only
    // in id and field.
    view = Utils.findRequiredView(source, R.id.reimg_1, "field 'reimg1' and method 'onViewClicked'");
    target.reimg1 = Utils.castView(view, R.id.reimg_1, "field 'reimg1'", RelativeLayout.class);
    view2131428062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimg_2, "field 'reimg2' and method 'onViewClicked'");
    target.reimg2 = Utils.castView(view, R.id.reimg_2, "field 'reimg2'", RelativeLayout.class);
    view2131428064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimg_3, "field 'reimg3' and method 'onViewClicked'");
    target.reimg3 = Utils.castView(view, R.id.reimg_3, "field 'reimg3'", RelativeLayout.class);
    view2131428066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimg_4, "field 'reimg4' and method 'onViewClicked'");
    target.reimg4 = Utils.castView(view, R.id.reimg_4, "field 'reimg4'", RelativeLayout.class);
    view2131428068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to tv_4 get no listeners and are only stored; a missing one throws after
    // five listeners are already attached.
    target.myview = Utils.findRequiredViewAsType(source, R.id.my_view, "field 'myview'", MyView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", RadiusImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RadiusImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", RadiusImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", RadiusImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    // The four reText containers repeat the reimg pattern with their own ids and fields.
    view = Utils.findRequiredView(source, R.id.re_text1, "field 'reText1' and method 'onViewClicked'");
    target.reText1 = Utils.castView(view, R.id.re_text1, "field 'reText1'", RelativeLayout.class);
    view2131428069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_text2, "field 'reText2' and method 'onViewClicked'");
    target.reText2 = Utils.castView(view, R.id.re_text2, "field 'reText2'", RelativeLayout.class);
    view2131428070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_text3, "field 'reText3' and method 'onViewClicked'");
    target.reText3 = Utils.castView(view, R.id.re_text3, "field 'reText3'", RelativeLayout.class);
    view2131428071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_text4, "field 'reText4' and method 'onViewClicked'");
    target.reText4 = Utils.castView(view, R.id.re_text4, "field 'reText4'", RelativeLayout.class);
    view2131428072 = view;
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
    LookWiringTest_05Fragment target = this.target;
    // The null check makes a second call fail with a clear message rather than a
    // NullPointerException on a cleared listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.reimg1 = null;
    target.reimg2 = null;
    target.reimg3 = null;
    target.reimg4 = null;
    target.myview = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.reText1 = null;
    target.reText2 = null;
    target.reText3 = null;
    target.reText4 = null;

    // Listeners are removed after the fields are nulled; without this a later click would still
    // call onViewClicked on the fragment, whose fields are now null.
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
    view2131428062.setOnClickListener(null);
    view2131428062 = null;
    view2131428064.setOnClickListener(null);
    view2131428064 = null;
    view2131428066.setOnClickListener(null);
    view2131428066 = null;
    view2131428068.setOnClickListener(null);
    view2131428068 = null;
    view2131428069.setOnClickListener(null);
    view2131428069 = null;
    view2131428070.setOnClickListener(null);
    view2131428070 = null;
    view2131428071.setOnClickListener(null);
    view2131428071 = null;
    view2131428072.setOnClickListener(null);
    view2131428072 = null;
  }
}
