/*
 * Dialog that lets the user edit a song title. onCreate inflates the rename layout, binds its four
 * views by id and prefills the text field from the song. It then wires an empty-title error
 * watcher and the cancel and save click listeners. The song field must be set before the dialog is
 * shown, because onCreate reads its title.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import app.callback.ProcessCallback;
import databinding.RenameDialogBinding;
import app.listeners.MenuClickListener;
import app.listeners.TrimClickListener;

public final class RenameDialog extends Dialog {
    public RenameDialogBinding binding;
    public final Context context;
    public ProcessCallback callback;

    /**
     * Must be non-null before onCreate runs; its title seeds the edit field.
     */
    public SongModel song;

    public RenameDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = LayoutInflater.from(context);

        View root = inflater.inflate(R.layout.rename_audio_dialog, null, false);

        // id always holds the id of the view being looked up, so when a lookup returns null the
        // exception at the end names exactly that view. For example, a missing save button reports
        // the resource name of R.id.save.
        int id = R.id.cancel;

        Button cancelButtonView = (Button) ViewBindings.findChildViewById(root, id);

        if (cancelButtonView != null) {
            id = R.id.save;
            Button saveButtonView = (Button) ViewBindings.findChildViewById(root, id);

            if (saveButtonView != null) {
                id = R.id.titleEditText;
                TextInputEditText titleField = (TextInputEditText) ViewBindings.findChildViewById(root, id);

                if (titleField != null) {
                    id = R.id.titleTextInput;
                    TextInputLayout titleTextInput = (TextInputLayout) ViewBindings.findChildViewById(root, id);

                    if (titleTextInput != null) {
                        ConstraintLayout rootView = (ConstraintLayout) root;

                        this.binding = new RenameDialogBinding(rootView, cancelButtonView, saveButtonView, titleField, titleTextInput);
                        setContentView(rootView);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog
                        // spans the screen width and fits its content vertically.
                        getWindow().setLayout(-1, -2);

                        // The text is set before the watcher is added, so the prefilled title
                        // raises no error. The watcher reacts only to later edits and shows the
                        // message whenever the field is emptied.
                        this.binding.titleEditText.setText(this.song.getTitle());

                        TextInputLayout titleInput = this.binding.titleTextInput;
                        TextView titleFieldText = this.binding.titleEditText;
                        String validationMessage = context.getResources().getString(R.string.title_validation);
                        titleFieldText.addTextChangedListener(new TitleErrorWatcher(titleInput, validationMessage));

                        // What cancel and save do is handled in these listener classes, each of
                        // which is given this dialog.
                        MenuClickListener cancelClick = new MenuClickListener(4, this);
                        Button cancelButton = this.binding.cancel;
                        cancelButton.setOnClickListener(cancelClick);

                        TrimClickListener saveClick = new TrimClickListener(2, this);
                        Button saveButton = this.binding.save;
                        saveButton.setOnClickListener(saveClick);
                        return;
                    }
                }
            }
        }

        // Reached only when a required view lookup returned null; getResourceName turns the stored
        // id into a readable name for the message.
        String fullName = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(fullName);
    }
}
