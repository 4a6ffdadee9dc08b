/*
 * Connects a reading playback activity to its layout with ButterKnife. The constructor looks up
 * each view by id and stores it in the activity's fields, and it routes taps on eleven controls to
 * the activity's single onViewClicked handler. unbind later undoes all of it. This object keeps
 * its own references to the clickable views only so that unbind can detach their listeners. Create
 * it after the activity's content view is set, since the lookups fail otherwise, and call unbind
 * at most once.
 */
package com.meltavik.primaryeducation.chinesemodels.yuedemodel.activity;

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

public class ChineseYueDuPlayingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private ChineseYueDuPlayingActivity target;

  /**
   * Kept only so unbind can remove the click listener from each tappable view. Views that only
   * display data are not stored here.
   */
  private View playingModeView;
  private View playingPreView;
  private View playingPlayView;
  private View playingPlayTwoView;
  private View playingRecordView;
  private View playingPlayRecordView;
  private View playingDeleteRecordView;
  private View playingNextView;
  private View playingOpenView;
  private View playingCloseView;
  private View reVoicLineView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated into its window before this runs.
   */
  public ChineseYueDuPlayingActivity_ViewBinding(ChineseYueDuPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order and stop at the first failure. A missing id or a view of another
   * class throws, and the quoted text names the field (and handler) in that exception's message,
   * so a layout change surfaces here rather than as a null field later.
   */
  public ChineseYueDuPlayingActivity_ViewBinding(final ChineseYueDuPlayingActivity target,
      View source) {
    this.target = target;

    target.albumArt = Utils.findRequiredViewAsType(source, R.id.albumArt, "field 'albumArt'", ImageView.class);
    target.lrcView = Utils.findRequiredViewAsType(source, R.id.lrc_view, "field 'lrcView'", LrcView.class);
    target.musicDurationPlayed = Utils.findRequiredViewAsType(source, R.id.music_duration_played, "field 'musicDurationPlayed'", TextView.class);
    target.playSeek = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'playSeek'", PlayerSeekBar.class);
    target.musicDuration = Utils.findRequiredViewAsType(source, R.id.music_duration, "field 'musicDuration'", TextView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field, kept
    // for unbind and given a listener. The mode, previous, play, second play, record,
    // play-recording, delete, next, open, close and voice-line controls all follow this pattern.
    View view = Utils.findRequiredView(source, R.id.playing_mode, "field 'playingMode' and method 'onViewClicked'");
    target.playingMode = Utils.castView(view, R.id.playing_mode, "field 'playingMode'", ImageView.class);
    playingModeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed its
    // queue, so a double tap delivers one onViewClicked call. The handler receives the tapped view
    // and must tell the controls apart by it, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_pre, "field 'playingPre' and method 'onViewClicked'");
    target.playingPre = Utils.castView(view, R.id.playing_pre, "field 'playingPre'", ImageView.class);
    playingPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_play, "field 'playingPlay' and method 'onViewClicked'");
    target.playingPlay = Utils.castView(view, R.id.playing_play, "field 'playingPlay'", ImageView.class);
    playingPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_play_two, "field 'playingPlayTwo' and method 'onViewClicked'");
    target.playingPlayTwo = Utils.castView(view, R.id.playing_play_two, "field 'playingPlayTwo'", ImageView.class);
    playingPlayTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_record, "field 'playingRecord' and method 'onViewClicked'");
    target.playingRecord = Utils.castView(view, R.id.playing_record, "field 'playingRecord'", ImageView.class);
    playingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_play_record, "field 'playingPlayRecord' and method 'onViewClicked'");
    target.playingPlayRecord = Utils.castView(view, R.id.playing_play_record, "field 'playingPlayRecord'", ImageView.class);
    playingPlayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_delete, "field 'playingDeleteRecord' and method 'onViewClicked'");
    target.playingDeleteRecord = Utils.castView(view, R.id.playing_delete, "field 'playingDeleteRecord'", ImageView.class);
    playingDeleteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_next, "field 'playingNext' and method 'onViewClicked'");
    target.playingNext = Utils.castView(view, R.id.playing_next, "field 'playingNext'", ImageView.class);
    playingNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_open, "field 'playingOpen' and method 'onViewClicked'");
    target.playingOpen = Utils.castView(view, R.id.playing_open, "field 'playingOpen'", ImageView.class);
    playingOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_close, "field 'playingClose' and method 'onViewClicked'");
    target.playingClose = Utils.castView(view, R.id.playing_close, "field 'playingClose'", ImageView.class);
    playingCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layouts and widgets from here on only receive fields and get no listener.
    target.bottomControl = Utils.findRequiredViewAsType(source, R.id.bottom_control, "field 'bottomControl'", LinearLayout.class);
    target.bottomControlTwo = Utils.findRequiredViewAsType(source, R.id.bottom_control_two, "field 'bottomControlTwo'", LinearLayout.class);
    target.llPlayGroup = Utils.findRequiredViewAsType(source, R.id.ll_play_group, "field 'llPlayGroup'", LinearLayout.class);
    // The voice-line container is the one clickable view whose field type is RelativeLayout rather
    // than ImageView.
    view = Utils.findRequiredView(source, R.id.re_voicLine, "field 'reVoicLine' and method 'onViewClicked'");
    target.reVoicLine = Utils.castView(view, R.id.re_voicLine, "field 'reVoicLine'", RelativeLayout.class);
    reVoicLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.rdImg = Utils.findRequiredViewAsType(source, R.id.rd_img, "field 'rdImg'", RoundImageView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.rootDrawerLayout = Utils.findRequiredViewAsType(source, R.id.root_drawerLayout, "field 'rootDrawerLayout'", DrawerLayout.class);
  }

  /**
   * Reverses the constructor, normally when the activity is destroyed, so no field keeps a view
   * from a discarded layout.
   */
  @Override
  public void unbind() {
    ChineseYueDuPlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.albumArt = null;
    target.lrcView = null;
    target.musicDurationPlayed = null;
    target.playSeek = null;
    target.musicDuration = null;
    target.playingMode = null;
    target.playingPre = null;
    target.playingPlay = null;
    target.playingPlayTwo = null;
    target.playingRecord = null;
    target.playingPlayRecord = null;
    target.playingDeleteRecord = null;
    target.playingNext = null;
    target.playingOpen = null;
    target.playingClose = null;
    target.bottomControl = null;
    target.bottomControlTwo = null;
    target.llPlayGroup = null;
    target.reVoicLine = null;
    target.voicLine = null;
    target.titleBar = null;
    target.rdImg = null;
    target.rightRecyclerView = null;
    target.rootDrawerLayout = null;

    // Each listener holds the activity through the captured target, so removing it drops the
    // view's reference back to the activity. The stored views are then released too.
    playingModeView.setOnClickListener(null);
    playingModeView = null;
    playingPreView.setOnClickListener(null);
    playingPreView = null;
    playingPlayView.setOnClickListener(null);
    playingPlayView = null;
    playingPlayTwoView.setOnClickListener(null);
    playingPlayTwoView = null;
    playingRecordView.setOnClickListener(null);
    playingRecordView = null;
    playingPlayRecordView.setOnClickListener(null);
    playingPlayRecordView = null;
    playingDeleteRecordView.setOnClickListener(null);
    playingDeleteRecordView = null;
    playingNextView.setOnClickListener(null);
    playingNextView = null;
    playingOpenView.setOnClickListener(null);
    playingOpenView = null;
    playingCloseView.setOnClickListener(null);
    playingCloseView = null;
    reVoicLineView.setOnClickListener(null);
    reVoicLineView = null;
  }
}
