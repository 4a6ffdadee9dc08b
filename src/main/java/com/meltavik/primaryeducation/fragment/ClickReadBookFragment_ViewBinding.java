/*
 * Connects ClickReadBookFragment to its layout by finding four views by id and assigning them to
 * its package-visible fields; unbind clears those fields again.
 */
package com.meltavik.primaryeducation.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.AnchorImageView.AnchorImageView;

public class ClickReadBookFragment_ViewBinding implements Unbinder {
  private ClickReadBookFragment target;

  public ClickReadBookFragment_ViewBinding(ClickReadBookFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the quoted field.
    target.anchorIv = Utils.findRequiredViewAsType(source, R.id.anchor_iv, "field 'anchorIv'", AnchorImageView.class);
    target.frameLayoutMain = Utils.findRequiredViewAsType(source, R.id.frameLayout_main, "field 'frameLayoutMain'", RelativeLayout.class);
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
    target.tvChineseTop = Utils.findRequiredViewAsType(source, R.id.tv_chinese_top, "field 'tvChineseTop'", TextView.class);
  }

  @Override
  public void unbind() {
    ClickReadBookFragment target = this.target;
    // A second unbind fails at once instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorIv = null;
    target.frameLayoutMain = null;
    target.tvChinese = null;
    target.tvChineseTop = null;
  }
}
