/*
 * Row click handler in the language list. If the chosen code differs from the current language, it
 * stores the code, sets the process default locale and the base context configuration, then
 * restarts LanguageActivity with its own intent so its views load in the new language.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.LanguageActivity;

import java.util.Locale;

import model.LanguageItem;
import app.task.CancelTaskDialogListener;
import app.util.AppPreferences;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageActivity.LanguageAdapter adapter;
    public final LanguageItem language;

    public LanguageClickListener(LanguageActivity.LanguageAdapter languageAdapter, int position, LanguageItem languageItem) {
        this.adapter = languageAdapter;
        this.language = languageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String code = this.language.code;
        // The activity is reached through the adapter's listener, which must be a
        // CancelTaskDialogListener whose target is a LanguageActivity, or the casts throw
        // ClassCastException.
        LanguageActivity languageActivity = (LanguageActivity) ((CancelTaskDialogListener) adapter.listener).target;
        // Picking the language already in use does nothing, so no needless restart happens.
        if (!languageActivity.currentLanguage.contentEquals(code)) {
            SharedPreferences.Editor edit = AppPreferences.sharedPreferences.edit();
            edit.putString("mstudio_language", code);
            // The update-screen flag is stored together with the code. apply writes them
            // asynchronously.
            edit.putBoolean("mstudio_update_screen", true);
            edit.apply();
            Locale locale = new Locale(code);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            languageActivity.getBaseContext().getResources().updateConfiguration(configuration, languageActivity.getBaseContext().getResources().getDisplayMetrics());
            // finish followed by startActivity with the same intent recreates the screen.
            // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition animation.
            Intent intent = languageActivity.getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            languageActivity.finish();
            languageActivity.startActivity(intent);
        }
    }
}
