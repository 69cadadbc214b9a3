/*
 * Checks that the splash always reaches DashboardActivity in three cases: with no network, with a
 * served config, and when the config request fails. goesToDashboard builds the splash and polls
 * until it starts something. It then checks the target's class name and that the splash is
 * finishing. serve writes the given JSON to a temp file and starts a ConfigServer on it, and each
 * test points the app at it through the app.config.url property.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import config.RemoteConfig;
import configserver.ConfigServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/** The splash (job "open the app"): offline, with the served config, or after a failed request it goes on to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearEndpoint() {
        // Cleared after every test so a later test doesn't send its request to a server that has
        // already stopped.
        System.clearProperty("app.config.url");
    }

    private void goesToDashboard() throws InterruptedException {
        ActivityController<StartupActivity> splash = Robolectric.buildActivity(StartupActivity.class).setup();
        Intent next = null;
        // Polls as StartAppShot does: up to 300 rounds of 20 ms real sleep plus 100 ms of looper
        // time. If nothing starts, next stays null and the assertion below fails with a
        // NullPointerException.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertEquals(getClass().getPackage().getName() + ".DashboardActivity", next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    private ConfigServer serve(String json) throws Exception {
        // TemporaryFolder.newFile throws if the file already exists, so serve can be called only
        // once per test.
        Path config = tmp.newFile("config.json").toPath();
        Files.writeString(config, json);
        return new ConfigServer(RuntimeEnvironment.getApplication().getPackageName(), config);
    }

    @Test
    public void offlineGoesOnToDashboard() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network means offline, so the splash must go on without asking for the
        // config.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        goesToDashboard();
    }

    @Test
    public void onlineStoresServedConfigAndGoesOn() throws Exception {
        // ads on: it goes on through the app-open ad load, which the ads stand-in never fills
        ConfigServer server = serve("{\"K1\":\"V1\",\"bmp3_ads_status\":\"true\"}");
        System.setProperty("app.config.url", server.url());
        try {
            goesToDashboard();
        } finally {
            server.stop();
        }
        // Checked after the splash has gone on, which shows the served key was stored in
        // RemoteConfig.
        assertEquals("V1", RemoteConfig.getString("K1"));
    }

    @Test
    public void failedRequestGoesOn() throws Exception {
        ConfigServer server = serve("{\"K1\":\"V1\"}");
        System.setProperty("app.config.url", server.url());
        // Stopping the server before the splash is built makes its request fail; the splash must
        // still go on.
        server.stop();
        goesToDashboard();
    }
}
