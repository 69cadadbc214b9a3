package adcore;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.internal.ads.wj;

/** Stand-in for the ads SDK's runtime flag store; every flag the copied loader reads is off. */
public final class RuntimeConfig {
    public static final RuntimeConfig instance = new RuntimeConfig();
    public final Map<Object, Object> flags = new HashMap<>();

    private RuntimeConfig() {
        flags.put(wj.K8, Boolean.FALSE);
    }
}
