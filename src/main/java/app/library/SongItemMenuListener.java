/*
 * Opens the per-song action sheet for SongListAdapter rows when a row's menu button is tapped. It
 * builds a bottom-anchored dialog from SongActionDialogBinding and gives each option its own
 * listener holding the adapter, this dialog and the song. The playback, rename and set-as
 * listeners dismiss the sheet before acting. Delete also receives the position captured when the
 * row was bound, so that index must still match the song when delete runs.
 */
package app.library;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.SongActionDialogBinding;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

public final class SongItemMenuListener implements View.OnClickListener {

    public final SongListAdapter adapter;
    public final SongModel song;
    public final int position;

    public SongItemMenuListener(SongListAdapter adapter, SongModel model, int position) {
        this.adapter = adapter;
        this.song = model;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // The dialog window uses the adapter's context, while the layout below is inflated from
        // the tapped view's context.
        final Dialog dialog = new Dialog(adapter.context, R.style.AppDialogTheme);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        SongActionDialogBinding binding = SongActionDialogBinding.inflate(LayoutInflater.from(view.getContext()));
        dialog.setContentView(binding.root);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The sheet fills the screen width and wraps
        // the options in height.
        dialog.getWindow().setLayout(-1, -2);

        binding.playSongView.setOnClickListener(new PlaybackOptionListener(adapter, dialog, song));
        binding.renameView.setOnClickListener(new RenameOptionListener(adapter, dialog, song));
        binding.ringtoneView.setOnClickListener(new SetRingtoneListener(adapter, dialog, song));
        binding.notificationView.setOnClickListener(new SetNotificationListener(adapter, dialog, song));
        binding.alarmView.setOnClickListener(new SetAlarmListener(adapter, dialog, song));
        binding.deleteView.setOnClickListener(new DeleteSongClickListener(adapter, dialog, position, song));
        binding.shareView.setOnClickListener(new ShareSongClickListener(adapter, dialog, song));

        // On API 30 and above the rename row and its divider are hidden. Its listener stays
        // attached but cannot be tapped, since the view is gone.
        if (Build.VERSION.SDK_INT >= 30) {
            binding.renameView.setVisibility(View.GONE);
            binding.renameLineView.setVisibility(View.GONE);
        }

        dialog.show();
    }
}
