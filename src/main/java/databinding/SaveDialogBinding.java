/*
 * Holds the save dialog's views in final fields set once by the constructor, so the dialog can
 * prefill and read the tag fields and the three choices without looking anything up. Text fields
 * come in pairs: the editable box and the TextInputLayout that wraps it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of save_dialog (SaveDialog): the title, artist and album fields, the bitrate, sample
 * rate and output format choices, and the save button.
 */
public final class SaveDialogBinding {
    public final ConstraintLayout root;
    public final TextInputEditText albumEditText;
    public final TextInputLayout albumTextInput;
    public final TextInputEditText artistEditText;
    public final TextInputLayout artistTextInput;
    public final TextInputLayout bitrateLayout;
    /**
     * A MaterialAutoCompleteTextView used as a drop-down choice, with bitrateLayout as its
     * wrapper; outputSpinner and outputLayout follow the same pattern.
     */
    public final MaterialAutoCompleteTextView bitrateSpinner;
    public final View marginView;
    public final TextInputLayout outputLayout;
    public final MaterialAutoCompleteTextView outputSpinner;
    /**
     * Unlike the other two choices, the sample rate has no wrapper layout among these fields.
     */
    public final MaterialAutoCompleteTextView sampleRateSpinner;
    /**
     * A TextView rather than a Button, so it acts as the save action only through a click listener
     * set on it.
     */
    public final TextView saveActionTextView;
    public final TextInputEditText titleEditText;
    public final TextInputLayout titleTextInput;

    public SaveDialogBinding(ConstraintLayout root, TextInputEditText albumEditText, TextInputLayout albumTextInput,
               TextInputEditText artistEditText, TextInputLayout artistTextInput, TextInputLayout bitrateLayout,
               MaterialAutoCompleteTextView bitrateSpinner, View marginView, TextInputLayout outputLayout,
               MaterialAutoCompleteTextView outputSpinner, MaterialAutoCompleteTextView sampleRateSpinner,
               TextView saveActionTextView, TextInputEditText titleEditText, TextInputLayout titleTextInput) {
        this.root = root;
        this.albumEditText = albumEditText;
        this.albumTextInput = albumTextInput;
        this.artistEditText = artistEditText;
        this.artistTextInput = artistTextInput;
        this.bitrateLayout = bitrateLayout;
        this.bitrateSpinner = bitrateSpinner;
        this.marginView = marginView;
        this.outputLayout = outputLayout;
        this.outputSpinner = outputSpinner;
        this.sampleRateSpinner = sampleRateSpinner;
        this.saveActionTextView = saveActionTextView;
        this.titleEditText = titleEditText;
        this.titleTextInput = titleTextInput;
    }
}
