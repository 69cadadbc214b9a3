/*
 * Carries the four load arguments to a background executor and, when run, repeats the inline load
 * of AdLoader.load: it builds a RewardedAdLoader, parcels the request data and calls loadAd on the
 * service if there is one.
 */
package app.ads.loader;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.AdRequest;

import adcore.AdsLog;
import adcore.CrashReporter;
import adcore.RequestData;
import adcore.RequestParcels;
import adcore.RewardedAdLoader;
import adcore.RewardedAdService;
import adcore.RewardedAdServiceCallback;

public final class LoadTask implements Runnable {
    public final Context context;
    public final RewardedAdLoadCallback callback;
    public final AdRequest request;
    public final String adUnitId;


    /**
     * Stores the arguments without checks; AdLoader.load has already rejected a null context and
     * adUnitId before it creates a task.
     */
    public LoadTask(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Unlike the inline path, an IllegalStateException from building or sending the request is
        // caught and passed to CrashReporter.forContext(context).report with the tag
        // "RewardedAd.load", so it does not escape the executor thread.
        try {
            RewardedAdLoader loader = new RewardedAdLoader(context, adUnitId);
            // request must be non-null, or this read throws a NullPointerException that the
            // handler below does not catch.
            RequestData requestData = request.requestData;
            try {
                RewardedAdService service = loader.service;
                // A null service means no request is sent.
                if (service != null) {
                    service.loadAd(RequestParcels.build(loader.context, requestData), new RewardedAdServiceCallback(callback, loader));
                }
            } catch (RemoteException e) {
                // A RemoteException is only logged; it does not reach the crash reporter below.
                AdsLog.error("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            CrashReporter.forContext(context).report("RewardedAd.load", e);
        }
    }
}
