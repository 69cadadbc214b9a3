package app.dialog;

import android.app.Dialog;
import android.content.Context;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

/**
 * Blocking progress dialog; its users set R.layout.progress_dialog as the content and dismiss it
 * when the work ends.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.AppDialogTheme);
    }
}
