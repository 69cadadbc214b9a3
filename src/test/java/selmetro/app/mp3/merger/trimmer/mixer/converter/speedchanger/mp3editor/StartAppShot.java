/*
 * Has no assertions and runs as a tool rather than a check. It points the app at a local
 * ConfigServer through a system property and builds StartupActivity. It then polls until the
 * splash starts another activity, builds that one from the same intent and draws its decor view
 * into a PNG. The server is stopped and the property cleared before drawing, even when building
 * throws.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start command (README): opens the app from StartupActivity with the config server stand-in
 * running, follows it to the screen it reaches and saves that screen to target/start.png. It serves
 * target/app-config.json (an empty config is written there if there is none).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppShot {

    @Test
    public void start() throws Exception {
        // A path relative to the working directory; the target folder must already exist or
        // writeString throws.
        Path config = Paths.get("target/app-config.json");
        if (!Files.exists(config)) {
            Files.writeString(config, "{}");
        }
        ConfigServer server = new ConfigServer(RuntimeEnvironment.getApplication().getPackageName(), config);
        // StartupActivity's config request is pointed at the local server through this property;
        // the finally block clears it so later tests in the same JVM don't see it.
        System.setProperty("app.config.url", server.url());
        Activity screen;
        try {
            screen = Robolectric.buildActivity(StartupActivity.class).setup().get();
            Intent next = null;
            // At most 300 rounds: each sleeps 20 ms of real time so the server can answer, then
            // advances the main looper by 100 ms. That gives about 6 s real and 30 s of looper
            // time before giving up.
            for (int i = 0; i < 300 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(screen).getNextStartedActivity();
            }
            Class<?> nextClass = null;
            try {
                // If the splash never moved on, or the target class can't be loaded, nextClass
                // stays null and the splash itself is drawn.
                nextClass = next == null ? null : Class.forName(next.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("Not built yet: " + next.getComponent().getClassName());
            }
            if (nextClass != null) {
                // Starting it with the splash's own intent keeps that intent's extras.
                screen = Robolectric.buildActivity(nextClass.asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        } finally {
            server.stop();
            System.clearProperty("app.config.url");
        }
        View view = screen.getWindow().getDecorView();
        // NATIVE graphics mode lets draw() put real pixels into this bitmap, sized to the decor
        // view.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png: " + screen.getClass().getSimpleName());
    }
}
