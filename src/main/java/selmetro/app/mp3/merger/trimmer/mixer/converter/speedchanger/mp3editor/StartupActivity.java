/*
 * Shows a splash layout with an animated logo, then either fetches app configuration or moves on.
 * When online, a Volley request to an endpoint built from the package name by getAppConfig is
 * queued with StartupConfigListener and ConfigErrorListener. When offline, navigateToMain posts
 * StartupDashboardRunnable after 500 ms. A missing logo or container view ends in a
 * NullPointerException naming that resource.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ConfigErrorListener;

import androidx.viewbinding.ViewBindings;

import app.util.AppUtils;

import com.android.volley.toolbox.Volley;

import callbacks.StartupConfigListener;

import com.android.volley.RequestQueue;

import app.listeners.AppPackageRequest;
import app.listeners.StartupDashboardRunnable;

public class StartupActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AudioApplication.applyAppLanguage(this);

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_startup, null, false);
        int missingId = R.id.AppLogoImageView;
        View logoView = ViewBindings.findChildViewById(rootView, R.id.AppLogoImageView);
        if (logoView != null) {
            missingId = R.id.container;
            // The container view is only checked for presence and is not kept.
            if (ViewBindings.findChildViewById(rootView, R.id.container) != null) {
                setContentView((RelativeLayout) rootView);

                // Start the logo animation
                logoView.startAnimation(
                        AnimationUtils.loadAnimation(this, R.anim.splash_animation)
                );

                if (AppUtils.isOnline(this)) {
                    // An exception while building the queue or the request is only printed, and no
                    // navigation is started from this method in that case.
                    try {
                        RequestQueue requestQueue = Volley.newRequestQueue(this);
                        Secrets secrets = new Secrets();
                        String endpoint = secrets.getAppConfig(getPackageName());

                        AppPackageRequest request = new AppPackageRequest(
                                this,
                                endpoint,
                                new StartupConfigListener(this),
                                new ConfigErrorListener(this)
                        );
                        requestQueue.add(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    navigateToMain();
                }
                return;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Continues to the next screen after a short delay
     */
    public final void navigateToMain() {
        // Handler() with no arguments binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(new StartupDashboardRunnable(this), 500);
    }

}
