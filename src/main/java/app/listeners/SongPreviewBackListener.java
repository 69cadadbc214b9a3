/*
 * Makes a view on the song preview screen act like the back button by forwarding each click to the
 * activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

public final class SongPreviewBackListener implements View.OnClickListener {
    public final SongPreviewActivity activity;

    public SongPreviewBackListener(SongPreviewActivity songPreviewActivity) {
        this.activity = songPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
