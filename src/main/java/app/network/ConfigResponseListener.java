package app.network;

import com.android.volley.Response;

/**
 * Receives the answer to the splash's config request (AppPackageRequest); callbacks.StartupConfigListener implements it.
 */
public interface ConfigResponseListener extends Response.Listener<String> {
}
