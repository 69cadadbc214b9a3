/*
 * Builds a two-button confirm dialog from public fields the caller fills in, then lays them out in
 * onCreate. The positive button is handed to ActivityClickListener and the negative one to
 * DialogActionClickListener, each given code 5 and this dialog. onCreate runs once, before the
 * first show, so field changes made after that are not displayed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import app.callback.CommandCallback;
import app.listeners.ActivityClickListener;
import app.listeners.DialogActionClickListener;

/**
 * Confirmation dialog: a title, a message and two buttons. The positive one dismisses and runs
 * listener; the negative one only dismisses. Fields are set before show().
 */
public final class CancelableDialog extends Dialog {
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean showNegativeButton = true;
    public CommandCallback listener;

    public CancelableDialog(Context context) {
        super(context, R.style.AppDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancelable_dialog);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
        // setLayout comes after setContentView.
        getWindow().setLayout(-1, -2);
        ((TextView) findViewById(R.id.dialogTitleTextView)).setText(title);
        ((TextView) findViewById(R.id.dialogMessageTextView)).setText(message);
        TextView positive = findViewById(R.id.dialogPositiveTextView);
        TextView negative = findViewById(R.id.dialogNegativeTextView);
        // A null text passed to setText displays as empty, so an unset button label leaves a blank
        // button rather than failing.
        positive.setText(positiveText);
        negative.setText(negativeText);
        negative.setVisibility(showNegativeButton ? View.VISIBLE : View.GONE);
        // Both listeners get the same code 5 and this dialog; the listener class decides what each
        // button does.
        positive.setOnClickListener(new ActivityClickListener(5, this));
        negative.setOnClickListener(new DialogActionClickListener(5, this));
    }
}
