/*
 * Shows one song from the launching intent with a preview player and a range bar whose right thumb
 * marks a split point, placed at half the song's duration at first. onCreate looks up and checks
 * each required view, builds the binding, attaches listeners and calls startPlayback.
 * startPlayback prepares a MediaPlayer synchronously and starts it in the prepared callback. While
 * the song plays, progressUpdater copies the player position to the preview seek bar and time
 * label. The fields mediaPlayer, paused and audioFocusListener are shared by pausePlayback,
 * seekToPosition, onBackPressed and onDestroy, and the last two release the player and abandon
 * focus.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import tasks.ScanDoneRunnable;

import databinding.TopBannerBinding;

import androidx.viewbinding.ViewBindings;

import app.util.AppUtils;

import app.dialog.CancelableDialog;
import app.dialog.LoadingDialog;
import app.task.UiActionHandler;
import app.audio.callbacks.MultiCallback;
import app.binding.PlayerBinding;
import app.listeners.ActivityNavClickListener;
import app.listeners.BackClickListener;
import app.listeners.BaseActivity;
import app.listeners.FinishActivityCallback;
import app.listeners.ShareRateOrStepClickListener;
import app.listeners.NavClickListener;
import app.listeners.PlayPauseClickListener;
import app.listeners.SplitSeekBarListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;
import ui.SortSplitClickListener;

public class SplitActivity extends BaseActivity {

    /**
     * Holds the views found in onCreate. The preview player's views are reached through the
     * PlayerBinding cast from titleView, and the split range bar through the RangeProgressBar cast
     * from totalTimeView.
     */
    public PlayerBinding binding;
    public AudioManager audioManager;
    public SongModel song;
    public MediaPlayer mediaPlayer;
    public LoadingDialog progressDialog;
    /**
     * Set to true by pausePlayback, and set back to false in onBackPressed when the player is
     * dropped.
     */
    public boolean paused;
    public boolean playbackRequested = false;

    /**
     * Only a permanent loss (AUDIOFOCUS_LOSS) pauses playback. Transient losses and regaining
     * focus leave playback as it is. Focus is requested as AUDIOFOCUS_GAIN_TRANSIENT in
     * startPlayback.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public final void onAudioFocusChange(int focusChange) {

                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        // pausePlayback uses mediaPlayer without checking it, so the null check
                        // has to happen here, before the call.
                        if (mediaPlayer != null)
                            pausePlayback();
                    }
                }
            };

    /**
     * onScanCompleted may be called off the main thread, so the follow-up ScanDoneRunnable is
     * posted with runOnUiThread instead of being run directly.
     */
    public final MediaScannerConnection.MediaScannerConnectionClient mediaScannerClient =
            new MediaScannerConnection.MediaScannerConnectionClient() {

                @Override
                public final void onMediaScannerConnected() {
                }

                @Override
                public final void onScanCompleted(String s, Uri contentUri) {

                    SplitActivity.this.runOnUiThread(new ScanDoneRunnable(1, SplitActivity.this));
                }

            };

    /**
     * Forms a loop: each run during playback schedules the next run 1 ms later on the range bar's
     * handler. Once the player is no longer playing, it removes any pending runs, and the loop
     * stays stopped until the prepared listener in startPlayback posts it again.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            if (mediaPlayer != null) {
                // Progress is read from getCurrentPosition in milliseconds, which matches the seek
                // bar's max of song.duration set in startPlayback.
                if (mediaPlayer.isPlaying()) {
                    ((RangeProgressBar) binding.totalTimeView).postDelayed(progressUpdater, 1);
                    ((SeekBar) ((PlayerBinding) binding.titleView).progressSeekBar).setProgress(mediaPlayer.getCurrentPosition());

                    ((PlayerBinding) binding.titleView).currentTimeView.setText(AppUtils.formatTime(mediaPlayer.getCurrentPosition()));
                } else {
                    ((RangeProgressBar) binding.totalTimeView).removeCallbacks(progressUpdater);
                }
            }
        }
    };


    /**
     * The ticker's callbacks are removed first so that a pending run cannot query a player that is
     * about to be released.
     */
    @Override
    public final void onBackPressed() {

        ((RangeProgressBar) binding.totalTimeView).removeCallbacks(progressUpdater);


        if (mediaPlayer != null) {
            // The player is stopped, reset and released, then nulled so that the later onDestroy
            // check skips a second release, and audio focus is abandoned only once.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            paused = false;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A screen closed without the back key (rotated, finished, ended by the system) lets its
        // player and audio focus go too.
        ((RangeProgressBar) binding.totalTimeView).removeCallbacks(progressUpdater);
        // After a back press mediaPlayer is already null, so this branch runs only when the screen
        // ends some other way.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * missingId is updated before each lookup. When a lookup returns null, the nested ifs fall
     * through to the exception at the end, which names that view's resource. Only when every view
     * is found is the binding built and the method returns early.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AudioApplication.applyAppLanguage(this);

        // The layout is inflated with no parent and attachToRoot false; its root LinearLayout
        // becomes the content view further down.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_audio_split, null, false);
        int missingId = R.id.TopBannerAdLayout;
        View bannerView = ViewBindings.findChildViewById(rootView, R.id.TopBannerAdLayout);
        if (bannerView != null) {
            LinearLayout bannerLayout = (LinearLayout) bannerView;
            TopBannerBinding bannerBinding = new TopBannerBinding(bannerLayout, bannerLayout);
            missingId = R.id.durationGapTextView;
            TextView durationGapTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.durationGapTextView);
            if (durationGapTextView != null) {
                missingId = R.id.saveLayout;
                LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.saveLayout);
                if (saveLayout != null) {
                    missingId = R.id.songPreviewLayout;
                    View songPreviewView = ViewBindings.findChildViewById(rootView, R.id.songPreviewLayout);
                    if (songPreviewView != null) {
                        PlayerBinding songPreviewBinding = PlayerBinding.bind(songPreviewView);
                        missingId = R.id.splitPointDownImageView;
                        ImageView splitPointDownImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.splitPointDownImageView);
                        if (splitPointDownImageView != null) {
                            missingId = R.id.splitPointDurationTextview;
                            TextView splitPointDurationTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.splitPointDurationTextview);
                            if (splitPointDurationTextview != null) {
                                missingId = R.id.splitPointUpImageView;
                                ImageView splitPointUpImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.splitPointUpImageView);
                                if (splitPointUpImageView != null) {
                                    missingId = R.id.splitProgressSeekbar;
                                    RangeProgressBar splitProgressSeekbar = (RangeProgressBar) ViewBindings.findChildViewById(rootView, R.id.splitProgressSeekbar);
                                    if (splitProgressSeekbar != null) {
                                        LinearLayout rootLayout = (LinearLayout) rootView;
                                        binding = new PlayerBinding(rootLayout, bannerBinding, durationGapTextView, saveLayout,
                                                songPreviewBinding, splitPointDownImageView, splitPointDurationTextview,
                                                splitPointUpImageView, splitProgressSeekbar);
                                        setContentView(rootLayout);

                                        // Without a song extra, no player and no audio manager are
                                        // set up. A warning is shown, and its
                                        // FinishActivityCallback is handed the activity.
                                        song = getIntent().getParcelableExtra(AppUtils.EXTRA_SONG);

                                        if (song != null) {
                                            // audioManager is assigned only on this path, before
                                            // startPlayback can create a player. The release paths
                                            // use it only when mediaPlayer is non-null, so they
                                            // never see it null.
                                            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                                            BaseActivity.loadBannerAd(((TopBannerBinding) binding.progressSeekBar).adContainer);

                                            ((RangeProgressBar) binding.totalTimeView).setRange(0, song.duration);

                                            ((RangeProgressBar) binding.totalTimeView).setNotifyWhileDragging(true);

                                            ((RangeProgressBar) binding.totalTimeView).setSelectedRightValue(song.duration / 2);

                                            ((TextView) ((PlayerBinding) binding.titleView).titleView).setText(song.getTitle());
                                            ((PlayerBinding) binding.titleView).subTitleView.setText(song.getArtist());

                                            binding.currentTimeView.setText(AppUtils.getSeekStepLabel(this));
                                            // The split label starts at half the duration. For
                                            // example, a 240000 ms song puts the right thumb at
                                            // 120000 and shows formatTime(120000L).
                                            binding.subTitleView.setText(AppUtils.formatTime(song.duration / 2L));
                                            ((TextView) ((PlayerBinding) binding.titleView).totalTimeView).setText(AppUtils.formatDuration(song.duration));

                                            // A failure while building the album-art URI or the
                                            // Glide request only prints the stack trace, and the
                                            // screen carries on without the image.
                                            try {
                                                com.bumptech.glide.Glide.with(this).asDrawable().load(AppUtils.getAlbumArtUri(song.albumId, song.songId).toString()).into(((PlayerBinding) binding.titleView).albumArtView);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            ((SeekBar) ((PlayerBinding) binding.titleView).progressSeekBar).setOnSeekBarChangeListener(new SplitSeekBarListener(this));

                                            ((RangeProgressBar) binding.totalTimeView).setOnRangeSeekBarChangeListener(new MultiCallback(5, this));

                                            binding.currentTimeView.setOnClickListener(new ActivityNavClickListener(this, 3));
                                            binding.albumArtView.setOnClickListener(new ShareRateOrStepClickListener(this, 3));
                                            binding.playPauseView.setOnClickListener(new BackClickListener(4, this));
                                            ((PlayerBinding) binding.titleView).playPauseView.setOnClickListener(new PlayPauseClickListener(this, 3));
                                            ((LinearLayout) binding.backButton).setOnClickListener(new SortSplitClickListener(4, this));
                                            ((AppCompatImageView) ((PlayerBinding) binding.titleView).backButton).setOnClickListener(new NavClickListener(this, 2));

                                            // startPlayback runs last because it reads both song
                                            // and the views bound above.
                                            this.startPlayback();
                                        } else {

                                            // This call runs on the null-song path; the return
                                            // that follows then skips the missing-view exception.
                                            AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), new FinishActivityCallback(this));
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
        // Execution reaches this point only when a lookup failed; missingId then holds the ID of
        // the first view that was absent.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Builds a dialog that shows filePath as its message with only the positive button visible,
     * because showNegativeButton is false even though negative text is set. setCancelable(false)
     * means the back key cannot dismiss it, so it closes through its buttons, which
     * UiActionHandler(5, this) handles.
     */
    public final void showSaveSuccessDialog(SplitActivity context, String filePath) {

        CancelableDialog alertDialog = new CancelableDialog(context);
        alertDialog.listener = new UiActionHandler(5, this);
        alertDialog.title = context.getResources().getString(R.string.alert_title_success);
        alertDialog.message = filePath;
        alertDialog.showNegativeButton = false;
        alertDialog.negativeText = context.getResources().getString(R.string.progress_dialog_cancel);
        alertDialog.positiveText = context.getResources().getString(R.string.alert_ok_button);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The caller must make sure mediaPlayer is non-null. The ticker ends itself on its next run,
     * because isPlaying then returns false.
     */
    public final void pausePlayback() {
        paused = true;
        ((PlayerBinding) binding.titleView).playPauseView.setImageResource(R.drawable.ic_play_player);
        mediaPlayer.pause();
    }

    /**
     * Resets the preview seek bar to 0, sets its max to song.duration in milliseconds, and shows
     * the pause icon before preparing. Any pending ticks are removed first, so an old loop cannot
     * run against the new player.
     */
    public final void startPlayback() {

        mediaPlayer = AppUtils.createMediaPlayer(this);

        // A partial wake lock keeps the CPU running while audio plays with the screen off. This
        // requires the WAKE_LOCK permission.
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);

        // The stream type must be set before prepare() to take effect.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        ((RangeProgressBar) binding.totalTimeView).removeCallbacks(progressUpdater);

        ((SeekBar) ((PlayerBinding) binding.titleView).progressSeekBar).setProgress(0);

        ((PlayerBinding) binding.titleView).playPauseView.setImageResource(R.drawable.ic_paus_player);

        ((SeekBar) ((PlayerBinding) binding.titleView).progressSeekBar).setMax(song.duration);

        // start() is deferred to the prepared callback, not called right after prepare(), and the
        // ticker is armed once playback has begun.
        mediaPlayer.setOnPreparedListener(player -> {
            // Playback starts here, and the ticker loop is started right after it.
            player.start();
            ((RangeProgressBar) binding.totalTimeView).postDelayed(progressUpdater, 1);
        });

        try {
            mediaPlayer.setDataSource(song.getPath());
            // prepare() blocks until the file is ready, and any exception from it or from
            // setDataSource goes to the catch below.
            mediaPlayer.prepare();
            // Focus is requested only after setDataSource and prepare succeed. If either throws,
            // the player is released, the play icon and the warning are shown, and the screen
            // stays up for splitting.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Exception e) {
            // The failed player is released and nulled so the focus listener, seekToPosition and
            // the release paths all skip it.
            Log.e("MUSIC SERVICE", "Error setting data source", e);
            mediaPlayer.release();
            mediaPlayer = null;
            ((PlayerBinding) binding.titleView).playPauseView.setImageResource(R.drawable.ic_play_player);
            AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), null);
        }
    }

    /**
     * Takes any Number, such as range bar values. The split label and preview seek bar are updated
     * even when there is no player. For example, position 90000 shows formatTime(90000L), sets the
     * seek bar to 90000 and, if a player exists, seeks to 90000. intValue() keeps only the low 32
     * bits of larger values.
     */
    public final void seekToPosition(Number position) {
        binding.subTitleView.setText(AppUtils.formatTime(position.longValue()));
        ((SeekBar) ((PlayerBinding) binding.titleView).progressSeekBar).setProgress(position.intValue());
        if (mediaPlayer != null) {

            int timeInMilliseconds = position.intValue();

            mediaPlayer.seekTo(timeInMilliseconds);

            ((PlayerBinding) binding.titleView).currentTimeView.setText(AppUtils.formatTime(position.longValue()));

            // Moving the split point during playback pauses the preview, so the user must press
            // play again to hear from the new position.
            if (mediaPlayer.isPlaying()) {
                pausePlayback();

                ((PlayerBinding) binding.titleView).playPauseView.setImageResource(R.drawable.ic_play_player);
            }

        }
    }
}
