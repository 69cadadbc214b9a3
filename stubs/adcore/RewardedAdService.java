package adcore;

import android.os.RemoteException;

/** Stand-in for the ads SDK's rewarded-ad service interface. */
public interface RewardedAdService {
    void loadAd(RequestData request, RewardedAdServiceCallback callback) throws RemoteException;
}
