/*
 * Wraps the eight child views of a player panel. bind finds each child by ID in a fixed order and
 * throws, naming the first missing ID, if any is absent; otherwise it calls the nine-argument
 * constructor. A second constructor fills the same fields from a different set of argument types,
 * so what a field holds depends on which constructor built the instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

public final class PlayerBinding {
    public final ImageView albumArtView;
    public final View backButton;
    public final TextView currentTimeView;
    public final ImageView playPauseView;
    /**
     * progressSeekBar and titleView are typed Object, and backButton and totalTimeView View, so a
     * reader must cast them to the type the building constructor stored.
     */
    public final Object progressSeekBar;
    public final TextView subTitleView;
    public final Object titleView;
    public final View totalTimeView;

    // Second layout that stores other view types in the same fields.
    public PlayerBinding(LinearLayout rootView, databinding.TopBannerBinding progressSeekBar, TextView currentTimeView, LinearLayout backButton, PlayerBinding titleView, ImageView albumArtView, TextView subTitleView, ImageView playPauseView, RangeProgressBar totalTimeView) {
        this.progressSeekBar = progressSeekBar;
        this.currentTimeView = currentTimeView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.albumArtView = albumArtView;
        this.subTitleView = subTitleView;
        this.playPauseView = playPauseView;
        this.totalTimeView = totalTimeView;
    }

    public static PlayerBinding bind(@NonNull View view) {
        // id tracks the ID being searched, so the throw at the end names the first missing view;
        // e.g. if playPauseImageView is absent, the search stops there and the message names it.
        int id = R.id.albumArtImageView;
        ImageView albumArtView = (ImageView) ViewBindings.findChildViewById(view, R.id.albumArtImageView);
        if (albumArtView != null) {
            id = R.id.backImageView;
            // Each cast requires the found view to be of that class; a view of another type throws
            // ClassCastException rather than the missing-view exception.
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.backImageView);
            if (backButton != null) {
                id = R.id.currentTimeTextView;
                TextView currentTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.currentTimeTextView);
                if (currentTimeView != null) {
                    id = R.id.playPauseImageView;
                    ImageView playPauseView = (ImageView) ViewBindings.findChildViewById(view, R.id.playPauseImageView);
                    if (playPauseView != null) {
                        id = R.id.progressSeekbar;
                        SeekBar progressSeekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.progressSeekbar);
                        if (progressSeekBar != null) {
                            id = R.id.subTitleTextView;
                            TextView subTitleView = (TextView) ViewBindings.findChildViewById(view, R.id.subTitleTextView);
                            if (subTitleView != null) {
                                id = R.id.titleTextView;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                                if (titleView != null) {
                                    id = R.id.totalTimeTextView;
                                    TextView totalTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.totalTimeTextView);
                                    if (totalTimeView != null) {
                                        // The root must be a LinearLayout. These argument types
                                        // match only the nine-parameter constructor below, since
                                        // the other one takes a TopBannerBinding second.
                                        return new PlayerBinding((LinearLayout) view, albumArtView, backButton, currentTimeView, playPauseView, progressSeekBar, subTitleView, titleView, totalTimeView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * rootView is not stored; here each field receives the view type that bind found for it.
     */
    public PlayerBinding(LinearLayout rootView, ImageView albumArtView, AppCompatImageView backButton, TextView currentTimeView, ImageView playPauseView, SeekBar progressSeekBar, TextView subTitleView, TextView titleView, TextView totalTimeView) {
        this.albumArtView = albumArtView;
        this.backButton = backButton;
        this.currentTimeView = currentTimeView;
        this.playPauseView = playPauseView;
        this.progressSeekBar = progressSeekBar;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
        this.totalTimeView = totalTimeView;
    }
}
