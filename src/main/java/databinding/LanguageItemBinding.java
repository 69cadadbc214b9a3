package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of item_language (a language row): the clickable row and the language's name.
 */
public final class LanguageItemBinding {
    public final RelativeLayout root;
    public final LinearLayout languageLinearLayout;
    public final TextView languageNameTextView;

    public LanguageItemBinding(RelativeLayout root, LinearLayout languageLinearLayout, TextView languageNameTextView) {
        this.root = root;
        this.languageLinearLayout = languageLinearLayout;
        this.languageNameTextView = languageNameTextView;
    }
}
