/*
 * Filters the mix screen's song list after each edit of the search text. An empty query points the
 * adapter back at allSongs. Any other query rebuilds pendingSongs from the songs whose title,
 * album or artist contains the query, ignoring case, and points the adapter at that list.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MixActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

public final class SongSearchWatcher implements TextWatcher {
    public final MixActivity activity;

    public SongSearchWatcher(MixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Song fields are compared in lower case, so the query is lowered too
        String query = editable.toString().toLowerCase();
        // Clearing on every edit keeps only the matches for the current text: typing "ro" after
        // "r" narrows the list rather than adding to it.
        activity.pendingSongs.clear();
        if (query.isEmpty()) {
            if (activity.songAdapter != null) {
                // The adapter gets the allSongs list itself, so later changes to allSongs show up
                // in it as well.
                activity.songAdapter.songs = activity.allSongs;
            }
        } else {
            if (activity.pendingSongs == null) {
                activity.pendingSongs = new ArrayList<>();
            }
            if (activity.allSongs != null) {
                for (int j = 0; j < activity.allSongs.size(); j++) {
                    SongModel model = activity.allSongs.get(j);
                    if (model.getTitle().toLowerCase().contains(query)
                            || model.getAlbum().toLowerCase().contains(query)
                            || model.getArtist().toLowerCase().contains(query)) {
                        activity.pendingSongs.add(model);
                    }
                }
            }
            // The adapter shows the matches, none when no song matches.
            if (activity.songAdapter != null) {
                activity.songAdapter.songs = activity.pendingSongs;
            }
        }
        // The adapter's notifyDataSetChanged() runs once after the list is swapped, for both
        // empty and non-empty queries.
        if (activity.songAdapter != null) {
            activity.songAdapter.notifyDataSetChanged();
        }
    }
}
