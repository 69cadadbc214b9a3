/*
 * Plays one song passed in the launching intent's "songmodel" extra, shows its title, total time
 * and a live position, and offers to set it as the ringtone, notification or alarm sound. onCreate
 * binds the views and prepares a MediaPlayer synchronously. It then hands click and seek events to
 * separate listener objects that receive this activity and reach back through its public fields
 * and methods. ProgressRunnable re-posts itself on the seek bar to move the bar and time label.
 * onPause, onBackPressed and onDestroy all cancel it before the player is paused or released.
 * Setting a sound goes through checkRingtonePermission, which on API 23+ checks system-settings
 * write access before showSetRingtoneDialog asks for confirmation.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import app.binding.SongPreviewProBinding;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import app.listeners.MixBackShareOrSpeedDownClickListener;
import app.listeners.AdjustClickListener;
import app.listeners.ControlClickListener;
import app.listeners.AlarmOrBackClickListener;
import app.listeners.PlaybackClickListener;
import app.listeners.PlayerCompletionListener;
import app.listeners.PreviewDismissListener;
import app.listeners.SongPreviewProClickListener;
import app.listeners.SongPreviewSeekListener;
import app.listeners.WriteSettingsClickListener;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.IOException;
import ui.ToolScreenClickListener;

public class SongPreviewProActivity extends AppCompatActivity {

    /**
     * Filled in onCreate before anything else touches it; public so the listener classes can reach
     * the views.
     */
    public SongPreviewProBinding binding;
    public SongModel song;
    public AudioManager audioManager;
    /**
     * Set true only by onPause, and only when it actually interrupted playback.
     */
    public boolean paused = false;

    public MediaPlayer mediaPlayer;
    /**
     * Drives the play/pause icon in updatePlayButtonIcon; onPause clears it when it pauses the
     * player.
     */
    public boolean playing = false;

    /**
     * One shared instance, so removeCallbacks(progressUpdater) cancels exactly the run that was
     * posted; a fresh instance would not match and the loop would keep going.
     */
    public final ProgressRunnable progressUpdater = new ProgressRunnable();
    public final class ProgressRunnable implements Runnable
    {
        @Override
        public void run()
        {
            // Needs a live player, which is why every teardown removes this callback before the
            // player is released and set to null.
            long currentPos=mediaPlayer.getCurrentPosition();
            binding.songPlaySeekBar.setProgress((int)currentPos);
            // Re-posts itself with a 1 ms delay, so it keeps running on the main thread until
            // removeCallbacks cancels it. The progress value shares the scale set by
            // setMax(song.duration).
            binding.songPlaySeekBar.postDelayed(progressUpdater, 1);

            //Update UI
            binding.currentTimeTextView.setText(AppUtils.formatTime((int)currentPos));
        }
    }

    /**
     * Does not call super; instead it tears down the player and navigates to the dashboard.
     */
    @Override
    public void onBackPressed() {
        // stop() only when actually playing; a paused or unprepared player goes straight to
        // release.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
        // Cancel the progress loop before releasing and dropping the player. Otherwise a pending
        // run would dereference null.
        binding.songPlaySeekBar.removeCallbacks(progressUpdater);
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
        Intent intent = new Intent(this, DashboardActivity.class);
        // With CLEAR_TOP, if a DashboardActivity already exists in the task, the activities above
        // it are finished and it is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_song_pro_preview, null, false);
        // bind every required view; the id of the first missing one is reported below
        int missingId = R.id.alarmTextView;
        TextView alarmTextView = (TextView) ViewBindings.findChildViewById(root, R.id.alarmTextView);
        if (alarmTextView != null) {
            missingId = R.id.backImageView;
            AppCompatImageView backImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.backImageView);
            if (backImageView != null) {
                missingId = R.id.currentTimeTextView;
                TextView currentTimeTextView = (TextView) ViewBindings.findChildViewById(root, R.id.currentTimeTextView);
                if (currentTimeTextView != null) {
                    missingId = R.id.notificationTextView;
                    TextView notificationTextView = (TextView) ViewBindings.findChildViewById(root, R.id.notificationTextView);
                    if (notificationTextView != null) {
                        missingId = R.id.playButton;
                        ImageView playButton = (ImageView) ViewBindings.findChildViewById(root, R.id.playButton);
                        if (playButton != null) {
                            missingId = R.id.ringtoneTextView;
                            TextView ringtoneTextView = (TextView) ViewBindings.findChildViewById(root, R.id.ringtoneTextView);
                            if (ringtoneTextView != null) {
                                missingId = R.id.shareTextView;
                                TextView shareTextView = (TextView) ViewBindings.findChildViewById(root, R.id.shareTextView);
                                if (shareTextView != null) {
                                    missingId = R.id.songNameTextView;
                                    TextView songNameTextView = (TextView) ViewBindings.findChildViewById(root, R.id.songNameTextView);
                                    if (songNameTextView != null) {
                                        missingId = R.id.songPlaySeekBar;
                                        SeekBar songPlaySeekBar = (SeekBar) ViewBindings.findChildViewById(root, R.id.songPlaySeekBar);
                                        if (songPlaySeekBar != null) {
                                            missingId = R.id.totalTimeTextview;
                                            TextView totalTimeTextview = (TextView) ViewBindings.findChildViewById(root, R.id.totalTimeTextview);
                                            if (totalTimeTextview != null) {
                                                // The cast requires the layout's root element to be
                                                // a LinearLayout.
                                                LinearLayout layout = (LinearLayout) root;
                                                binding = new SongPreviewProBinding(layout, alarmTextView, backImageView,
                                                        currentTimeTextView, notificationTextView, playButton,
                                                        ringtoneTextView, shareTextView, songNameTextView,
                                                        songPlaySeekBar, totalTimeTextview);
                                                setContentView(layout);

                                                // song is assigned only when extras exist, yet the
                                                // next lines dereference it, so the launching intent
                                                // must carry a SongModel under "songmodel".
                                                if (getIntent().getExtras() != null) {
                                                    song = (SongModel) getIntent().getSerializableExtra("songmodel");
                                                }
                                                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                                binding.songNameTextView.setText(song.getTitle());
                                                // The bar spans the whole song, so the positions
                                                // ProgressRunnable writes fall within 0..duration.
                                                binding.songPlaySeekBar.setMax(song.duration);
                                                binding.totalTimeTextview.setText(AppUtils.formatTime(song.duration));

                                                binding.songPlaySeekBar.setOnSeekBarChangeListener(new SongPreviewSeekListener(this));

                                                // prepare() blocks until the file is ready. On
                                                // IOException the trace is printed and the activity
                                                // keeps a player that was never prepared. The
                                                // completion listener is then not attached, because
                                                // it follows prepare().
                                                try {
                                                    mediaPlayer=new MediaPlayer();
                                                    mediaPlayer.setDataSource(song.getPath());
                                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                                    mediaPlayer.prepare();
                                                    mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }

                                                // Each control gets a listener holding this activity
                                                // and an int code; what the tap does lives in those
                                                // listener classes.
                                                binding.backImageView.setOnClickListener(new ToolScreenClickListener(this, 2));

                                                binding.ringtoneTextView.setOnClickListener(new ControlClickListener(this, 1));

                                                binding.notificationTextView.setOnClickListener(new AdjustClickListener(this, 1));

                                                binding.alarmTextView.setOnClickListener(new AlarmOrBackClickListener(this, 0));

                                                binding.playButton.setOnClickListener(new PlaybackClickListener(this, 0));

                                                binding.shareTextView.setOnClickListener(new MixBackShareOrSpeedDownClickListener(this, 1));
                                                // Returning here skips the throw below, which is
                                                // reached only when some lookup above came back
                                                // null.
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
        // getResourceName turns the int id into its full resource name, so the message names the
        // view that is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same teardown as the back button: stop if playing, cancel the progress loop, then
        // release and drop the player.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
        // Removal comes before release so a queued progress run cannot read a released or null
        // player.
        binding.songPlaySeekBar.removeCallbacks(progressUpdater);
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The icon is refreshed whenever a player exists, even if it was not playing.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Pausing also cancels the progress loop, so the bar freezes at the paused
                // position; paused records that the lifecycle, not the user, stopped playback.
                mediaPlayer.pause();
                paused = true;
                playing = false;
                binding.songPlaySeekBar.removeCallbacks(progressUpdater);
            }
            updatePlayButtonIcon();
        }
    }

    public void updatePlayButtonIcon() {
        // Example: playing true shows ic_paus_player; false shows ic_play_player.
        binding.playButton.setImageDrawable(ContextCompat.getDrawable(this,playing?R.drawable.ic_paus_player:R.drawable.ic_play_player));
    }

    /**
     * Below API 23 there is no runtime check for writing system settings, so the confirmation
     * dialog opens directly.
     */
    public void checkRingtonePermission(int ringtoneType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // canWrite reports whether this app may modify system settings; only with that access
            // does it go straight to the confirmation dialog.
            if (Settings.System.canWrite(this)) {
                showSetRingtoneDialog(ringtoneType);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                            .setTitle(getResources().getString(R.string.permission_text));
                    alertDialog.setMessage("\n" + getResources().getString(R.string.ringtone_permission_message_text) + "\n");
                    // Not cancelable, so only Cancel (PreviewDismissListener) or the grant button
                    // (WriteSettingsClickListener) closes it.
                    alertDialog.setCancelable(false);
                    alertDialog.setNegativeButton(getResources().getString(R.string.progress_dialog_cancel), new PreviewDismissListener());
                    alertDialog.setPositiveButton(getResources().getString(R.string.lets_grant), new WriteSettingsClickListener(this));
                    AlertDialog alert = alertDialog.show();

                    // Fonts are applied after show(), because the message, title and button views
                    // are looked up from the dialog once it is shown.
                    Typeface tfRegular = ResourcesCompat.getFont(this, R.font.regular);
                    Typeface tfLight = ResourcesCompat.getFont(this, R.font.light);
                    TextView alertTextView = (TextView) alert.findViewById(android.R.id.message);
                    TextView title = (TextView) alert.findViewById(R.id.alertTitle);
                    Button btn1 = (Button) alert.getWindow().findViewById(android.R.id.button1);
                    Button btn2 = (Button) alert.getWindow().findViewById(android.R.id.button2);
                    alertTextView.setTypeface(tfLight);
                    title.setTypeface(tfRegular);
                    btn2.setTypeface(tfRegular);
                    btn1.setTypeface(tfRegular);
                }

            }
        } else {
            showSetRingtoneDialog(ringtoneType);
        }
    }

    public void showSetRingtoneDialog(final int ringtoneType) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                .setTitle(getResources().getString(R.string.set_as_text));
        // The suffix comes from ringtoneType: 2 gives as_notification, 4 gives as_alarm, and any
        // other value, for example 1, gives as_ringtone. The song title sits between the confirm
        // text and that suffix.
        alertDialog.setMessage("\n" + getResources().getString(R.string.confirm_set_text) + song.getTitle() + getResources().getString(ringtoneType == 2 ? R.string.as_notification : ringtoneType == 4 ? R.string.as_alarm : R.string.as_ringtone) + " \n");
        alertDialog.setCancelable(false);
        alertDialog.setNegativeButton(getResources().getString(R.string.no_text), new PreviewDismissListener());
        // The positive listener receives ringtoneType, so the choice made in the message carries
        // through to the action.
        alertDialog.setPositiveButton(getResources().getString(R.string.yes_text), new SongPreviewProClickListener(this, ringtoneType));
        alertDialog.show();
    }
}
