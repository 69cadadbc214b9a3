/*
 * Handles a tap on a list row, using the adapter, the row's item and its position captured when
 * the listener was made. Mode 0 passes the position and song to the listener of JoinActivity's
 * song adapter. Any other mode treats the item as a video from a VideoListAdapter whose selection
 * listener is a ChooseVideoActivity, and opens the video-to-audio screen for it. Each branch casts
 * the item and the adapter, so their runtime types must match the mode.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.library.VideoListAdapter;
import app.data.VideoModel;
import app.util.AppUtils;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.JoinActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.Serializable;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Declared as Serializable, then cast in onClick to a song or a video model depending on the
     * mode.
     */
    public final Serializable item;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, Serializable item, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                JoinActivity.SongAdapter songAdapter = (JoinActivity.SongAdapter) adapter;
                SongModel songModel = (SongModel) item;
                songAdapter.listener.onSongSelected(position, songModel);
                return;
            default:
                VideoListAdapter videoListAdapter = (VideoListAdapter) adapter;
                VideoModel videoModel = (VideoModel) item;
                // The selection listener is cast to the activity outside the try block, so a
                // listener of another type throws and is not caught.
                ChooseVideoActivity chooseVideoActivity = (ChooseVideoActivity) videoListAdapter.selectionListener;
                try {
                    // A null item, a video with zero duration or no path, and any exception while
                    // starting the next screen all end in the same warning message.
                    if (videoModel == null) {
                        AppUtils.showMessage(chooseVideoActivity, "" + chooseVideoActivity.getResources().getString(R.string.wrong_warning), null);
                        return;
                    }
                    // Only videos with a known duration and path can be converted
                    if (videoModel.duration != 0 && videoModel.path != null) {
                        Intent intent = new Intent(chooseVideoActivity, VideoToAudioActivity.class);
                        intent.putExtra("_video_model", videoModel);
                        chooseVideoActivity.startActivity(intent);
                        return;
                    }
                    AppUtils.showMessage(chooseVideoActivity, "" + chooseVideoActivity.getResources().getString(R.string.wrong_warning), null);
                    return;
                } catch (Exception e) {
                    AppUtils.showMessage(chooseVideoActivity, "" + chooseVideoActivity.getResources().getString(R.string.wrong_warning), null);
                    return;
                }
        }
    }
}
