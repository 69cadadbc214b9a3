/*
 * Holds a row's RelativeLayout root and three child views, exactly as the caller passes them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowBinding {
    public final RelativeLayout root;
    public final TextView songSubTitleView;
    public final ImageView albumArtView;
    public final TextView folderTitleView;

    /**
     * The two TextView parameters sit apart but still accept each other's argument.
     */
    public RowBinding(RelativeLayout root, TextView songSubTitleView, ImageView albumArtView, TextView folderTitleView) {
        this.root = root;
        this.songSubTitleView = songSubTitleView;
        this.albumArtView = albumArtView;
        this.folderTitleView = folderTitleView;
    }
}
