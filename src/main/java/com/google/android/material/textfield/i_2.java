package com.google.android.material.textfield;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewActivity;

/**
 * Click listener shared by several screens; kind picks the screen. Kind 2: the song preview's ringtone button.
 */
public final class i_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                // 1 is RingtoneManager.TYPE_RINGTONE, as notification (2) and alarm (4) are for their buttons.
                ((SongPreviewActivity) this.target).setRingtoneWithPermission(1);
                return;
            default:
                return;
        }
    }
}
