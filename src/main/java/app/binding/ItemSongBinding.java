/*
 * Inflates the item_song row layout and wraps its RelativeLayout root and four required children.
 * inflate looks each child up by ID in a fixed order and builds the binding only when all are
 * found; otherwise it throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class ItemSongBinding {
    public final RelativeLayout root;
    public final ImageView popupMenu;
    public final ImageView songArt;
    public final RelativeLayout contentLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemSongBinding(RelativeLayout root, ImageView popupMenu, ImageView songArt, RelativeLayout contentLayout, TextView subtitleView, TextView titleView) {
        this.root = root;
        this.popupMenu = popupMenu;
        this.songArt = songArt;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemSongBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup recyclerView) {
        // attachToRoot is false: the parent supplies layout parameters, but adding the row to it
        // is left to the caller.
        View itemView = layoutInflater.inflate(R.layout.item_song, recyclerView, false);
        // id always holds the ID being searched, so the final throw names the first missing view;
        // e.g. with PopupMenu found and SongArtImageView absent, the message names
        // SongArtImageView.
        int id = R.id.PopupMenu;
        ImageView popupMenu = (ImageView) ViewBindings.findChildViewById(itemView, R.id.PopupMenu);
        if (popupMenu != null) {
            id = R.id.SongArtImageView;
            ImageView songArt = (ImageView) ViewBindings.findChildViewById(itemView, R.id.SongArtImageView);
            if (songArt != null) {
                // The root must be a RelativeLayout, or this cast throws ClassCastException.
                RelativeLayout layout = (RelativeLayout) itemView;
                id = R.id.SongSubTitleTextView;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.SongSubTitleTextView);
                if (subtitleView != null) {
                    id = R.id.SongTitleTextView;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.SongTitleTextView);
                    if (titleView != null) {
                        // The same RelativeLayout is passed as both root and contentLayout, so
                        // those two fields name one view.
                        return new ItemSongBinding(layout, popupMenu, songArt, layout, subtitleView, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
