/*
 * Drives SaveDialog in a Robolectric activity; show builds one with a fixed song, a save mode and
 * a callback that records each save as its values joined by "|" into saved. One test empties each
 * of the three text fields in turn and expects the save to be refused with only that field's error
 * shown. The other checks the values handed on in CONVERT mode and the empty format in BITRATE
 * mode.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.ActionType;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

@RunWith(RobolectricTestRunner.class)
public class SaveDialogTest {
    /**
     * JUnit makes a new test object for each test, so this list starts empty every time and its
     * indexes count the saves in order.
     */
    private final List<String> saved = new ArrayList<>();

    private SaveDialog show(ActionType mode) {
        SaveDialog dialog = new SaveDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        dialog.song = new SongModel(1, 2, 3, "Intro", "Band", "Live", 60000, 1, "/music/intro.mp3");
        dialog.saveMode = mode;
        dialog.callback = (song, title, artist, album, bitrate, sampleRate, format) ->
                saved.add(String.join("|", title, artist, album, bitrate, sampleRate, format));
        dialog.show();
        return dialog;
    }

    @Test
    public void anEmptyFieldIsRefusedWithItsErrorUnderIt() {
        int[] messages = {R.string.title_validation, R.string.artist_validation, R.string.album_validation};
        for (int i = 0; i < 3; i++) {
            SaveDialog dialog = show(null);
            TextInputEditText[] fields = {dialog.binding.titleEditText, dialog.binding.artistEditText, dialog.binding.albumEditText};
            TextInputLayout[] layouts = {dialog.binding.titleTextInput, dialog.binding.artistTextInput, dialog.binding.albumTextInput};
            // Only field i is cleared and the other two keep what the dialog filled in, so exactly
            // one error should appear.
            fields[i].setText("");
            dialog.binding.saveActionTextView.performClick();
            assertTrue(dialog.isShowing());
            for (int j = 0; j < 3; j++) {
                CharSequence error = layouts[j].getError();
                // Every layout other than i must show no error at all, so a message left over from
                // another field fails here.
                assertEquals(j == i ? dialog.getContext().getString(messages[i]) : null, error == null ? null : error.toString());
            }
        }
        assertTrue(saved.isEmpty());
    }

    @Test
    public void saveHandsTheTypedValuesOn() {
        SaveDialog dialog = show(ActionType.CONVERT);
        assertTrue(dialog.binding.titleEditText.getText().toString().startsWith("Intro BE "));
        dialog.binding.titleEditText.setText("Mix 1");
        dialog.binding.bitrateSpinner.setText("128 kbps", false);
        dialog.binding.outputSpinner.setText("wav", false);
        dialog.binding.saveActionTextView.performClick();
        assertFalse(dialog.isShowing());
        // Bitrate and format are the typed values; 48000 Hz is the sample rate the dialog shows
        // without being set.
        assertEquals("Mix 1|Band|Live|128 kbps|48000 Hz|wav", saved.get(0));

        show(ActionType.BITRATE).binding.saveActionTextView.performClick();
        // In the second record, from the BITRATE save, the last part, the format, is empty.
        assertEquals("", saved.get(1).substring(saved.get(1).lastIndexOf('|') + 1));
    }
}
