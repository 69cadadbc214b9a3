/*
 * Dialog pinned to the bottom of the screen that lets the user pick a list sort order. onCreate
 * binds the option rows, marks the row that matches the stored sort order, and attaches a click
 * listener to each of five rows. selectSortOrder then checks the tapped row, saves its order
 * string to shared preferences, tells the CommandCallback and closes the dialog. showDuration must
 * be set before the dialog is shown, because onCreate reads it once to relabel and hide rows.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ui.CutSaveSortClickListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import app.binding.SortbyActionDialogBinding;

import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.PlayToggleClickListener;
import app.listeners.TrimExtendClickListener;

import app.callback.CommandCallback;

import app.util.AppPreferences;

public final class SortByDialog extends Dialog {
    public CommandCallback listener;
    public SortbyActionDialogBinding binding;
    public final Context context;
    /**
     * When true, the artist row is relabelled as duration and the album and year rows are hidden;
     * it is read only in onCreate.
     */
    public boolean showDuration = false;
    /**
     * Built from the activity in the constructor; the sort order itself is read and written
     * through the static members of AppPreferences.
     */
    public final AppPreferences preferences;

    public SortByDialog(BaseActivity baseActivity) {
        super(baseActivity, R.style.AppDialogTheme);
        this.context = baseActivity;
        this.preferences = new AppPreferences(baseActivity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View root = inflater.inflate(R.layout.sortby_action_dialog, null, false);

        // id tracks the view being looked up, so a null lookup leads to an exception that names
        // that view.
        int id = R.id.AZTextView;
        final TextView azTextView = (TextView)ViewBindings.findChildViewById(root, id);

        if (azTextView != null) {
            id = R.id.AlbumTextView;
            final TextView albumTextView = (TextView)ViewBindings.findChildViewById(root, id);

            if (albumTextView != null) {
                id = R.id.ArtistTextView;
                final TextView artistTextView = (TextView)ViewBindings.findChildViewById(root, id);

                if (artistTextView != null) {
                    id = R.id.DateAddedTextView;
                    final TextView dateAddedTextView = (TextView)ViewBindings.findChildViewById(root, id);

                    if (dateAddedTextView != null) {
                        id = R.id.DateModifiedTextView;
                        final TextView dateModifiedTextView = (TextView)ViewBindings.findChildViewById(root, id);

                        if (dateModifiedTextView != null) {
                            id = R.id.SortByLayout;
                            final LinearLayout sortByLayout = (LinearLayout)ViewBindings.findChildViewById(root, id);

                            if (sortByLayout != null) {
                                id = R.id.YearTextView;
                                final TextView yearTextView = (TextView)ViewBindings.findChildViewById(root, id);

                                if (yearTextView != null) {
                                    id = R.id.ZATextView;
                                    final TextView zaTextView = (TextView)ViewBindings.findChildViewById(root, id);

                                    if (zaTextView != null) {
                                        RelativeLayout rootLayout = (RelativeLayout)root;

                                        binding = new SortbyActionDialogBinding(rootLayout, azTextView, albumTextView, artistTextView, dateAddedTextView, dateModifiedTextView, sortByLayout, yearTextView, zaTextView);
                                        setContentView(rootLayout);
                                        // -1 by -2 gives full width and a height fitted to the
                                        // content. Gravity 80 is Gravity.BOTTOM, which pins the
                                        // dialog to the bottom edge of the screen.
                                        getWindow().setLayout(-1, -2);
                                        getWindow().setGravity(80);

                                        // The artist row doubles as the duration row, which is why
                                        // the "duration DESC" order below marks artistTextView.
                                        if (showDuration) {
                                            binding.artistTextView.setText(context.getResources().getString(R.string.duration));
                                            binding.albumTextView.setVisibility(View.GONE);
                                            binding.yearTextView.setVisibility(View.GONE);
                                        }

                                        // Only the first matching order string gets the checked
                                        // icon, and a stored value matching none of the five
                                        // leaves every row unmarked. Matching is exact, so "title"
                                        // does not match "title DESC".
                                        if (AppPreferences.getSortOrder().contentEquals("title")) binding.azTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
                                        else if (AppPreferences.getSortOrder().contentEquals("title DESC")) binding.zaTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
                                        else if (AppPreferences.getSortOrder().contentEquals("duration DESC")) binding.artistTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
                                        else if (AppPreferences.getSortOrder().contentEquals("date_added DESC")) binding.dateAddedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);
                                        else if (AppPreferences.getSortOrder().contentEquals("date_modified DESC")) binding.dateModifiedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0);

                                        // What each tap does is handled in its listener class,
                                        // which is given this dialog.
                                        binding.azTextView.setOnClickListener(new TrimExtendClickListener(1, this));
                                        binding.zaTextView.setOnClickListener(new PlayToggleClickListener(2, this));
                                        binding.artistTextView.setOnClickListener(new CutSaveSortClickListener(2, this));
                                        binding.dateAddedTextView.setOnClickListener(new ClickDispatcher(1, this));
                                        binding.dateModifiedTextView.setOnClickListener(new ActionClickListener(2, this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        final String resourceName = root.getResources().getResourceName(id);
        // Reached only when a lookup failed; getResourceName puts the readable name of the missing
        // view into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs onCreate to have run, since it reads binding. It resets every direct TextView child of
     * sortByLayout to unchecked before checking the given row, so among those rows only the chosen
     * one stays marked. TextViews nested deeper in that layout are not reached.
     */
    public final void selectSortOrder(TextView sortingTextView, String sortBy) {
        int childCount = binding.sortByLayout.getChildCount(); // Number of children
        int i = 0; // Index of child
        while (i < childCount) {
            View child = binding.sortByLayout.getChildAt(i); // Get child view
            if (child instanceof TextView) { // Check if it's a TextView
                ((TextView) child).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_unchecked, 0, 0, 0); // Update drawable
            }
            i += 1; // Increment index
        }
        sortingTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_checked, 0, 0, 0); // Select sort order
        {
            // Writing before notifying means the callback sees the new order: apply updates the
            // in-memory preferences at once and writes to disk in the background.
            SharedPreferences.Editor edit = AppPreferences.sharedPreferences.edit(); // Get editor
            edit.putString("_video_sort_order", sortBy); // Set sort order
            edit.apply(); // Apply changes
        }
        // A null listener is allowed; the choice is still saved and the dialog still closes.
        CommandCallback callback = this.listener; // Get listener
        if (callback != null) { // Check if it's not null
            callback.onFinished(); // Notify listener
        }
        dismiss(); // Dismiss dialog
    }
}
