package app.handlers;

import com.android.volley.Response;

/**
 * The splash's config response listener, as AppPackageRequest names it; l4.h0_2 is the one that
 * implements it.
 */
public interface OmitSaveCallback extends Response.Listener<String> {
}
