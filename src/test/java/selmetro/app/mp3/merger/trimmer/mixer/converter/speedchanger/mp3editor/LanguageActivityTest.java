/*
 * Drives the language screen under Robolectric through default shared preferences. Picking a row
 * stores the code in mstudio_language, sets mstudio_update_screen, finishes the screen and starts
 * a new one whose configuration and currentLanguage use that code. The settings screen shows the
 * stored language's name and opens the list. Back opens the dashboard only while the update flag
 * is set, and clears the flag. The default Locale is put back after each test, so a language
 * chosen in one test cannot reach the next through the process-wide default.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Captured when the test instance is built, before any pick, so restoreLocale can put the same
     * value back.
     */
    private final Locale locale = Locale.getDefault();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Clicks the row whose language code equals code, checks the screen is finishing, and rebuilds
     * LanguageActivity from the intent it started. The returned screen therefore shows the
     * configuration after the change. If no row matches, nothing is clicked and the finishing
     * assertion fails.
     */
    private LanguageActivity pick(LanguageActivity activity, String code) {
        RecyclerView list = activity.findViewById(R.id.languageRecyclerView);
        // The list gets no layout pass of its own here, so it is measured and laid out by hand at
        // 1080 by 4000 exactly. Without that, findViewHolderForAdapterPosition finds no holders;
        // the tall height binds as many rows as fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < activity.languages.size(); i++) {
            if (activity.languages.get(i).code.equals(code)) {
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.LanguageLinearLayout).performClick();
            }
        }
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
    }

    @Test
    public void pickedLanguageIsStoredAndTheNextScreenUsesIt() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Each pick runs on the screen the previous pick started, so "ja" must replace the "de"
        // already stored rather than only fill an empty value.
        for (String code : new String[] {"de", "ja"}) {
            activity = pick(activity, code);
            assertEquals(code, prefs.getString("mstudio_language", ""));
            assertTrue(prefs.getBoolean("mstudio_update_screen", false));
            assertEquals(code, activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals(code, activity.currentLanguage);
        }
    }

    @Test
    public void settingsShowsTheStoredLanguageAndOpensTheList() {
        prefs.edit().putString("mstudio_language", "fr").commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(settings.getString(R.string.french_txt), ((TextView) settings.findViewById(R.id.currentLangTextView)).getText().toString());
        settings.findViewById(R.id.changeLanguageLayout).performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheDashboardOnlyAfterAChange() {
        prefs.edit().putBoolean("mstudio_update_screen", true).commit();
        LanguageActivity changed = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        changed.findViewById(R.id.backImageView).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(changed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(changed.isFinishing());
        // Reading with a default of true shows that the flag was actually written back as false,
        // not merely absent.
        assertFalse(prefs.getBoolean("mstudio_update_screen", true));

        // The flag was cleared above, so this screen sees no change: back only finishes it and
        // starts nothing.
        LanguageActivity unchanged = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        unchanged.findViewById(R.id.backImageView).performClick();
        assertNull(shadowOf(unchanged).getNextStartedActivity());
        assertTrue(unchanged.isFinishing());
    }
}
