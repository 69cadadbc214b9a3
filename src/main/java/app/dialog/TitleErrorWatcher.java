/*
 * Marks a TextInputLayout with an error message whenever its text becomes empty and clears it
 * otherwise; RenameDialog attaches it to the title field.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class TitleErrorWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final String message;

    public TitleErrorWatcher(TextInputLayout layout, String message) {
        this.layout = layout;
        this.message = message;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Checked after every edit; text made only of whitespace is not empty, so it clears the
        // error.
        if (editable.toString().isEmpty()) {
            layout.setError(message);
        } else {
            layout.setErrorEnabled(false);
        }
    }
}
