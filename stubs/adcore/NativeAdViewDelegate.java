package adcore;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote native-ad-view delegate; destroy() destroys the view's ad. */
public interface NativeAdViewDelegate {
    void destroy() throws RemoteException;
}
