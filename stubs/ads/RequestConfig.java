package ads;

/** Stand-in for the ads SDK's per-ad request configuration that app.ads.loader.AdLoader returns; nothing reads a member. */
public class RequestConfig {
}
