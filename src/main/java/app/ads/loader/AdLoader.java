/*
 * Starts a rewarded ad load for an ad unit, either inline on the main thread or by handing a
 * LoadTask to a background executor when two flags allow it. Both paths build a RewardedAdLoader,
 * turn the request data into a parcel and call loadAd on the loader's service, with a callback
 * that wraps the caller's callback together with the loader.
 */
package app.ads.loader;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.AdRequest;
import ads.RequestConfig;

import checks.ThreadChecks;

import adcore.AdExecutors;
import adcore.AdFlag;
import adcore.AdFlagKeys;
import adcore.AdsLog;
import adcore.RequestData;
import adcore.RequestParcels;
import adcore.RewardedAdLoader;
import adcore.RewardedAdService;
import adcore.RewardedAdServiceCallback;
import adcore.RuntimeConfig;

public abstract class AdLoader {
    /**
     * A null context or adUnitId throws before anything else runs; adRequest is not checked and
     * must be non-null on the inline path.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        } else if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        } else {
            ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
            AdFlagKeys.initialize(context);
            // Both flags must be true; && skips the second lookup when the first is false, and the
            // background branch returns at once.
            if (((Boolean) AdFlag.BACKGROUND_LOADING.get()).booleanValue() && ((Boolean) RuntimeConfig.instance.flags.get(AdFlagKeys.LOAD_REWARDED_ON_BACKGROUND_THREAD)).booleanValue()) {
                AdExecutors.BACKGROUND.execute(new LoadTask(context, adUnitId, adRequest, callback));
                return;
            }
            AdsLog.debug("Loading on UI thread");
            RewardedAdLoader loader = new RewardedAdLoader(context, adUnitId);
            RequestData requestData = adRequest.requestData;
            try {
                RewardedAdService service = loader.service;
                // With no service, no request is sent and nothing is logged.
                if (service != null) {
                    service.loadAd(RequestParcels.build(loader.context, requestData), new RewardedAdServiceCallback(callback, loader));
                }
            } catch (RemoteException e) {
                AdsLog.error("#007 Could not call remote method.", e);
            }
        }
    }

    public abstract void showAd(Activity activity);

    public abstract RequestConfig getRequestConfig();
}
