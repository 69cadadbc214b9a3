package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the tool screens, with the top banner helper.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * No banner ad unit is configured and the ads stand-in never fills, so the banner container
     * stays hidden.
     */
    public static void loadBannerAd(LinearLayout container) {
        container.setVisibility(View.GONE);
    }
}
