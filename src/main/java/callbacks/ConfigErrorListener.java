package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

/**
 * Error listener of the splash's config request: without a config the app goes on to the dashboard.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final StartupActivity activity;

    public ConfigErrorListener(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.navigateToMain();
    }
}
