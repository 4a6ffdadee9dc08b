// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meltavik.primaryeducation.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ClickPictureBookActivity_ViewBinding implements Unbinder {
  private ClickPictureBookActivity target;

  /**
   * Five stored views, one per clickable image, each released in unbind.
   */
  private View view2131427576;

  private View view2131427577;

  private View view2131427578;

  private View view2131427580;

  private View view2131427581;

  @UiThread
  public ClickPictureBookActivity_ViewBinding(ClickPictureBookActivity target) {
    // Looks up views in the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClickPictureBookActivity_ViewBinding(final ClickPictureBookActivity target, View source) {
    this.target = target;

    // Reused for each clickable image: the image is looked up, cast to ImageView, remembered in a
    // field, then given a listener.
    View view;
    // viewpager is bound with no listener attached here.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onViewClicked'");
    target.imgMenu = Utils.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    view2131427576 = view;
    // Clicks on img_menu, img_finish, img_share, img_record and img_chinese all reach
    // onViewClicked with the clicked view, which is how the handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    view2131427577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131427578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // page_index sits between the clickable images in lookup order, but it is a plain TextView
    // with no handler.
    target.pageIndex = Utils.findRequiredViewAsType(source, R.id.page_index, "field 'pageIndex'", TextView.class);
    // img_record follows the same four steps as img_menu.
    view = Utils.findRequiredView(source, R.id.img_record, "field 'imgRecord' and method 'onViewClicked'");
    target.imgRecord = Utils.castView(view, R.id.img_record, "field 'imgRecord'", ImageView.class);
    view2131427580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_chinese is the last clickable view; the views bound after it get no handler.
    view = Utils.findRequiredView(source, R.id.img_chinese, "field 'imgChinese' and method 'onViewClicked'");
    target.imgChinese = Utils.castView(view, R.id.img_chinese, "field 'imgChinese'", ImageView.class);
    view2131427581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_qujian and img_auto are ImageViews without click bindings, unlike the five images above.
    target.imgQujian = Utils.findRequiredViewAsType(source, R.id.img_qujian, "field 'imgQujian'", ImageView.class);
    target.imgAuto = Utils.findRequiredViewAsType(source, R.id.img_auto, "field 'imgAuto'", ImageView.class);
    // re_top and re_btm are RelativeLayout containers and tv_chinese is a TextView; all three are
    // typed lookups only.
    target.reTop = Utils.findRequiredViewAsType(source, R.id.re_top, "field 'reTop'", RelativeLayout.class);
    target.reBtm = Utils.findRequiredViewAsType(source, R.id.re_btm, "field 'reBtm'", RelativeLayout.class);
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickPictureBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so only the first unbind succeeds and later calls
    // throw.
    this.target = null;

    // All twelve view fields are nulled, so the activity keeps no view references after unbind.
    target.viewpager = null;
    target.imgMenu = null;
    target.imgFinish = null;
    target.imgShare = null;
    target.pageIndex = null;
    target.imgRecord = null;
    target.imgChinese = null;
    target.imgQujian = null;
    target.imgAuto = null;
    target.reTop = null;
    target.reBtm = null;
    target.tvChinese = null;

    // The five listeners, each of which captures target, are removed before the stored views are
    // dropped.
    view2131427576.setOnClickListener(null);
    view2131427576 = null;
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
    view2131427578.setOnClickListener(null);
    view2131427578 = null;
    view2131427580.setOnClickListener(null);
    view2131427580 = null;
    view2131427581.setOnClickListener(null);
    view2131427581 = null;
  }
}
