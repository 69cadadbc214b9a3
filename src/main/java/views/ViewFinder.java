package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a child view by id below a root, as the view bindings do; the screens call it under
 * four names.
 */
public class ViewFinder {
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T find(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChild(View root, int id) {
        return findChildViewById(root, id);
    }
}
