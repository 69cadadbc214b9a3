/*
 * Runs a prepared FFmpeg command taken from a ProcessModel in the intent, showing its total
 * duration while the work runs. onCreate builds the binding, then either shows a loaded
 * interstitial, whose callback wraps PerformCommandListener, or calls runCommand at once.
 * runCommand hands the command lines to FFmpegKit asynchronously, with completion and statistics
 * listeners built on this activity. When a media scan completes, MediaScanListener looks up the
 * song at the scanned path, opens SongPreviewProActivity with it and finishes this screen. Back
 * asks for confirmation first, and onDestroy cancels native FFmpeg work.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import databinding.TopBannerBinding;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegKit;

import androidx.viewbinding.ViewBindings;
import app.util.AppUtils;
import app.task.CancelTaskDialogListener;
import listeners.ConversionCompleteListener;
import listeners.ConversionStatisticsListener;
import callbacks.DialogCallback;
import config.RemoteConfig;
import ads.AdCallback;
import ads.AdEventListener;
import ads.AdManager;
import app.media.SongLibrary;
import app.dialog.CancelableDialog;
import app.listeners.BaseActivity;
import app.listeners.PerformCommandListener;
import app.listeners.PlayToggleClickListener;
import app.binding.PerformBinding;
import process.ProcessModel;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.Serializable;
import java.util.Locale;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class PerformCommand extends BaseActivity {
    public PerformBinding binding;
    public ProcessModel processModel;
    public final MediaScanListener scanListener = new MediaScanListener();

    /**
     * Builds a non-cancelable dialog that shows only the OK button, so it can be dismissed only
     * through that button and the DialogCallback built from the dialog and the activity.
     */
    public static void showWarning(AppCompatActivity activity, String msg) {
        CancelableDialog cancelableDialog = new CancelableDialog(activity);
        cancelableDialog.listener = new DialogCallback(cancelableDialog, activity);
        cancelableDialog.title = activity.getResources().getString(R.string.warning_label);
        cancelableDialog.message = msg;
        cancelableDialog.showNegativeButton = false;
        cancelableDialog.negativeText = activity.getResources().getString(R.string.progress_dialog_cancel);
        cancelableDialog.positiveText = activity.getResources().getString(R.string.alert_ok_button);
        cancelableDialog.setCancelable(false);
        cancelableDialog.show();
    }

    /**
     * Back never leaves directly: super is not called, and a yes/no dialog handled by
     * CancelTaskDialogListener takes its place.
     */
    @Override
    public final void onBackPressed() {
        CancelableDialog cancelableDialog = new CancelableDialog(this);
        cancelableDialog.listener = new CancelTaskDialogListener(this);
        cancelableDialog.title = getResources().getString(R.string.progress_dialog_cancel);
        cancelableDialog.message = getResources().getString(R.string.cancel_task_message);
        cancelableDialog.negativeText = getResources().getString(R.string.no_text);
        cancelableDialog.positiveText = getResources().getString(R.string.yes_text);
        cancelableDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app language is applied before inflating, so the layout's strings are resolved in
        // that language.
        AudioApplication.applyAppLanguage(this);
        // The screen stays on for as long as this window is shown, which covers the whole
        // conversion.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_perform_command, null, false);
        TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.ActivityTitleTextview);
        View bannerView = ViewBindings.findChildViewById(root, R.id.TopBannerAdLayout);
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.animationView);
        AppCompatImageView backImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.backImageView);
        TextView percentageView = (TextView) ViewBindings.findChildViewById(root, R.id.percentageTextView);
        TextView progressView = (TextView) ViewBindings.findChildViewById(root, R.id.progressTextView);
        TextView totalView = (TextView) ViewBindings.findChildViewById(root, R.id.totalTextView);

        // Report the first required view the layout lacks
        int missingId = 0;
        if (titleView == null) {
            missingId = R.id.ActivityTitleTextview;
        } else if (bannerView == null) {
            missingId = R.id.TopBannerAdLayout;
        } else if (animationView == null) {
            missingId = R.id.animationView;
        } else if (backImageView == null) {
            missingId = R.id.backImageView;
        } else if (percentageView == null) {
            missingId = R.id.percentageTextView;
        } else if (progressView == null) {
            missingId = R.id.progressTextView;
        } else if (totalView == null) {
            missingId = R.id.totalTextView;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        LinearLayout bannerLayout = (LinearLayout) bannerView;
        this.binding = new PerformBinding((LinearLayout) root, new TopBannerBinding(bannerLayout, bannerLayout),
                backImageView, percentageView, progressView, totalView);
        setContentView(root);
        // Null when the extra is absent; the duration read below then throws inside its try, and
        // the total label is left empty.
        this.processModel = (ProcessModel) getIntent().getSerializableExtra("process_model");
        // The banner area is hidden on this screen.
        this.binding.container.adContainer.setVisibility(View.GONE);
        String totalText = null;
        try {
            // Elapsed time, whatever the time zone: 3,723,040 ms shows as 01:02:03.04.
            totalText = formatElapsed(this.processModel.duration);
        } catch (Exception ignored) {
        }
        // A null text shows as an empty label.
        this.binding.totalTextView.setText(totalText);
        this.binding.backButton.setOnClickListener(new PlayToggleClickListener(1, this));
        // While an interstitial is loaded, runCommand is not called here; the ad's callback wraps
        // PerformCommandListener, and the else branch falls back to calling its onFinished
        // directly.
        if (AdManager.interstitialAd != null) {
            PerformCommandListener adListener = new PerformCommandListener(this);
            InterstitialAd interstitialAd = AdManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new AdCallback(adListener));
                AdManager.interstitialAd.show(this);
            } else {
                adListener.onFinished();
            }
        } else {
            runCommand();
        }
        // A new interstitial is requested whenever ads may load, with its unit ID read from remote
        // config and the result handled by AdEventListener.
        if (AppUtils.canLoadAds(this)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            InterstitialAd.load(this, RemoteConfig.getString("bmp3_ads_interstrial"), builder.build(), new AdEventListener());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaving the screen cancels native FFmpeg work, so a conversion does not keep running
        // after the screen is gone.
        FFmpegKitConfig.nativeFFmpegCancel(0);
    }

    /** Milliseconds as hours, minutes, seconds and hundredths: 3,723,040 gives 01:02:03.04. */
    public static String formatElapsed(long ms) {
        // Hours are not wrapped at 24, so 90,000,000 ms gives 25:00:00.00; hundredths are
        // truncated, so 999 ms gives .99. Locale.ENGLISH keeps the digits ASCII.
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d.%02d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000 / 10);
    }

    public final void runCommand() {
        CmdModel cmdModel = this.processModel.command;
        if (cmdModel == null) {
            showWarning(this, getResources().getString(R.string.wrong_warning));
            return;
        }
        // splitLines is called anew for each use, so it must return the same lines on every call.
        // An empty line list is treated like a missing command and only shows the warning.
        if (cmdModel.splitLines().size() == 0) {
            showWarning(this, getResources().getString(R.string.wrong_warning));
        } else {
            // Returns immediately; the passed listeners receive completion and statistics later,
            // and no per-line log callback is given.
            FFmpegKit.executeWithArgumentsAsync(cmdModel.splitLines().toArray(new String[0]), new ConversionCompleteListener(this), null, new ConversionStatisticsListener(this));
        }
    }

    /**
     * Only the completed-scan callback does any work; the connect callback is empty.
     */
    class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
        public final void onMediaScannerConnected() {
        }

        public final void onScanCompleted(String path, Uri uri) {
            SongModel song = SongLibrary.getSongFromPath(PerformCommand.this, path);
            PerformCommand performCommand = PerformCommand.this;
            RemoteConfig.getInstance().getBoolean("bmp3_ads_status", false);

            // This branch never runs, so the pro preview always opens
            if (false) {
                int i = AudioApplication.DEFAULT_VALUE;
                if (!PreferenceManager.getDefaultSharedPreferences(performCommand).getBoolean(AppUtils.PREMIUM_PREF_KEY, false)) {
                    if (AppUtils.isOnline(performCommand)) {
                        Intent intent = new Intent(performCommand, SongPreviewActivity.class);
                        intent.putExtra(AppUtils.SONG_MODEL_KEY, (Serializable) song);
                        performCommand.startActivity(intent);
                        performCommand.finish();
                        return;
                    }
                    Intent intent2 = new Intent(performCommand, SongPreviewProActivity.class);
                    intent2.putExtra(AppUtils.SONG_MODEL_KEY, (Serializable) song);
                    performCommand.startActivity(intent2);
                    performCommand.finish();
                    return;
                }
            }
            // The found song goes in as a Serializable extra, and finishing keeps back navigation
            // from returning to this progress screen.
            Intent previewIntent = new Intent(performCommand, SongPreviewProActivity.class);
            previewIntent.putExtra(AppUtils.SONG_MODEL_KEY, (Serializable) song);
            performCommand.startActivity(previewIntent);
            performCommand.finish();
        }
    }
}
