package ads;

/**
 * Keeps the interstitial that AdManager loaded, or none when the load failed.
 */
public class AdEventListener extends d6.c_2 {
    @Override
    public void i(Object ad) {
        AdManager.interstitialAd = (n6.a_2) ad;
    }

    @Override
    public void g(d6.k_2 error) {
        AdManager.interstitialAd = null;
    }
}
