package adcore;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdz;

/** Stand-in for the ads SDK's remote ad-loader builder: keeps the native-ad listener and options set on it. */
public final class AdLoaderBuilderDelegate {
    public NativeAdListenerWrapper nativeAdListener;
    public zzbdz nativeAdOptions;

    public void setNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setNativeAdOptions(zzbdz options) throws RemoteException {
        this.nativeAdOptions = options;
    }
}
