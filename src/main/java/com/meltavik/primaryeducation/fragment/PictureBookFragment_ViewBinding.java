/*
 * Binds the picture-book fragment's anchor image view and its container, both required, from the
 * inflated layout. unbind() clears both fields, and a second call to unbind() throws.
 */
package com.meltavik.primaryeducation.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.AnchorImageView.AnchorImageView;

public class PictureBookFragment_ViewBinding implements Unbinder {
  private PictureBookFragment target;

  public PictureBookFragment_ViewBinding(PictureBookFragment target, View source) {
    this.target = target;

    target.anchorIv = Utils.findRequiredViewAsType(source, R.id.anchor_iv, "field 'anchorIv'", AnchorImageView.class);
    target.frameLayout_main = Utils.findRequiredViewAsType(source, R.id.frameLayout_main, "field 'frameLayout_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PictureBookFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorIv = null;
    target.frameLayout_main = null;
  }
}
