/*
 * Click listener for two buttons chosen by kind: 0 finishes the mix screen, and any other kind
 * selects the date-added, newest-first order in the sort dialog. target is cast to match kind, so
 * a wrong pairing throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MixActivity;

import app.dialog.SortByDialog;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((MixActivity) target).finish();
                return;
            default:
                SortByDialog sortByDialog = (SortByDialog) target;
                sortByDialog.selectSortOrder(sortByDialog.binding.dateAddedTextView, "date_added DESC");
                return;
        }
    }
}
