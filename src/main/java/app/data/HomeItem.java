package app.data;

import android.graphics.drawable.Drawable;

import app.util.ActionType;

/**
 * One dashboard tile: its icon, its label and the tool it opens.
 */
public class HomeItem {
    public final Drawable icon;
    public final String label;
    public final ActionType action;

    public HomeItem(Drawable icon, String label, ActionType action) {
        this.icon = icon;
        this.label = label;
        this.action = action;
    }
}
