package com.google.android.material.textfield;

import android.view.View;

import app.dialog.SortByDialog;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

/**
 * One click listener shared by several screens; kind picks the screen and the action:
 * 3 = the song picker's sort icon, which opens the sort dialog and reloads the songs in the
 * chosen order.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                SongSelector selector = (SongSelector) target;
                SortByDialog dialog = new SortByDialog(selector);
                dialog.listener = () -> selector.new SongLoader().execute("");
                dialog.show();
                break;
            }
        }
    }
}
