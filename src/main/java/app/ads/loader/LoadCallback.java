/*
 * Single callback interface whose only method, onLoaded, takes no arguments.
 */
package app.ads.loader;

public interface LoadCallback {
    void onLoaded();
}
