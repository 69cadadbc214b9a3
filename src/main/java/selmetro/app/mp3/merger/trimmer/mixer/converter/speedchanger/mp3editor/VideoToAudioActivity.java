/*
 * Lets the user choose a time range of a video, passed in the intent as a VideoModel, and an
 * output format from four radio buttons, with an ExoPlayer preview. onCreate checks every required
 * view and builds ThemeOptionsBinding. It rejects a missing or zero-duration model with a warning,
 * sets the range bar from 0 to the duration, and attaches the listeners. It builds the player only
 * on newer SDKs. updateTimeLabels takes the chosen start and stop, shows both, moves the player to
 * the start and leaves it paused. The fields player and audioManager are shared by onPause, the
 * focus listener, onBackPressed and onDestroy, and every use of player checks it for null first.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import com.google.android.exoplayer2.util.Util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.TopBannerBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import androidx.viewbinding.ViewBindings;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

import listeners.VideoRangeListener;

import app.binding.ThemeOptionsBinding;
import app.listeners.ActionClickListener;
import app.listeners.BrowseOrStartStepBackClickListener;
import app.listeners.AdjustClickListener;
import app.listeners.BaseActivity;
import app.listeners.ControlClickListener;
import app.listeners.AlarmOrBackClickListener;
import app.listeners.PlaybackClickListener;
import app.listeners.PlayerListenerAdapter;
import app.listeners.VideoToAudioBackListener;
import app.listeners.VideoToAudioDismissListener;

import app.data.VideoModel;

import ads.AdManager;
import ui.ToolScreenClickListener;

public class VideoToAudioActivity extends BaseActivity {
    /**
     * Read from the "_video_model" intent extra in onCreate. Its duration sets the upper end of
     * the range bar.
     */
    public VideoModel videoModel;
    public ThemeOptionsBinding binding;

    public ExoPlayer player;

    /**
     * Holds the checked button's visible text exactly as shown, not a fixed key. The default "aac"
     * applies until a button is checked.
     */
    public String selectedFormat = "aac";

    public AudioManager audioManager;

    /**
     * Makes the four buttons act as a single choice: every button is unchecked, then the one just
     * checked is set again. The other buttons re-enter this listener with isChecked false and are
     * ignored. CompoundButton does not re-notify the button whose listener is already running, so
     * the calls on buttonView do not recurse.
     */
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                selectedFormat = buttonView.getText().toString();

                // For example, if WAV was checked and MP3 is tapped, selectedFormat becomes MP3's
                // label, all four are cleared, and MP3 ends up as the only checked button.
                binding.aacRadioButton.setChecked(false);
                binding.mp3RadioButton.setChecked(false);
                binding.wavRadioButton.setChecked(false);
                binding.flacRadioButton.setChecked(false);
                buttonView.setChecked(true);
            }
        }
    };

    public final AudioManager.OnAudioFocusChangeListener audioFocusListener
            = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public final void onAudioFocusChange(int focusChange) {
            // Transient and permanent focus loss get the same setPlayWhenReady(false) call that
            // onPause makes.
            // Nothing here reacts to regaining focus.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // player is null below the SDK check in onCreate and after either release path, so
                // a callback arriving then does nothing.
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
        }
    };

    /**
     * The player is released and dropped, as in onDestroy. Nulling it makes the later onDestroy
     * check skip a second release() call.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        if (player != null) {
            player.release();
            player = null;
            // audioManager is assigned in onCreate before any player is built, so it is set
            // whenever player is non-null.
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AudioApplication.applyAppLanguage(this);

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_video_to_audio, null, false);
        // missingId is updated before each lookup, so when a lookup returns null, the exception at
        // the end names the first absent view.
        int missingId = R.id.FlacRadioButton;
        RadioButton flacRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.FlacRadioButton);
        if (flacRadioButton != null) {
            missingId = R.id.TopBannerAdLayout;
            View bannerView = ViewBindings.findChildViewById(rootView, R.id.TopBannerAdLayout);
            if (bannerView != null) {
                LinearLayout bannerLayout = (LinearLayout) bannerView;
                // The banner layout is passed twice: once as the binding's root and once as its ad
                // container.
                TopBannerBinding bannerBinding = new TopBannerBinding(bannerLayout, bannerLayout);
                missingId = R.id.aacRadioButton;
                RadioButton aacRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.aacRadioButton);
                if (aacRadioButton != null) {
                    missingId = R.id.backImageView;
                    AppCompatImageView backImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.backImageView);
                    if (backImageView != null) {
                        missingId = R.id.durationGapTextView;
                        TextView durationGapTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.durationGapTextView);
                        if (durationGapTextView != null) {
                            missingId = R.id.endPointTextview;
                            TextView endPointTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.endPointTextview);
                            if (endPointTextview != null) {
                                missingId = R.id.mp3RadioButton;
                                RadioButton mp3RadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.mp3RadioButton);
                                if (mp3RadioButton != null) {
                                    missingId = R.id.player_view;
                                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.player_view);
                                    if (playerView != null) {
                                        missingId = R.id.saveLayout;
                                        LinearLayout saveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.saveLayout);
                                        if (saveLayout != null) {
                                            missingId = R.id.startPointTextview;
                                            TextView startPointTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.startPointTextview);
                                            if (startPointTextview != null) {
                                                missingId = R.id.videoAudioEndDownImageView;
                                                ImageView endDownImageView = (ImageView) ViewBindings.findChildViewById(rootView,
                                                        R.id.videoAudioEndDownImageView);
                                                if (endDownImageView != null) {
                                                    missingId = R.id.videoAudioEndUpImageView;
                                                    ImageView endUpImageView = (ImageView) ViewBindings.findChildViewById(rootView,
                                                            R.id.videoAudioEndUpImageView);
                                                    if (endUpImageView != null) {
                                                        missingId = R.id.videoAudioPointProgressSeekbar;
                                                        RangeProgressBar pointProgressSeekbar = (RangeProgressBar) ViewBindings.findChildViewById(rootView,
                                                                R.id.videoAudioPointProgressSeekbar);
                                                        if (pointProgressSeekbar != null) {
                                                            missingId = R.id.videoAudioStartDownImageView;
                                                            ImageView startDownImageView = (ImageView) ViewBindings.findChildViewById(rootView,
                                                                    R.id.videoAudioStartDownImageView);
                                                            if (startDownImageView != null) {
                                                                missingId = R.id.videoAudioStartUpImageView;
                                                                ImageView startUpImageView = (ImageView) ViewBindings.findChildViewById(rootView,
                                                                        R.id.videoAudioStartUpImageView);
                                                                if (startUpImageView != null) {
                                                                    missingId = R.id.wavRadioButton;
                                                                    RadioButton wavRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView,
                                                                            R.id.wavRadioButton);
                                                                    if (wavRadioButton != null) {
                                                                        LinearLayout rootLayout = (LinearLayout) rootView;
                                                                        // The binding is built only when all sixteen views
                                                                        // exist, and every later binding access depends on
                                                                        // that.
                                                                        binding = new ThemeOptionsBinding(rootLayout, flacRadioButton, bannerBinding,
                                                                                aacRadioButton, backImageView, durationGapTextView, endPointTextview,
                                                                                mp3RadioButton, playerView, saveLayout, startPointTextview,
                                                                                endDownImageView, endUpImageView, pointProgressSeekbar,
                                                                                startDownImageView, startUpImageView, wavRadioButton);
                                                                        setContentView(rootLayout);

                                                                        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                                                                        // getSerializableExtra returns null when the extra
                                                                        // is absent. That case leads to the warning with
                                                                        // VideoToAudioDismissListener below.
                                                                        videoModel = (VideoModel) getIntent().getSerializableExtra("_video_model");

                                                                        if (videoModel != null) {
                                                                            int videoLength = videoModel.duration;
                                                                            // A zero duration would leave the range bar with no
                                                                            // width, so it is rejected with a warning whose
                                                                            // listener is VideoToAudioBackListener.
                                                                            if (videoLength != 0) {
                                                                                // Ads are loaded only after the model has passed
                                                                                // both checks.
                                                                                BaseActivity.loadBannerAd(binding.container.adContainer);

                                                                                AdManager.loadAd(this);

                                                                                // Set checked listeners for each RadioButton
                                                                                binding.aacRadioButton.setOnCheckedChangeListener(checkedChangeListener);
                                                                                // All four buttons share one listener, which keeps a
                                                                                // single choice among them.
                                                                                binding.mp3RadioButton.setOnCheckedChangeListener(checkedChangeListener);
                                                                                binding.wavRadioButton.setOnCheckedChangeListener(checkedChangeListener);
                                                                                binding.flacRadioButton.setOnCheckedChangeListener(checkedChangeListener);

                                                                                // Range events are reported during a drag as well,
                                                                                // not only when the thumb is released.
                                                                                binding.rangeBar.setNotifyWhileDragging(true);
                                                                                // The range runs from 0 to the video's duration. For
                                                                                // a 90000-long video, the end label shows
                                                                                // formatTime(90000) and the start label
                                                                                // formatTime(0L).
                                                                                binding.rangeBar.setRange(0, videoLength);
                                                                                binding.gapView.setText(AppUtils.getSeekStepLabel(this));
                                                                                binding.endPointView.setText(AppUtils.formatTime(videoLength));
                                                                                binding.startPointView.setText(AppUtils.formatTime(0L));
                                                                                // The range bar listener is added after the range
                                                                                // and labels are set.
                                                                                binding.rangeBar.setOnRangeSeekBarChangeListener(new VideoRangeListener(3, this));

                                                                                binding.gapView.setOnClickListener(new ActionClickListener(1, this));
                                                                                binding.startDownView.setOnClickListener(new BrowseOrStartStepBackClickListener(this, 1));
                                                                                binding.endDownView.setOnClickListener(new ToolScreenClickListener(this, 4));
                                                                                binding.startUpView.setOnClickListener(new ControlClickListener(this, 3));
                                                                                binding.endUpView.setOnClickListener(new AdjustClickListener(this, 3));
                                                                                binding.backImageView.setOnClickListener(new AlarmOrBackClickListener(this, 2));
                                                                                // Attached last among the click listeners, to the
                                                                                // save area, with the same numeric-argument form as
                                                                                // the others.
                                                                                binding.saveLayout.setOnClickListener(new PlaybackClickListener(this, 2));

                                                                                // The player is built only when Util.SDK_INT exceeds 23.
                                                                                // Otherwise the screen works without playback and
                                                                                // player stays null, which every other use of player
                                                                                // checks.
                                                                                if (Util.SDK_INT > 23) {
                                                                                    // Stops a second player from being built if this
                                                                                    // code runs while one already exists.
                                                                                    if (player == null) {
                                                                                        // Focus is requested before the player is built,
                                                                                        // using the same transient-gain mode as the focus
                                                                                        // listener handles.
                                                                                        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                                                                                        // DefaultDataSource.Factory reads local files as
                                                                                        // well as content and network URIs, so
                                                                                        // videoModel.path can be any of these.
                                                                                        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
                                                                                        // A progressive source reads the file as one
                                                                                        // container stream, rather than as an adaptive
                                                                                        // manifest.
                                                                                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoModel.path));
                                                                                        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                                                                                        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);

                                                                                        builder.setMediaSourceFactory(mediaSourceFactory);

                                                                                        player = builder.build();
                                                                                        // The field is assigned before the player is
                                                                                        // configured, so the instance stored here is the
                                                                                        // same one attached to playerView below. Later
                                                                                        // setPlayWhenReady, seekTo and release calls act on
                                                                                        // the player that is shown.
                                                                                        player.setMediaSource(mediaSource);
                                                                                        // With play-when-ready set to true before prepare(),
                                                                                        // the video starts as soon as it has buffered
                                                                                        // enough.
                                                                                        player.setPlayWhenReady(true);

                                                                                        // Attaches a PlayerListenerAdapter to receive the
                                                                                        // player's events.
                                                                                        player.addListener(new PlayerListenerAdapter());

                                                                                        // Attaching the player shows its video and controls
                                                                                        // in playerView. requestFocus lets the view take key
                                                                                        // input.
                                                                                        binding.playerView.setPlayer(player);
                                                                                        binding.playerView.requestFocus();

                                                                                        // Steps run in this order: source set,
                                                                                        // setPlayWhenReady(true), listener added, view
                                                                                        // attached, then prepare().
                                                                                        player.prepare();

                                                                                    }

                                                                                }

                                                                            } else {
                                                                                // A zero duration leaves the player unbuilt and
                                                                                // audio focus unrequested.
                                                                                AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), new VideoToAudioBackListener(this));
                                                                            }

                                                                        } else {
                                                                            // A missing model gets the same warning text, but
                                                                            // with VideoToAudioDismissListener instead.
                                                                            AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), new VideoToAudioDismissListener(this));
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
        // Execution reaches this point only when a view lookup failed.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Also runs after a back press, in which case player is already null and release() is not
     * called twice.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
            // Focus is abandoned only when a player was released here. When a back press has
            // already released it, focus was abandoned there.
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }


    /**
     * Every pause of the activity issues setPlayWhenReady(false) to the player, if one exists.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (player != null) {
            // No onResume in this class sets it back to true, so playback stays paused after the
            // screen returns.
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Receives the selected start and end from the range bar. It updates both labels, then sends
     * the player to the start with seekTo(start.intValue()) followed by setPlayWhenReady(false).
     * intValue() keeps only the low 32 bits of larger values.
     */
    public final void updateTimeLabels(Number start, Number stop) {

        // For example, start 15000 and stop 45000 show formatTime(15000) and formatTime(45000).
        // Only start reaches the player; stop changes only its label.
        binding.startPointView.setText(AppUtils.formatTime(start.longValue()));

        binding.endPointView.setText(AppUtils.formatTime(stop.longValue()));

        if (player != null) {
            player.seekTo(start.intValue());
            // The preview is left paused at the new start, so moving a thumb always stops
            // playback.
            player.setPlayWhenReady(false);
        }
    }

}
