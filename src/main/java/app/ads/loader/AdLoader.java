package app.ads.loader;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.aw0;
import com.google.android.gms.internal.ads.c20;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.pz;
import com.google.android.gms.internal.ads.qz;
import com.google.android.gms.internal.ads.wj;

import ads.AdRequest;
import ads.RequestConfig;

import checks.ThreadChecks;

import adcore.RequestData;
import adcore.RequestParcels;
import adcore.RuntimeConfig;

/**
 * Static load entry point, with abstract hooks for showing the ad and supplying its request
 * configuration.
 */
public abstract class AdLoader {
    public static void load(Context context, String adUnitId, AdRequest adRequest, aw0 callback) {
        // Null arguments are rejected before the thread check, so they fail the same way on any
        // thread. adRequest must be non-null; it is read without a check.
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        } else if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        } else {
            ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
            wj.a(context);
            // The load goes to the executor only when both flags are true; the return keeps it
            // from also running inline.
            if (((Boolean) el.k.d()).booleanValue() && ((Boolean) RuntimeConfig.instance.flags.get(wj.K8)).booleanValue()) {
                c20.b.execute(new LoadTask(context, adUnitId, adRequest, callback));
                return;
            }
            l20.b("Loading on UI thread");
            pz loader = new pz(context, adUnitId);
            RequestData requestData = adRequest.requestData;
            try {
                gz service = loader.a;
                // With no service the request is dropped, and nothing here calls back.
                if (service != null) {
                    service.G3(RequestParcels.build(loader.b, requestData), new qz(callback, loader));
                }
            } catch (RemoteException e) {
                // Logged, not rethrown; callback receives nothing from this path.
                l20.i("#007 Could not call remote method.", e);
            }
        }
    }

    public abstract void showAd(Activity activity);

    public abstract RequestConfig getRequestConfig();
}
