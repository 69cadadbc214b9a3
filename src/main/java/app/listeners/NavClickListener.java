/*
 * Click handler whose kind chooses both the action and the cast of owner. Kind 0 opens a sort
 * dialog on the choose video screen. Kind 1 runs back handling on the collection screen, and any
 * other value does so on the split screen. A mismatch between kind and owner type throws
 * ClassCastException.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MyCollectionActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SplitActivity;

import app.dialog.SortByDialog;
import callbacks.SortChosenCallback;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity owner;

    public NavClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.owner = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ChooseVideoActivity chooseVideoActivity = (ChooseVideoActivity) owner;
                SortByDialog sortByDialog = new SortByDialog(chooseVideoActivity);
                // The dialog is set up before show(): showDuration is turned on and its listener
                // is a SortChosenCallback of kind 2 bound to the same activity.
                sortByDialog.showDuration = true;
                sortByDialog.listener = new SortChosenCallback(2, chooseVideoActivity);
                sortByDialog.show();
                return;
            case 1:
                MyCollectionActivity collectionActivity = (MyCollectionActivity) owner;
                collectionActivity.onBackPressed();
                return;
            default:
                SplitActivity splitActivity = (SplitActivity) owner;
                splitActivity.onBackPressed();
                return;
        }
    }
}
