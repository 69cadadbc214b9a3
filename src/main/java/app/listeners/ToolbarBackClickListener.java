package app.listeners;

import android.app.Activity;
import android.view.View;

/**
 * A toolbar back arrow that closes its screen (kind 2: the song picker).
 */
public final class ToolbarBackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ToolbarBackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
