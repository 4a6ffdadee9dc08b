/*
 * Connects the views of an inflated word detail layout to a WordDetailFragment's fields, and
 * routes clicks on its two image buttons to the fragment's onViewClicked. The constructor looks up
 * each required view by id, casts it and stores it on the target. It also keeps the two clickable
 * views in private fields so that unbind can detach their listeners. unbind may run only once, and
 * afterwards the fragment's view fields are null.
 */
package com.meltavik.primaryeducation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.RadiusImageView;

public class WordDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings are already released, so
   * a second unbind throws.
   */
  private WordDetailFragment target;

  private View imgAddView;

  private View imgExamplePlayView;

  public WordDetailFragment_ViewBinding(final WordDetailFragment target, View source) {
    this.target = target;

    target.tvNameEnglish = Utils.findRequiredViewAsType(source, R.id.tv_name_english, "field 'tvNameEnglish'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // The lookup is kept apart from the cast so the raw View can be stored for later listener
    // removal. The description names both the field and the method, so an error for a missing id
    // reports both.
    View view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    // Both buttons call the same onViewClicked and pass the clicked view as its argument. The
    // debouncing base class drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", RadiusImageView.class);
    target.tvNameChinese = Utils.findRequiredViewAsType(source, R.id.tv_name_chinese, "field 'tvNameChinese'", TextView.class);
    target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
    target.tv_example_chinese = Utils.findRequiredViewAsType(source, R.id.tv_example_chinese, "field 'tv_example_chinese'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_example_play, "field 'imgExamplePlay' and method 'onViewClicked'");
    target.imgExamplePlay = Utils.castView(view, R.id.img_example_play, "field 'imgExamplePlay'", ImageView.class);
    imgExamplePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with this id must be a TextView, or the typed lookup fails with the quoted
    // description.
    target.llTvShow = Utils.findRequiredViewAsType(source, R.id.ll_tv_show, "field 'llTvShow'", TextView.class);
    target.llWordShow = Utils.findRequiredViewAsType(source, R.id.ll_word_show, "field 'llWordShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameEnglish = null;
    target.tvRead = null;
    target.imgAdd = null;
    target.imgBackground = null;
    target.tvNameChinese = null;
    target.tvExample = null;
    target.tv_example_chinese = null;
    target.imgExamplePlay = null;
    target.llTvShow = null;
    target.llWordShow = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the fragment through the anonymous listeners.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgExamplePlayView.setOnClickListener(null);
    imgExamplePlayView = null;
  }
}
