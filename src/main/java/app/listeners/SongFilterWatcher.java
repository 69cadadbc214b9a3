package app.listeners;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

import app.library.SongListAdapter;

// The song picker's search box. Every change rebuilds the filtered list from the full one,
// matching the query against the lower-cased title, artist and album, and points the
// adapter at it. An empty box shows the whole list again.
public final class SongFilterWatcher implements TextWatcher {
    public final SongSelector selector;

    public SongFilterWatcher(SongSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void afterTextChanged(Editable editable) {
        // toLowerCase() uses the default locale, and the song fields are lowered the same way, so
        // matching stays consistent.
        String query = editable.toString().toLowerCase();
        SongSelector songSelector = this.selector;
        // allSongs is refilled in place. The adapter may hold this same list and then sees the
        // change.
        songSelector.allSongs.clear();
        if (!query.isEmpty()) {
            if (songSelector.allSongs == null) {
                songSelector.allSongs = new ArrayList<>();
            }
            if (songSelector.songs != null) {
                for (int i = 0; i < songSelector.songs.size(); i++) {
                    SongModel songModel = songSelector.songs.get(i);
                    // A song matches if the query appears anywhere in its title, artist or album.
                    // None of the three getters may return null.
                    if (songModel.getTitle().toLowerCase().contains(query) || songModel.getArtist().toLowerCase().contains(query) || songModel.getAlbum().toLowerCase().contains(query)) {
                        songSelector.allSongs.add(songModel);
                    }
                }
            }
            SongListAdapter songListAdapter = songSelector.adapter;
            if (songListAdapter != null) {
                // The adapter shows the filtered list, empty when no song matches.
                songListAdapter.songs = songSelector.allSongs;
            }
        } else {
            SongListAdapter songListAdapter = songSelector.adapter;
            if (songListAdapter != null) {
                songListAdapter.songs = songSelector.songs;
            }
        }
        RecyclerView.Adapter<?> listAdapter = songSelector.adapter;
        if (listAdapter != null) {
            // Every edit swaps or refills the whole list, so the full data set is redrawn.
            listAdapter.notifyDataSetChanged();
        }
    }
}
