/*
 * Holds the sort dialog's views as final fields set once by the constructor, with no behaviour of
 * its own. Click handling for each sort row is attached by the dialog that reads these fields.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of sortby_action_dialog (SortByDialog): one row per sort order inside sortByLayout.
 */
public final class SortbyActionDialogBinding {
    /**
     * The root is a RelativeLayout, and the order rows sit in the LinearLayout sortByLayout.
     */
    public final RelativeLayout root;
    public final TextView azTextView;
    public final TextView albumTextView;
    public final TextView artistTextView;
    public final TextView dateAddedTextView;
    public final TextView dateModifiedTextView;
    public final LinearLayout sortByLayout;
    public final TextView yearTextView;
    public final TextView zaTextView;

    /**
     * Seven parameters are TextView and are taken in field order. zaTextView comes last, not next
     * to azTextView, so two swapped rows would compile and only show up as the wrong sort being
     * wired to a row.
     */
    public SortbyActionDialogBinding(RelativeLayout root, TextView azTextView, TextView albumTextView,
                                     TextView artistTextView, TextView dateAddedTextView,
                                     TextView dateModifiedTextView, LinearLayout sortByLayout,
                                     TextView yearTextView, TextView zaTextView) {
        this.root = root;
        this.azTextView = azTextView;
        this.albumTextView = albumTextView;
        this.artistTextView = artistTextView;
        this.dateAddedTextView = dateAddedTextView;
        this.dateModifiedTextView = dateModifiedTextView;
        this.sortByLayout = sortByLayout;
        this.yearTextView = yearTextView;
        this.zaTextView = zaTextView;
    }
}
