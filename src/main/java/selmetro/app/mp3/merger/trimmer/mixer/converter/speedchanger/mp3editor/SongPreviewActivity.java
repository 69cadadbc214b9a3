/*
 * Plays a single song, received as a serializable SongModel, with a seek bar, elapsed and total
 * time, and buttons for ringtone, notification, alarm, share and play that hand this activity to
 * listener objects. The progress display is driven by ProgressUpdater, which is posted on the seek
 * bar, re-posts itself and reads player on every run. Both teardown paths here remove it before
 * player is released and nulled. onPause pauses playback and records that in wasPlaying and
 * isPlaying, and updatePlayIcon turns isPlaying into the play or pause image. Setting a ringtone
 * passes through setRingtoneWithPermission, which checks the write-settings permission before
 * showSetRingtoneDialog asks for confirmation. A native ad is requested in onCreate when ads are
 * allowed, and its view is destroyed in onDestroy.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbdz;
import ui.FileRingtoneClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;

import app.util.AppUtils;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.IOException;

import adcore.AdLoaderBuilderDelegate;
import adcore.AdsLog;
import adcore.NativeAdListenerWrapper;
import adcore.NativeAdViewDelegate;

import nativead.NativeAdLoadedListener;

import config.RemoteConfig;

import app.listeners.ActivityClickListener;
import app.listeners.DeleteDialogClickListener;
import app.listeners.DialogActionClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.JoinPreviewClickListener;
import app.listeners.MenuClickListener;
import app.listeners.PreviewCompletionListener;
import app.listeners.PreviewSeekListener;
import app.listeners.SongPreviewBackListener;
import app.listeners.WriteSettingsDialogListener;

import ads.AdManager;

import app.binding.SongPreviewViews;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SongPreviewActivity extends AppCompatActivity {

    /**
     * A single instance for the activity's lifetime, so removeCallbacks with this field removes
     * exactly the runnable that was posted.
     */
    public final ProgressUpdater progressUpdater;
    /**
     * Assigned outside onCreate; when non-null, onDestroy destroys it through its delegate.
     */
    public NativeAdView nativeAdView;

    /**
     * Null after onBackPressed or onDestroy; if ProgressUpdater ran then, it would throw
     * NullPointerException.
     */
    public MediaPlayer player;
    public SongModel songModel;
    public AudioManager audioManager;
    /**
     * The activity's own play flag, read by updatePlayIcon; it is kept apart from
     * player.isPlaying().
     */
    public boolean isPlaying;
    public SongPreviewViews binding;
    /**
     * Set to true by onPause, and only when it actually paused playback.
     */
    public boolean wasPlaying;

    public SongPreviewActivity() {
        this.progressUpdater = new ProgressUpdater();
    }

    @Override
    public final void onBackPressed() {
        // Default back handling is not called; the activity stops and releases the player itself
        // and then opens the dashboard.
        if (this.player != null && this.player.isPlaying()) {
            this.player.stop();
        }
        // Callbacks are removed before player is released and nulled, because ProgressUpdater
        // dereferences player on every run.
        this.binding.seekBar.removeCallbacks(this.progressUpdater);
        if (this.player != null) {
            this.player.release();
        }
        this.player = null;
        Intent intent = new Intent(this, DashboardActivity.class);
        // If a DashboardActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes every
        // activity above it, this one included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);

        // An interstitial that AdManager already holds is shown before this screen's layout is
        // set; when none is held, nothing is shown.
        InterstitialAd fullScreenAd = AdManager.interstitialAd;
        if (fullScreenAd != null) {
            fullScreenAd.show(this);
        }

        View root = LayoutInflater.from(this).inflate(R.layout.activity_song_preview, null, false);
        int missingId;
        // Every required view is looked up in turn; the first missing one aborts with its resource name.
        bind:
        {
            missingId = R.id.alarmView;
            ImageView alarmView = ViewBindings.findChildViewById(root, missingId);
            if (alarmView == null) {
                break bind;
            }
            missingId = R.id.backImageView;
            AppCompatImageView backImageView = ViewBindings.findChildViewById(root, missingId);
            if (backImageView == null) {
                break bind;
            }
            missingId = R.id.currentTimeTextView;
            TextView currentTimeText = ViewBindings.findChildViewById(root, missingId);
            if (currentTimeText == null) {
                break bind;
            }
            missingId = R.id.nativeAdContainer;
            FrameLayout nativeAdContainer = ViewBindings.findChildViewById(root, missingId);
            if (nativeAdContainer == null) {
                break bind;
            }
            missingId = R.id.nativeAdLinearLayout;
            LinearLayout nativeAdLayout = ViewBindings.findChildViewById(root, missingId);
            if (nativeAdLayout == null) {
                break bind;
            }
            missingId = R.id.notificationView;
            ImageView notificationView = ViewBindings.findChildViewById(root, missingId);
            if (notificationView == null) {
                break bind;
            }
            missingId = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(root, missingId);
            if (playButton == null) {
                break bind;
            }
            missingId = R.id.ringtoneView;
            ImageView ringtoneView = ViewBindings.findChildViewById(root, missingId);
            if (ringtoneView == null) {
                break bind;
            }
            missingId = R.id.shareView;
            ImageView shareView = ViewBindings.findChildViewById(root, missingId);
            if (shareView == null) {
                break bind;
            }
            missingId = R.id.songNameTextView;
            TextView songNameText = ViewBindings.findChildViewById(root, missingId);
            if (songNameText == null) {
                break bind;
            }
            missingId = R.id.songPlaySeekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(root, missingId);
            if (seekBar == null) {
                break bind;
            }
            missingId = R.id.totalTimeTextview;
            TextView totalTimeText = ViewBindings.findChildViewById(root, missingId);
            if (totalTimeText == null) {
                break bind;
            }
            LinearLayout rootLayout = (LinearLayout) root;
            this.binding = new SongPreviewViews(rootLayout, alarmView, backImageView, currentTimeText, nativeAdContainer,
                    notificationView, playButton, ringtoneView, shareView, songNameText, seekBar, totalTimeText);
            setContentView(rootLayout);

            // A missing "songmodel" extra yields null, and getTitle on the next lines then throws
            // NullPointerException.
            this.songModel = (SongModel) this.getIntent().getSerializableExtra("songmodel");
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            binding.songNameText.setText(this.songModel.getTitle());
            // The bar's maximum is the song duration, in the same milliseconds that
            // getCurrentPosition returns in ProgressUpdater. For example, a position of 90000 in a
            // 180000 song puts the thumb halfway.
            binding.seekBar.setMax(this.songModel.duration);
            binding.totalTimeText.setText(AppUtils.formatDuration(this.songModel.duration));
            this.binding.seekBar.setOnSeekBarChangeListener(new PreviewSeekListener(this));
            // If setDataSource or prepare throws IOException, player stays non-null but unprepared
            // and no completion listener is set. The trace is printed and the screen still opens.
            try {
                this.player = new MediaPlayer();
                this.player.setDataSource(this.songModel.getPath());
                this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                this.player.prepare();
                this.player.setOnCompletionListener(new PreviewCompletionListener(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.binding.backImageView.setOnClickListener(new SongPreviewBackListener(this));
            this.binding.ringtoneView.setOnClickListener(new FileRingtoneClickListener(2, this));
            this.binding.notificationView.setOnClickListener(new JoinPreviewClickListener(this, 1));
            this.binding.alarmView.setOnClickListener(new DialogActionClickListener(3, this));

            this.binding.playButton.setOnClickListener(new ActivityClickListener(3, this));
            this.binding.shareView.setOnClickListener(new MenuClickListener(2, this));
            // The ad unit ID comes from the remote config key "bmp3_ads_native", and nothing is
            // requested when AppUtils.canLoadAds returns false.
            if (AppUtils.canLoadAds(this)) {
                String admobNativeAdId = RemoteConfig.getString("bmp3_ads_native");
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, admobNativeAdId);
                AdLoaderBuilderDelegate builderDelegate = adLoaderBuilder.remoteBuilder;
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
                try {
                    builderDelegate.setNativeAdListener(new NativeAdListenerWrapper(loadedListener));
                } catch (RemoteException e) {
                    // A failure to register the listener is only logged; the loader is still built
                    // and the request still sent.
                    AdsLog.warn("Failed to add google native ad listener", e);
                }
                // Native ad videos start muted.
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                videoOptionsBuilder.startMuted = true;
                VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
                try {
                    zzfl videoOptionsParcel = new zzfl(videoOptions);
                    builderDelegate.setNativeAdOptions(new zzbdz(4, false, -1, false, 1, videoOptionsParcel, false, 0, 0, false));
                } catch (RemoteException e) {
                    // Failing to set the options is likewise only logged, and loading goes on.
                    AdsLog.warn("Failed to specify native ad options", e);
                }
                AdLoader adLoader = adLoaderBuilder.build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                adLoader.loadAd(requestBuilder.build());
            }
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The native ad view is destroyed before the player is torn down, and only if an ad view
        // was set.
        if (this.nativeAdView != null) {
            NativeAdViewDelegate adDelegate = this.nativeAdView.delegate;
            if (adDelegate != null) {
                try {
                    adDelegate.destroy();
                } catch (RemoteException e) {
                    AdsLog.error("Unable to destroy native ad view", e);
                }
            }
        }
        if (this.player != null && this.player.isPlaying()) {
            this.player.stop();
        }
        // Removed before releasing and nulling player, for the same reason as in onBackPressed.
        this.binding.seekBar.removeCallbacks(this.progressUpdater);
        if (this.player != null) {
            this.player.release();
        }
        this.player = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback is paused only if it is running, but the icon is refreshed either way; on an
        // already paused song, only the icon update happens.
        if (this.player != null) {
            if (this.player.isPlaying()) {
                this.player.pause();
                this.wasPlaying = true;
                this.isPlaying = false;
                this.binding.seekBar.removeCallbacks(this.progressUpdater);
            }
            this.updatePlayIcon();
        }
    }

    public final void updatePlayIcon() {
        // A true isPlaying shows the pause image, and a false one shows the play image.
        this.binding.playButton.setImageDrawable(ContextCompat.getDrawable(SongPreviewActivity.this, this.isPlaying ? R.drawable.ic_paus_player : R.drawable.ic_play_player));
    }

    public final void setRingtoneWithPermission(int ringtoneType) {
        // From API 23 on, writing system settings needs the user's grant, which
        // Settings.System.canWrite reports. Without it, an explanatory dialog with a grant button
        // handled by WriteSettingsDialogListener is shown, and showSetRingtoneDialog is not called
        // in that branch.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.System.canWrite(this)) {
                this.showSetRingtoneDialog(ringtoneType);
            } else if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.System.canWrite(this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                            .setTitle(SongPreviewActivity.this.getResources().getString(R.string.permission_text))
                            .setMessage("\n" + SongPreviewActivity.this.getResources().getString(R.string.ringtone_permission_message_text) + "\n")
                            .setCancelable(false)
                            .setNegativeButton(SongPreviewActivity.this.getResources().getString(R.string.progress_dialog_cancel), new DismissDialogListener())
                            .setPositiveButton(SongPreviewActivity.this.getResources().getString(R.string.lets_grant), new WriteSettingsDialogListener(this));
                    AlertDialog dialog = builder.show();
                    // Fonts are applied after show(), because the dialog's message, title and
                    // button views exist only once it is shown; looking them up earlier would give
                    // null.
                    Typeface regularFace = ResourcesCompat.getFont(SongPreviewActivity.this, R.font.regular);
                    Typeface lightFace = ResourcesCompat.getFont(SongPreviewActivity.this, R.font.light);
                    TextView messageView = dialog.findViewById(android.R.id.message);
                    TextView titleView = dialog.findViewById(R.id.alertTitle);
                    TextView button1 = (Button) dialog.getWindow().findViewById(android.R.id.button1);
                    TextView button2 = (Button) dialog.getWindow().findViewById(android.R.id.button2);
                    messageView.setTypeface(lightFace);
                    titleView.setTypeface(regularFace);
                    button2.setTypeface(regularFace);
                    button1.setTypeface(regularFace);
                }

            }
        } else {
            // Below API 23 there is no runtime check, and the confirmation dialog opens directly.
            this.showSetRingtoneDialog(ringtoneType);
        }
    }

    /**
     * ringtoneType is passed unchanged to DeleteDialogClickListener. Cancelable is false, so only Yes
     * or No closes the dialog.
     */
    public final void showSetRingtoneDialog(final int ringtoneType) {
        new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                .setTitle(SongPreviewActivity.this.getResources().getString(R.string.set_as_text))
                .setMessage("\n" + SongPreviewActivity.this.getResources().getString(R.string.confirm_set_text) + this.songModel.getTitle() + SongPreviewActivity.this.getResources().getString(R.string.as_ringtone) + " \n")

                .setCancelable(false)
                .setNegativeButton(SongPreviewActivity.this.getResources().getString(R.string.no_text), new DismissDialogListener())
                .setPositiveButton(SongPreviewActivity.this.getResources().getString(R.string.yes_text), new DeleteDialogClickListener(this, ringtoneType)).show();
    }

    /**
     * Runs on the UI thread through the seek bar's postDelayed. Each run copies the player
     * position to the bar and the time text, then schedules itself again, so it keeps running
     * until removeCallbacks removes it.
     */
    public class ProgressUpdater implements Runnable {

        @Override
        public void run() {
            final int currentPosition = SongPreviewActivity.this.player.getCurrentPosition();

            SongPreviewActivity.this.binding.seekBar.setProgress(currentPosition);
            // Re-posted with a 1 ms delay before the text is updated. At a position of 61000 ms,
            // for example, the bar shows 61000 and the text shows that value as formatted by
            // AppUtils.formatDuration.
            SongPreviewActivity.this.binding.seekBar.postDelayed(this, 1L);
            SongPreviewActivity.this.binding.currentTimeText.setText(AppUtils.formatDuration(currentPosition));
        }
    }

}
