/*
 * Sends a text request to the given URL with this app's package name as a parameter, read from the
 * startup activity given at construction. Responses and errors go to the listener and error
 * listener passed to the TextRequest superclass.
 */
package app.listeners;

import callbacks.ConfigErrorListener;

import app.network.ConfigResponseListener;
import app.network.TextRequest;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.StartupActivity;

import java.util.HashMap;
import java.util.Map;

public final class AppPackageRequest extends TextRequest {
    public final StartupActivity activity;

    public AppPackageRequest(StartupActivity startupActivity, String url, ConfigResponseListener listener, ConfigErrorListener errorListener) {
        super(url, listener, errorListener);
        this.activity = startupActivity;
    }

    // Sends the package name of the app as request parameter
    @Override // app.network.TextRequest
    public final Map<String, String> getRequestParams() {
        // A new map with a single entry is built on each call.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("app_package", this.activity.getPackageName());
        return hashMap;
    }
}
