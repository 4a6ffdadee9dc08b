// Generated code from Butter Knife. Do not modify!
package com.meltavik.primaryeducation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds WordDetailListActivity's view pager, page arrows, sound and recording images, control bar,
 * voice-line label and VoiceLineView. Clicks on eight of these views are sent to onViewClicked.
 */
public class WordDetailListActivity_ViewBinding implements Unbinder {
  private WordDetailListActivity target;

  /**
   * The eight View fields of this kind hold the clickable views apart from the activity's fields,
   * so unbind can still detach listeners after nulling those fields.
   */
  private View view2131427983;

  private View view2131427984;

  private View view2131427640;

  private View view2131427950;

  private View view2131427985;

  private View view2131427986;

  private View view2131427987;

  private View view2131427925;

  @UiThread
  public WordDetailListActivity_ViewBinding(WordDetailListActivity target) {
    // The lookup root is the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDetailListActivity_ViewBinding(final WordDetailListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // vViewpager must be a support ViewPager. A view of any other class makes this lookup throw
    // IllegalStateException naming the field.
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.v_viewpager, "field 'vViewpager'", ViewPager.class);
    // Every clickable view calls the same onViewClicked, so which control was pressed is known
    // only from the view passed in.
    view = Utils.findRequiredView(source, R.id.img_last_pager, "field 'imgLastPager' and method 'onViewClicked'");
    target.imgLastPager = Utils.castView(view, R.id.img_last_pager, "field 'imgLastPager'", ImageView.class);
    view2131427983 = view;
    // The debounce drops a second click that comes before the main thread re-enables clicks, so a
    // fast double tap on a page arrow is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next_pager, "field 'imgNextPager' and method 'onViewClicked'");
    target.imgNextPager = Utils.castView(view, R.id.img_next_pager, "field 'imgNextPager'", ImageView.class);
    view2131427984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_original_sound, "field 'imgOriginalSound' and method 'onViewClicked'");
    target.imgOriginalSound = Utils.castView(view, R.id.img_original_sound, "field 'imgOriginalSound'", ImageView.class);
    view2131427640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_record_sound, "field 'imgRecordSound' and method 'onViewClicked'");
    target.imgRecordSound = Utils.castView(view, R.id.img_record_sound, "field 'imgRecordSound'", ImageView.class);
    view2131427950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_record_sound, "field 'imgPlayRecordSound' and method 'onViewClicked'");
    target.imgPlayRecordSound = Utils.castView(view, R.id.img_play_record_sound, "field 'imgPlayRecordSound'", ImageView.class);
    view2131427985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_jiuyin_detail is bound as a TextView, but it takes clicks through the same path as the
    // images.
    view = Utils.findRequiredView(source, R.id.tv_jiuyin_detail, "field 'tvJiuyinDetail' and method 'onViewClicked'");
    target.tvJiuyinDetail = Utils.castView(view, R.id.tv_jiuyin_detail, "field 'tvJiuyinDetail'", TextView.class);
    view2131427986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pause, "field 'imgPause' and method 'onViewClicked'");
    target.imgPause = Utils.castView(view, R.id.img_pause, "field 'imgPause'", ImageView.class);
    view2131427987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llControl and tvVoicLine get no listener, so neither has a View field kept for unbind.
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.tvVoicLine = Utils.findRequiredViewAsType(source, R.id.tv_voicLine, "field 'tvVoicLine'", TextView.class);
    // voicLine must be the library's VoiceLineView, and it is also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.voicLine, "field 'voicLine' and method 'onViewClicked'");
    target.voicLine = Utils.castView(view, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    view2131427925 = view;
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
    WordDetailListActivity target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound fields are nulled so the activity keeps no views after teardown.
    target.titleBar = null;
    target.vViewpager = null;
    target.imgLastPager = null;
    target.imgNextPager = null;
    target.imgOriginalSound = null;
    target.imgRecordSound = null;
    target.imgPlayRecordSound = null;
    target.tvJiuyinDetail = null;
    target.imgPause = null;
    target.llControl = null;
    target.tvVoicLine = null;
    target.voicLine = null;

    // Each of the eight stored views loses its listener here. A clickable view left out of this
    // list would keep referencing the activity through its listener.
    view2131427983.setOnClickListener(null);
    view2131427983 = null;
    view2131427984.setOnClickListener(null);
    view2131427984 = null;
    view2131427640.setOnClickListener(null);
    view2131427640 = null;
    view2131427950.setOnClickListener(null);
    view2131427950 = null;
    view2131427985.setOnClickListener(null);
    view2131427985 = null;
    view2131427986.setOnClickListener(null);
    view2131427986 = null;
    view2131427987.setOnClickListener(null);
    view2131427987 = null;
    view2131427925.setOnClickListener(null);
    view2131427925 = null;
  }
}
