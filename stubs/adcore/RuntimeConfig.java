package adcore;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ads SDK's runtime flag store; every flag the copied loader reads is off. */
public final class RuntimeConfig {
    public static final RuntimeConfig instance = new RuntimeConfig();
    public final Map<Object, Object> flags = new HashMap<>();

    private RuntimeConfig() {
        flags.put(AdFlagKeys.LOAD_REWARDED_ON_BACKGROUND_THREAD, Boolean.FALSE);
    }
}
