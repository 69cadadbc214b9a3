/*
 * Shows a cached app-open ad when the whole app comes to the foreground, and otherwise fetches
 * one. The constructor registers the object for per-activity callbacks, which track the activity
 * to show the ad on. It also registers for process lifecycle events, whose ON_START calls onStart.
 * loadAd fills appOpenAd asynchronously, and onStart either shows it or calls loadAd. As a result,
 * a foregrounding with nothing cached only loads, and a later one shows.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.util.AppOpenAdCallback;
import app.util.AppUtils;

import com.google.android.gms.ads.appopen.AppOpenAd;

import config.RemoteConfig;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Null until a load succeeds; nothing in this class sets it back to null.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so it is shared by all instances; this class sets it before showing and never resets
     * it.
     */
    public static boolean isAdShowing = false;
    public final Application application;
    public Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // With an ad already cached, no new request is made.
        if (appOpenAd != null) {
            return;
        }


        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        if (AppUtils.canLoadAds(application)) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = requestBuilder.build();
            // The ad unit ID comes from remote config; an absent or empty value means no request
            // is sent.
            String adUnitId = RemoteConfig.getString("bmp3_ads_app_open");
            if (adUnitId != null && !adUnitId.isEmpty()) {
                AppOpenAd.load(application, adUnitId, request, loadCallback);
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (AppUtils.canLoadAds(application)) {
            if (!isAdShowing && appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(
                        new AppOpenAdCallback(this));
                isAdShowing = true;
                appOpenAd.show(currentActivity);
            } else {
                loadAd();
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, activity starts do not replace currentActivity.
        if (!isAdShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
