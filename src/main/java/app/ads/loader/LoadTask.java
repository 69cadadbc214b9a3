package app.ads.loader;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.aw0;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.pz;
import com.google.android.gms.internal.ads.qz;

import ads.AdRequest;

import adcore.RequestData;
import adcore.RequestParcels;

/**
 * Runs the same load steps as AdLoader.load, for the case where that method hands the work to an
 * executor.
 */
public final class LoadTask implements Runnable {
    public final Context context;
    public final aw0 callback;
    public final AdRequest request;
    public final String adUnitId;


    public LoadTask(Context context, String adUnitId, AdRequest request, aw0 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Unlike the inline path, an IllegalStateException from building or sending the request is
        // caught and passed to gx.b(context).a with the tag "RewardedAd.load", so it does not
        // escape the executor thread.
        try {
            pz loader = new pz(context, adUnitId);
            RequestData requestData = request.requestData;
            try {
                gz service = loader.a;
                if (service != null) {
                    service.G3(RequestParcels.build(loader.b, requestData), new qz(callback, loader));
                }
            } catch (RemoteException e) {
                l20.i("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            gx.b(context).a("RewardedAd.load", e);
        }
    }
}
