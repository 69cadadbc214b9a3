/*
 * Checks CancelableDialog's two buttons on one dialog shown twice: the negative button closes it
 * and leaves the listener unrun, and the positive button closes it and runs the listener once.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

@RunWith(RobolectricTestRunner.class)
public class CancelableDialogTest {

    @Test
    public void okRunsTheListenerAndCancelOnlyCloses() {
        CancelableDialog dialog = new CancelableDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // A one-slot array, because the lambda may only capture an effectively final variable yet
        // has to count its runs.
        int[] runs = {0};
        dialog.listener = () -> runs[0]++;
        dialog.positiveText = "Delete";
        dialog.negativeText = "Cancel";
        dialog.show();
        dialog.findViewById(R.id.dialogNegativeTextView).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, runs[0]);
        // Reopened after the cancel, so the count of 1 below comes from the positive click alone.
        dialog.show();
        dialog.findViewById(R.id.dialogPositiveTextView).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, runs[0]);
    }
}
