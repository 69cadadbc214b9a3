package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.TopBannerBinding;
import ui.CutSaveSortClickListener;
import com.masoudss.lib.WaveformSeekBar;

import app.util.AppUtils;
import app.listeners.BaseActivity;

import app.listeners.ActivityClickListener;
import app.listeners.CutDismissListener;
import app.listeners.CutPreparedListener;
import app.listeners.DialogActionClickListener;
import app.listeners.MenuClickListener;
import app.listeners.PlayToggleClickListener;
import app.listeners.SaveClickListener;
import app.listeners.TrimClickListener;
import app.listeners.TrimExtendClickListener;
import app.binding.TrimmerRowBinding;
import ads.AdManager;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.widget.RangeView;

import java.io.File;
import java.util.HashMap;

import callbacks.CutRangeListener;

/**
 * Screen for playing one song and choosing a start and end point inside it. The song comes from
 * the EXTRA_SONG intent extra. Without it, only an error dialog is shown, and mediaPlayer is never
 * created. mediaPlayer is null before startPlayback and after a back press, so every use checks it
 * first.
 */
public class CutActivity extends BaseActivity {
   public boolean paused;
   public AudioManager audioManager;
   public TrimmerRowBinding binding;
   public MediaPlayer mediaPlayer;
   public SongModel songModel;
   /**
    * Only focusChange -1 (AudioManager.AUDIOFOCUS_LOSS) is handled. Transient losses (-2, -3) and
    * focus gains are ignored, so playback carries on through them.
    */
   public final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
      @Override
      public final void onAudioFocusChange(int focusChange) {
         // A permanent loss of audio focus pauses playback.
         if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (CutActivity.this.mediaPlayer != null) {
               CutActivity.this.pausePlayback();
               return;
            }
         }

      }
   };
   /**
    * Progress loop that reposts itself on the waveform view about every millisecond while the
    * player is playing. It ends itself as soon as the player is found not playing. Either way, one
    * pass updates the time label and the marker.
    */
   public final Runnable playbackProgressRunnable = new Runnable() {
      @Override
      public final void run() {
         if (CutActivity.this.mediaPlayer != null) {
            if (!CutActivity.this.mediaPlayer.isPlaying()) {
               CutActivity.this.paused = true;
               // Playback was stopped elsewhere, either paused or completed. Drop any queued pass
               // so the loop does not keep running against an idle player.
               CutActivity.this.binding.waveSeekBar.removeCallbacks(CutActivity.this.playbackProgressRunnable);
            } else {
               int position = CutActivity.this.mediaPlayer.getCurrentPosition();
               // The range bar is set to 0..duration in onCreate, in the same milliseconds that
               // getCurrentPosition returns. So the two values compare directly: on a 180000 ms
               // song with the end thumb at 60000, playback stops once the position reaches 60000.
               int rangeEnd = CutActivity.this.binding.rangeProgressBar.getSelectedRightValue().intValue();
               CutActivity.this.showMarker(position);
               // At the end of the selected range, rewind to its start and pause.
               if (position >= rangeEnd) {
                  CutActivity.this.mediaPlayer.pause();
                  CutActivity.this.binding.currentTimeView.setText(AppUtils.formatTime(position));
                  if (CutActivity.this.mediaPlayer != null) {
                     int rangeStart = CutActivity.this.binding.rangeProgressBar.getSelectedLeftValue().intValue();
                     // The seek happens after the pause, so the next play starts at the range
                     // start rather than just past the range end.
                     CutActivity.this.mediaPlayer.seekTo(rangeStart);
                     CutActivity.this.binding.currentTimeView.setText(AppUtils.formatTime(rangeStart));
                     CutActivity.this.showMarker(rangeStart);
                     CutActivity.this.pausePlayback();
                  }
               } else {
                  CutActivity.this.binding.currentTimeView.setText(AppUtils.formatTime(position));
                  // The loop continues only while the position is still short of the range end.
                  CutActivity.this.binding.waveSeekBar.postDelayed(CutActivity.this.playbackProgressRunnable, 1L);
               }
            }
         }

      }
   };

   /**
    * Sets the paused flag and shows the play icon. It does nothing when there is no player. The
    * progress loop stops on its next pass because isPlaying() is then false.
    */
   public final void pausePlayback() {
      if (this.mediaPlayer != null) {
         this.paused = true;
         this.mediaPlayer.pause();
         this.binding.playPauseView.setImageResource(R.drawable.ic_play_player);
      }

   }

   /**
    * A new map is built on every call, so the waveform only ever shows a single marker. Its key is
    * in the same units as the waveform max progress, which is the song duration.
    */
   public final void showMarker(int position) {
      HashMap<Float, String> markers = new HashMap<>();
      markers.put((float) position, "");
      this.binding.waveSeekBar.setMarker(markers);
   }

   /**
    * Builds a fresh player from the song path. Wake mode 1 is PowerManager.PARTIAL_WAKE_LOCK and
    * stream 3 is AudioManager.STREAM_MUSIC. Focus is requested with AUDIOFOCUS_GAIN_TRANSIENT (2).
    */
   public final void startPlayback() {
      this.mediaPlayer = AppUtils.createMediaPlayer(this);
      this.mediaPlayer.setWakeMode(this.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
      this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      // Stops any progress loop that is still queued before a new player takes over the field.
      this.binding.waveSeekBar.removeCallbacks(this.playbackProgressRunnable);
      this.binding.playPauseView.setImageResource(R.drawable.ic_paus_player);
      // The prepared listener is attached before prepare() so that it is in place when preparation
      // finishes.
      this.mediaPlayer.setOnPreparedListener(new CutPreparedListener(this));

      // On any failure in setDataSource or prepare, audio focus is not requested: the player is
      // released, the warning is shown and the screen stays up for editing.
      try {
         this.mediaPlayer.setDataSource(this.songModel.getPath());
         this.mediaPlayer.prepare();
         this.audioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
      } catch (Exception e) {
         Log.e("MUSIC SERVICE", "Error setting data source", e);
         this.mediaPlayer.release();
         this.mediaPlayer = null;
         this.binding.playPauseView.setImageResource(R.drawable.ic_play_player);
         AppUtils.showMessage(this, this.getResources().getString(R.string.wrong_warning), null);
      }
   }

   @Override
   public final void onBackPressed() {
      // The loop is removed first so that no queued pass runs against the player after it is
      // released below.
      this.binding.waveSeekBar.removeCallbacks(this.playbackProgressRunnable);
      if (this.mediaPlayer != null) {
         // Teardown order is stop, reset, release, then null the field, so later null checks see
         // that no player is left.
         this.mediaPlayer.stop();
         this.mediaPlayer.reset();
         this.mediaPlayer.release();
         this.mediaPlayer = null;
         this.paused = false;
         this.audioManager.abandonAudioFocus(this.audioFocusListener);
      }

      super.onBackPressed();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // A screen closed without the back key (rotated, finished, ended by the system) lets its
      // player and audio focus go too.
      this.binding.waveSeekBar.removeCallbacks(this.playbackProgressRunnable);
      if (this.mediaPlayer != null) {
         this.mediaPlayer.release();
         this.mediaPlayer = null;
         this.audioManager.abandonAudioFocus(this.audioFocusListener);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View rootView = LayoutInflater.from(this).inflate(R.layout.activity_cut, null, false);
      int id = R.id.AudioAlbumArt;
      ImageView albumArtView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.AudioAlbumArt);
      if (albumArtView != null) {
         id = R.id.FadeInFadeOutCheckBox;
         CheckBox fadeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.FadeInFadeOutCheckBox);
         if (fadeCheckBox != null) {
            id = R.id.ToolbarBackImageView;
            AppCompatImageView toolbarBackView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ToolbarBackImageView);
            if (toolbarBackView != null) {
               id = R.id.TopBannerAdLayout;
               View bannerView = ViewBindings.findChildViewById(rootView, R.id.TopBannerAdLayout);
               if (bannerView != null) {
                  LinearLayout bannerLayout = (LinearLayout) bannerView;
                  TopBannerBinding bannerBinding = new TopBannerBinding(bannerLayout, bannerLayout);
                  id = R.id.currentTimeTextView;
                  TextView currentTimeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.currentTimeTextView);
                  if (currentTimeView != null) {
                     id = R.id.cutEndDownImageView;
                     ImageView cutEndDownView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cutEndDownImageView);
                     if (cutEndDownView != null) {
                        id = R.id.cutEndPointTextview;
                        TextView cutEndPointView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cutEndPointTextview);
                        if (cutEndPointView != null) {
                           id = R.id.cutEndUpImageView;
                           ImageView cutEndUpView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cutEndUpImageView);
                           if (cutEndUpView != null) {
                              id = R.id.cutGapTextView;
                              TextView cutGapView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cutGapTextView);
                              if (cutGapView != null) {
                                 id = R.id.cutSaveLayout;
                                 LinearLayout cutSaveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cutSaveLayout);
                                 if (cutSaveLayout != null) {
                                    id = R.id.cutStartDownImageView;
                                    ImageView cutStartDownView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cutStartDownImageView);
                                    if (cutStartDownView != null) {
                                       id = R.id.cutStartPointTextview;
                                       TextView cutStartPointView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cutStartPointTextview);
                                       if (cutStartPointView != null) {
                                          id = R.id.cutStartUpImageView;
                                          ImageView cutStartUpView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cutStartUpImageView);
                                          if (cutStartUpView != null) {
                                             id = R.id.playPauseImageView;
                                             ImageView playPauseView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playPauseImageView);
                                             if (playPauseView != null) {
                                                id = R.id.rangeProgressBar;
                                                RangeProgressBar rangeProgressBar = (RangeProgressBar) ViewBindings.findChildViewById(rootView, R.id.rangeProgressBar);
                                                if (rangeProgressBar != null) {
                                                   id = R.id.songNameTextView;
                                                   TextView songNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.songNameTextView);
                                                   if (songNameView != null) {
                                                      id = R.id.songSubTitleTextView;
                                                      TextView songSubTitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.songSubTitleTextView);
                                                      if (songSubTitleView != null) {
                                                         id = R.id.totalTimeTextView;
                                                         TextView totalTimeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalTimeTextView);
                                                         if (totalTimeView != null) {
                                                            id = R.id.waveRangeView;
                                                            RangeView waveRangeView = (RangeView) ViewBindings.findChildViewById(rootView, R.id.waveRangeView);
                                                            if (waveRangeView != null) {
                                                               id = R.id.waveSeekBar;
                                                               WaveformSeekBar waveSeekBar = (WaveformSeekBar) ViewBindings.findChildViewById(rootView, R.id.waveSeekBar);
                                                               if (waveSeekBar != null) {
                                                                  // The layout root must be a LinearLayout, or this
                                                                  // cast throws.
                                                                  LinearLayout rootLayout = (LinearLayout) rootView;
                                                                  this.binding = new TrimmerRowBinding(rootLayout, albumArtView, fadeCheckBox, toolbarBackView, bannerBinding,
                                                                        currentTimeView, cutEndDownView, cutEndPointView, cutEndUpView, cutGapView,
                                                                        cutSaveLayout, cutStartDownView, cutStartPointView, cutStartUpView, playPauseView,
                                                                        rangeProgressBar, songNameView, songSubTitleView, totalTimeView, waveRangeView,
                                                                        waveSeekBar);
                                                                  this.setContentView(rootLayout);
                                                                  // A null song skips all player and range setup. The
                                                                  // dismiss listener is handed to the error dialog
                                                                  // instead.
                                                                  SongModel song = this.getIntent().getParcelableExtra(AppUtils.EXTRA_SONG);
                                                                  this.songModel = song;
                                                                  if (song != null) {
                                                                     this.audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
                                                                     BaseActivity.loadBannerAd(this.binding.container.adContainer);
                                                                     this.binding.songNameView.setText(this.songModel.getTitle());
                                                                     this.binding.songSubTitleView.setText(this.songModel.getArtist());
                                                                     // Every range widget gets the span 0..duration in
                                                                     // the same units. Values from the range bar can then
                                                                     // go straight to seekTo and to the waveform marker:
                                                                     // on a 180000 ms song, a start of 90000 seeks to the
                                                                     // midpoint.
                                                                     this.binding.waveRangeView.setRange(0.0F, this.songModel.duration);
                                                                     this.binding.waveRangeView.setMaxValue(this.songModel.duration);
                                                                     this.binding.totalTimeView.setText(AppUtils.formatTime(this.songModel.duration));
                                                                     this.binding.waveSeekBar.setSampleFrom(new File(this.songModel.getPath()));
                                                                     this.binding.waveSeekBar.setMaxProgress(this.songModel.duration);
                                                                     this.binding.rangeProgressBar.setRange(0, this.songModel.duration);
                                                                     this.binding.startPointView.setText(AppUtils.formatDuration(0L));
                                                                     this.binding.endPointView.setText(AppUtils.formatDuration(this.songModel.duration));
                                                                     // Range changes are reported while a thumb is still
                                                                     // moving, not only when it is released.
                                                                     this.binding.rangeProgressBar.setNotifyWhileDragging(true);

                                                                     // If album art fails to load, the error is only
                                                                     // printed and the screen carries on without art.
                                                                     try {
                                                                        com.bumptech.glide.Glide.with(this).asDrawable()
                                                                              .load(AppUtils.getAlbumArtUri(this.songModel.albumId, this.songModel.songId).toString())
                                                                              .into(this.binding.albumArtView);
                                                                     } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                     }

                                                                     this.binding.rangeProgressBar.setOnRangeSeekBarChangeListener(new CutRangeListener(this));
                                                                     this.binding.toolbarBackImageView.setOnClickListener(new DialogActionClickListener(0, this));
                                                                     this.binding.gapView.setOnClickListener(new ActivityClickListener(0, this));
                                                                     this.binding.startDownView.setOnClickListener(new MenuClickListener(0, this));
                                                                     this.binding.endDownView.setOnClickListener(new TrimClickListener(0, this));
                                                                     this.binding.startUpView.setOnClickListener(new SaveClickListener(0, this));
                                                                     this.binding.endUpView.setOnClickListener(new TrimExtendClickListener(0, this));
                                                                     this.binding.playPauseView.setOnClickListener(new PlayToggleClickListener(0, this));
                                                                     this.binding.saveLayout.setOnClickListener(new CutSaveSortClickListener(1, this));
                                                                     // Playback starts only after all click listeners are
                                                                     // attached.
                                                                     this.startPlayback();
                                                                     AdManager.loadAd(this);
                                                                  } else {
                                                                     AppUtils.showMessage(this, this.getResources().getString(R.string.wrong_warning), new CutDismissListener(this));
                                                                  }
                                                                  return;
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when one of the view lookups above returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   /**
    * Moving either thumb seeks the player to the new start and pauses it. Playback therefore
    * always resumes from the start of the selected range. start and end use the same milliseconds
    * as the song duration.
    */
   public final void onRangeChanged(Number start, Number end) {
      this.binding.startPointView.setText(AppUtils.formatDuration(start.longValue()));
      this.binding.endPointView.setText(AppUtils.formatDuration(end.longValue()));
      this.showMarker(start.intValue());
      this.binding.waveRangeView.setRange(start.floatValue(), end.floatValue());
      this.binding.currentTimeView.setText(AppUtils.formatTime(start.longValue()));
      if (this.mediaPlayer != null) {
         this.mediaPlayer.seekTo(start.intValue());
         if (this.mediaPlayer.isPlaying()) {
            this.pausePlayback();
            this.binding.playPauseView.setImageResource(R.drawable.ic_play_player);
         }
      }

   }
}
