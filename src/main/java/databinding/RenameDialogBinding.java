/*
 * Keeps the rename dialog's views in final fields set once by the constructor, so the dialog can
 * read the new title and hook up its two buttons directly.
 */
package databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of rename_audio_dialog (RenameDialog): the cancel and save buttons and the title field.
 */
public final class RenameDialogBinding {
    public final ConstraintLayout root;
    public final Button cancel;
    public final Button save;
    /**
     * The field the title is typed into; titleTextInput is its material wrapper, which carries the
     * hint and any error.
     */
    public final TextInputEditText titleEditText;
    public final TextInputLayout titleTextInput;

    public RenameDialogBinding(ConstraintLayout root, Button cancel, Button save, TextInputEditText titleEditText,
            TextInputLayout titleTextInput) {
        this.root = root;
        this.cancel = cancel;
        this.save = save;
        this.titleEditText = titleEditText;
        this.titleTextInput = titleTextInput;
    }
}
