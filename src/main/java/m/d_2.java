package m;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of rename_audio_dialog (RenameDialog): a root, b cancel, c save, d titleEditText,
 * e titleTextInput.
 */
public final class d_2 {
    public final ConstraintLayout a;
    public final Button b;
    public final Button c;
    public final TextInputEditText d;
    public final TextInputLayout e;

    public d_2(ConstraintLayout a, Button b, Button c, TextInputEditText d, TextInputLayout e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
