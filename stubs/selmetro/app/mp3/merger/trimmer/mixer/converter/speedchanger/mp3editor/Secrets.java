package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

// Stand-in for the native strings-hiding library: decodes nothing, the endpoint comes from a setting.
public class Secrets {

    /**
     * The app config endpoint, from the system property app.config.url (set by the host to a server
     * on this machine, e.g. configserver.ConfigServer); null when unset, so the request fails.
     */
    public String getAppConfig(String packageName) {
        return System.getProperty("app.config.url");
    }
}
