/*
 * Binds the views of a SongPlayingActivity layout to that activity's fields and sends clicks on
 * eleven of them to its single onViewClicked method, and unbind undoes all of it. The constructor
 * looks up each view in the source view, casts it to the field's type, and stores each clickable
 * view in its own view field. unbind later uses those stored views to detach the click listeners.
 * unbind may be called only once; afterwards every field the constructor assigned on the activity
 * is null.
 */
package com.meltavik.primaryeducation.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.PlayerSeekBar;
import com.meltavik.primaryeducation.widget.RoundImageView;
import com.meltavik.primaryeducation.widget.lrcview.LrcView;

public class SongPlayingActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private SongPlayingActivity target;

  /**
   * The view fields keep references to the clickable views for one reason: unbind must reach them
   * again to remove their listeners. There is one such field for each of the eleven listeners set
   * below.
   */
  private View view2131231394;

  private View view2131231400;

  private View view2131231397;

  private View view2131231395;

  private View view2131231399;

  private View view2131231401;

  private View view2131231398;

  private View view2131231393;

  private View view2131231396;

  private View view2131231392;

  private View view2131231489;

  /**
   * Searches the whole window hierarchy, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and the constructor throws.
   */
  public SongPlayingActivity_ViewBinding(SongPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is missing from source, and each
   * cast throws when the view has another type. A failure partway leaves the fields assigned
   * before it set on target.
   */
  public SongPlayingActivity_ViewBinding(final SongPlayingActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, which is needed both untyped (for the listener
    // and stored field) and cast (for the activity field).
    View view;
    target.albumArt = Utils.findRequiredViewAsType(source, R.id.albumArt, "field 'albumArt'", ImageView.class);
    target.lrcView = Utils.findRequiredViewAsType(source, R.id.lrc_view, "field 'lrcView'", LrcView.class);
    target.musicDurationPlayed = Utils.findRequiredViewAsType(source, R.id.music_duration_played, "field 'musicDurationPlayed'", TextView.class);
    target.playSeek = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'playSeek'", PlayerSeekBar.class);
    target.musicDuration = Utils.findRequiredViewAsType(source, R.id.music_duration, "field 'musicDuration'", TextView.class);
    // The description names both the field and the method, so a missing view's error message says
    // what depends on it.
    view = Utils.findRequiredView(source, R.id.playing_mode, "field 'playingMode' and method 'onViewClicked'");
    target.playingMode = Utils.castView(view, R.id.playing_mode, "field 'playingMode'", ImageView.class);
    view2131231394 = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable task posted after the previous click, so a rapid double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners pass the clicked view to the same method, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_pre, "field 'playingPre' and method 'onViewClicked'");
    target.playingPre = Utils.castView(view, R.id.playing_pre, "field 'playingPre'", ImageView.class);
    view2131231400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_play, "field 'playingPlay' and method 'onViewClicked'");
    target.playingPlay = Utils.castView(view, R.id.playing_play, "field 'playingPlay'", ImageView.class);
    view2131231397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_next, "field 'playingNext' and method 'onViewClicked'");
    target.playingNext = Utils.castView(view, R.id.playing_next, "field 'playingNext'", ImageView.class);
    view2131231395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomControl = Utils.findRequiredViewAsType(source, R.id.bottom_control, "field 'bottomControl'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.rdImg = Utils.findRequiredViewAsType(source, R.id.rd_img, "field 'rdImg'", RoundImageView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.rootDrawerLayout = Utils.findRequiredViewAsType(source, R.id.root_drawerLayout, "field 'rootDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.playing_play_two, "field 'playingPlayTwo' and method 'onViewClicked'");
    target.playingPlayTwo = Utils.castView(view, R.id.playing_play_two, "field 'playingPlayTwo'", ImageView.class);
    view2131231399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_record, "field 'playingRecord' and method 'onViewClicked'");
    target.playingRecord = Utils.castView(view, R.id.playing_record, "field 'playingRecord'", ImageView.class);
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_play_record, "field 'playingPlayRecord' and method 'onViewClicked'");
    target.playingPlayRecord = Utils.castView(view, R.id.playing_play_record, "field 'playingPlayRecord'", ImageView.class);
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_delete, "field 'playingDeleteRecord' and method 'onViewClicked'");
    target.playingDeleteRecord = Utils.castView(view, R.id.playing_delete, "field 'playingDeleteRecord'", ImageView.class);
    view2131231393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_open, "field 'playingOpen' and method 'onViewClicked'");
    target.playingOpen = Utils.castView(view, R.id.playing_open, "field 'playingOpen'", ImageView.class);
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_close, "field 'playingClose' and method 'onViewClicked'");
    target.playingClose = Utils.castView(view, R.id.playing_close, "field 'playingClose'", ImageView.class);
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomControlTwo = Utils.findRequiredViewAsType(source, R.id.bottom_control_two, "field 'bottomControlTwo'", LinearLayout.class);
    target.llPlayGroup = Utils.findRequiredViewAsType(source, R.id.ll_play_group, "field 'llPlayGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_voicLine, "field 'reVoicLine' and method 'onViewClicked'");
    // Unlike the other clickable views, this one is cast to RelativeLayout, so the click target is
    // the container rather than an image.
    target.reVoicLine = Utils.castView(view, R.id.re_voicLine, "field 'reVoicLine'", RelativeLayout.class);
    view2131231489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound, not clickable; clicks in this area are handled through the reVoicLine container
    // above.
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled before any other work, so a second unbind call fails the
    // null check and throws instead of clearing twice.
    SongPlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views can be
    // collected even if the activity object lives on.
    target.albumArt = null;
    target.lrcView = null;
    target.musicDurationPlayed = null;
    target.playSeek = null;
    target.musicDuration = null;
    target.playingMode = null;
    target.playingPre = null;
    target.playingPlay = null;
    target.playingNext = null;
    target.bottomControl = null;
    target.titleBar = null;
    target.rdImg = null;
    target.rightRecyclerView = null;
    target.rootDrawerLayout = null;
    target.playingPlayTwo = null;
    target.playingRecord = null;
    target.playingPlayRecord = null;
    target.playingDeleteRecord = null;
    target.playingOpen = null;
    target.playingClose = null;
    target.bottomControlTwo = null;
    target.llPlayGroup = null;
    target.reVoicLine = null;
    target.voicLine = null;

    // Listeners are removed through the stored views because the activity fields are already null.
    // Each anonymous listener holds the target, so leaving one attached would keep the activity
    // reachable from its view.
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
    view2131231400.setOnClickListener(null);
    view2131231400 = null;
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    view2131231395.setOnClickListener(null);
    view2131231395 = null;
    view2131231399.setOnClickListener(null);
    view2131231399 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131231393.setOnClickListener(null);
    view2131231393 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
  }
}
