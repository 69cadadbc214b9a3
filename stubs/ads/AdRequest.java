package ads;

import adcore.RequestData;

/** Stand-in for the ads SDK's AdRequest, as the copied rewarded-ad loader (app.ads.loader) reads it. */
public class AdRequest {
    public final RequestData requestData = new RequestData();
}
