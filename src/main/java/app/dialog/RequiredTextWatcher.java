/*
 * Shows a fixed error message on a TextInputLayout whenever its text becomes empty, and removes it
 * otherwise; only afterTextChanged does anything.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class RequiredTextWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final String message;

    public RequiredTextWatcher(TextInputLayout layout, String message) {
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
        // setErrorEnabled(false) clears the message along with the space kept for it. Text made
        // only of spaces counts as non-empty here.
        if (editable.toString().isEmpty()) {
            layout.setError(message);
        } else {
            layout.setErrorEnabled(false);
        }
    }
}
