/*
 * Shows SortByDialog over a BaseActivity and clicks each of its five rows in turn; every click has
 * to close the dialog, store that row's order string in AppPreferences and run the listener, five
 * runs in all.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.BaseActivity;
import app.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SortByDialogTest {

    @Test
    public void eachRowStoresItsOrder() {
        SortByDialog dialog = new SortByDialog(Robolectric.buildActivity(BaseActivity.class).setup().get());
        // With showDuration set, the row bound as artistTextView stores "duration DESC", the third
        // expected order.
        dialog.showDuration = true;
        int[] runs = {0};
        dialog.listener = () -> runs[0]++;
        dialog.show();
        TextView[] rows = {dialog.binding.azTextView, dialog.binding.zaTextView, dialog.binding.artistTextView,
                dialog.binding.dateAddedTextView, dialog.binding.dateModifiedTextView};
        String[] orders = {"title", "title DESC", "duration DESC", "date_added DESC", "date_modified DESC"};
        for (int i = 0; i < rows.length; i++) {
            // Each click closes the dialog, so it is shown again before every row.
            dialog.show();
            rows[i].performClick();
            assertFalse(dialog.isShowing());
            assertEquals(orders[i], AppPreferences.getSortOrder());
        }
        assertEquals(5, runs[0]);
    }
}
