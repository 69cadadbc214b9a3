/*
 * Dialog that collects output settings and tags for saving audio. onCreate inflates the save
 * layout, binds each required view by id and fills the bitrate, sample-rate and format dropdowns
 * from the fixed arrays. It prefills title, artist and album, and shows or hides option rows
 * according to saveMode. onCreate reads song, saveMode and defaultName once, so they must be set
 * before the dialog is first shown. Saving goes through a SaveClickListener given this dialog, and
 * three RequiredTextWatcher instances flag the title, artist or album field whenever it is
 * emptied.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import databinding.SaveDialogBinding;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.callback.ProcessCallback;
import app.util.ActionType;
import app.listeners.SaveClickListener;

public final class SaveDialog extends Dialog {
    /**
     * Used as the starting title only when song is null; because it is empty by default, the title
     * field then starts blank.
     */
    public String defaultName = "";
    public SaveDialogBinding binding;
    public final Context context;

    /**
     * When non-null, it supplies the title base, artist and album shown at start. These are read
     * once in onCreate, so later changes do not refresh the fields.
     */
    public SongModel song;
    public ProcessCallback callback;

    /**
     * Null leaves every option row as the layout defines it; BITRATE and CONVERT each change one
     * row in onCreate.
     */
    public ActionType saveMode;

    /**
     * Nine entries; onCreate preselects index 8, so the default is 48000 Hz. Shortening or
     * reordering this array shifts or breaks that default.
     */
    public final String[] sampleRates = new String[]{
            "8000 Hz", "11025 Hz", "12000 Hz", "16000 Hz",
            "22050 Hz", "24000 Hz", "32000 Hz", "44100 Hz", "48000 Hz"
    };

    /**
     * Five entries; index 4 is preselected, giving 320 kbps by default, so the array must keep at
     * least five items.
     */
    public final String[] bitrates = new String[]{
            "96 kbps",
            "128 kbps",
            "192 kbps",
            "256 kbps",
            "320 kbps"};

    /**
     * On API 30 and newer the list leaves out m4a and has three formats; older versions get four.
     * Index 0, mp3, is the preselected output on both.
     */
    public final String[] formats = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
            new String[]{"mp3", "wav", "aac"} :
            new String[]{"mp3", "wav", "aac", "m4a"};

    public SaveDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        final LayoutInflater inflater = LayoutInflater.from(context);

        View root = inflater.inflate(R.layout.save_dialog, null, false);

        // id tracks the view being looked up, so whichever lookup returns null, the exception
        // after the nested checks names that view's resource.
        int id = R.id.albumEditText;

        TextInputEditText albumField = (TextInputEditText) ViewBindings.findChildViewById(root, id);

        if (albumField != null) {
            id = R.id.albumTextInput;
            TextInputLayout albumInputField = (TextInputLayout) ViewBindings.findChildViewById(root, id);

            if (albumInputField != null) {
                id = R.id.artistEditText;
                TextInputEditText artistField = (TextInputEditText) ViewBindings.findChildViewById(root, id);

                if (artistField != null) {
                    id = R.id.artistTextInput;
                    TextInputLayout artistInputField = (TextInputLayout) ViewBindings.findChildViewById(root, id);

                    if (artistInputField != null) {
                        id = R.id.bitrateLayout;
                        TextInputLayout bitrateLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);

                        if (bitrateLayout != null) {
                            id = R.id.bitrateSpinner;
                            MaterialAutoCompleteTextView bitrateSpinnerField = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(root, id);

                            if (bitrateSpinnerField != null) {
                                id = R.id.marginView;
                                View marginView = ViewBindings.findChildViewById(root, id);

                                if (marginView != null) {
                                    id = R.id.outputLayout;
                                    TextInputLayout outputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);

                                    if (outputLayout != null) {
                                        id = R.id.outputSpinner;
                                        MaterialAutoCompleteTextView outputSpinnerField = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(root, id);

                                        if (outputSpinnerField != null) {
                                            id = R.id.sampleRateSpinner;
                                            MaterialAutoCompleteTextView sampleRateSpinner = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(root, id);

                                            if (sampleRateSpinner != null) {
                                                id = R.id.saveActionTextView;
                                                TextView saveActionTextView = (TextView) ViewBindings.findChildViewById(root, id);

                                                if (saveActionTextView != null) {
                                                    id = R.id.titleEditText;
                                                    TextInputEditText titleField = (TextInputEditText) ViewBindings.findChildViewById(root, id);

                                                    if (titleField != null) {
                                                        id = R.id.titleTextInput;
                                                        TextInputLayout titleInputField = (TextInputLayout) ViewBindings.findChildViewById(root, id);

                                                        if (titleInputField != null) {
                                                            // The inflated root must be a ConstraintLayout at
                                                            // its top level, or this cast throws
                                                            // ClassCastException.
                                                            ConstraintLayout rootView = (ConstraintLayout) root;

                                                            binding = new SaveDialogBinding(rootView, albumField, albumInputField, artistField, artistInputField, bitrateLayout, bitrateSpinnerField, marginView, outputLayout, outputSpinnerField, sampleRateSpinner, saveActionTextView, titleField, titleInputField);
                                                            setContentView(rootView);
                                                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the
                                                            // dialog takes the full width, with its height
                                                            // fitted to the content.
                                                            getWindow().setLayout(-1, -2);

                                                            // Adapters must be attached before the getItem calls
                                                            // below, because those calls read defaults back
                                                            // through getAdapter, which would otherwise return
                                                            // null.
                                                            MaterialAutoCompleteTextView bitrateSpinner = binding.bitrateSpinner;
                                                            ArrayAdapter<String> bitrateAdapter = new ArrayAdapter<>(context, R.layout.spinner_view_second, bitrates);
                                                            bitrateSpinner.setAdapter(bitrateAdapter);

                                                            MaterialAutoCompleteTextView sampleRateSpinnerField = this.binding.sampleRateSpinner;
                                                            ArrayAdapter<String> sampleRateAdapter = new ArrayAdapter<>(context, R.layout.spinner_view_second, sampleRates);
                                                            sampleRateSpinnerField.setAdapter(sampleRateAdapter);

                                                            MaterialAutoCompleteTextView outputSpinnerField1 = this.binding.outputSpinner;
                                                            ArrayAdapter<String> outputFormatAdapter = new ArrayAdapter<>(context, R.layout.spinner_view_second, formats);
                                                            outputSpinnerField1.setAdapter(outputFormatAdapter);

                                                            AutoCompleteTextView outputSpinnerField2 = binding.outputSpinner;
                                                            // Reading the first adapter item, instead of a fixed
                                                            // string, gives mp3 on every API level, since both
                                                            // format arrays start with it.
                                                            String outputFormatText = outputSpinnerField2.getAdapter().getItem(0).toString();
                                                            // Passing false to setText stops the dropdown from
                                                            // filtering on the new text, so every format is
                                                            // still listed when the dropdown opens.
                                                            outputSpinnerField2.setText(outputFormatText, false);

                                                            // When a song is present, the title is built fresh
                                                            // from its name, then " BE ", then the current local
                                                            // time. The time is fourteen digits running from
                                                            // year down to second, so Intro becomes Intro BE
                                                            // followed by those digits. Two saves of the same
                                                            // song get different names unless made within the
                                                            // same second. Artist and album are copied from the
                                                            // song.
                                                            if (song != null) {
                                                                String songName = song.getTitle();
                                                                Locale defaultLocale = Locale.getDefault();
                                                                String generatedSongName = new SimpleDateFormat("yyyyMMddHHmmss", defaultLocale).format(new Date());
                                                                songName = songName + " BE " + generatedSongName;
                                                                this.binding.titleEditText.setText(songName);
                                                                this.binding.artistEditText.setText(song.getArtist());
                                                                this.binding.albumEditText.setText(song.getAlbum());
                                                            } else {
                                                                this.binding.titleEditText.setText(defaultName);
                                                                this.binding.artistEditText.setText(context.getResources().getString(R.string.app_name));
                                                                this.binding.albumEditText.setText(context.getResources().getString(R.string.app_name));
                                                            }

                                                            // The two checks are independent. BITRATE hides the
                                                            // bitrate selector together with its spacing view,
                                                            // and CONVERT makes the output format selector
                                                            // visible.
                                                            if (saveMode != null) {
                                                                if (saveMode == ActionType.BITRATE) {
                                                                    this.binding.bitrateLayout.setVisibility(View.GONE);
                                                                    this.binding.marginView.setVisibility(View.GONE);
                                                                }

                                                                if (this.saveMode == ActionType.CONVERT) {
                                                                    this.binding.outputLayout.setVisibility(View.VISIBLE);
                                                                }
                                                            }

                                                            // Index 4 preselects 320 kbps, and false again keeps
                                                            // the list unfiltered.
                                                            AutoCompleteTextView bitrateSpinner1 = this.binding.bitrateSpinner;
                                                            String item = bitrateSpinner1.getAdapter().getItem(4).toString();
                                                            bitrateSpinner1.setText(item, false);

                                                            AutoCompleteTextView sampleRateSpinner2 = this.binding.sampleRateSpinner;
                                                            // Index 8 is 48000 Hz, the last and highest rate in
                                                            // the array.
                                                            String sampleRateText = sampleRateSpinner2.getAdapter().getItem(8).toString();
                                                            sampleRateSpinner2.setText(sampleRateText, false);

                                                            // The saveActionTextView serves as the save button.
                                                            TextView saveButton = this.binding.saveActionTextView;
                                                            SaveClickListener saveListener = new SaveClickListener(2, this);
                                                            saveButton.setOnClickListener(saveListener);

                                                            TextInputLayout titleValidationField = binding.titleTextInput;
                                                            TextView titleField1 = binding.titleEditText;
                                                            String titleValidationMessage = context.getResources().getString(R.string.title_validation);
                                                            // Watchers are added only after the fields are
                                                            // filled, so the prefilled values trigger no
                                                            // validation. A field that starts blank shows no
                                                            // error until it is edited.
                                                            RequiredTextWatcher requiredTitleWatcher = new RequiredTextWatcher(titleValidationField, titleValidationMessage);
                                                            titleField1.addTextChangedListener(requiredTitleWatcher);

                                                            TextInputLayout artistValidationField = binding.artistTextInput;
                                                            TextView artistEditText = binding.artistEditText;
                                                            String artistValidationMessage = context.getResources().getString(R.string.artist_validation);
                                                            RequiredTextWatcher requiredArtistWatcher = new RequiredTextWatcher(artistValidationField, artistValidationMessage);
                                                            artistEditText.addTextChangedListener(requiredArtistWatcher);

                                                            TextInputLayout albumValidationField = binding.albumTextInput;
                                                            TextView albumEditText = binding.albumEditText;
                                                            String albumValidationMessage = context.getResources().getString(R.string.album_validation);
                                                            RequiredTextWatcher requiredAlbumWatcher = new RequiredTextWatcher(albumValidationField, albumValidationMessage);
                                                            albumEditText.addTextChangedListener(requiredAlbumWatcher);

                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view lookup failed; the message carries the resource name
        // of the id stored in id.
        String fullName = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(fullName);
    }
}
