package app.listeners;

import android.content.DialogInterface;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

// Dialog button that makes the song selector load its songs again.
public final class SongSelectorConfirmListener implements DialogInterface.OnClickListener {
    public final SongSelector selector;

    public SongSelectorConfirmListener(SongSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.selector.loadSongsWithPermission();
    }
}
