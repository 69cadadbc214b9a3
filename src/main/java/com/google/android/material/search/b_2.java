package com.google.android.material.search;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongPreviewProActivity;

/**
 * One click listener class for several screens; kind picks the screen: 2 is SongPreviewProActivity's back.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((SongPreviewProActivity) target).onBackPressed();
                break;
        }
    }
}
