/*
 * Shows a two-column grid of fourteen interface languages and highlights the one in use. onCreate
 * resolves the required views and reads the saved language code from shared preferences, falling
 * back to the device locale. It then builds the languages list and hands it to LanguageAdapter,
 * which colors each row by its selected flag and gives it a LanguageClickListener that carries the
 * adapter, position and item. onBackPressed reads and then clears the "mstudio_update_screen"
 * flag, which decides whether leaving opens DashboardActivity with the task cleared or just
 * finishes this screen.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.LanguageItemBinding;

import app.util.AppPreferences;

import app.task.CancelTaskDialogListener;

import java.util.ArrayList;
import java.util.Locale;

import app.listeners.BaseActivity;
import app.listeners.LanguageClickListener;
import model.LanguageItem;
import androidx.viewbinding.ViewBindings;

public class LanguageActivity extends BaseActivity {

    /**
     * Language code that decides which row starts selected: the saved "mstudio_language" value, or
     * the device locale's language when none is saved. It stays empty until onCreate runs.
     */
    public String currentLanguage = "";
    /**
     * Filled once in onCreate, in display order. The adapter receives this same list instance, not
     * a copy.
     */
    public final ArrayList<LanguageItem> languages = new ArrayList<>();

    @Override
    public final void onBackPressed() {
        // Creating the config initializes the shared preferences
        new AppPreferences(this);
        // When the flag is set, the dashboard is started and finishAffinity closes this activity
        // and those below it in the task. Back from the dashboard then cannot return to them.
        if (AppPreferences.sharedPreferences.getBoolean("mstudio_update_screen", false)) {
            startActivity(new Intent(this, DashboardActivity.class));
            finishAffinity();
        } else {
            finish();
        }
        // finish() does not end the method, so this runs after either branch and clears the flag.
        // A later back press here only finishes, unless the flag is set again.
        new AppPreferences(this);
        SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
        editor.putBoolean("mstudio_update_screen", false);
        editor.apply();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);
        // Inflated with no parent. The cast at setContentView requires the layout's root to be a
        // LinearLayout.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_language, null, false);
        // missingId always holds the ID being looked up, so the exception below names the first view
        // that was missing.
        int missingId = R.id.TopBannerAdLayout;
        View bannerView = ViewBindings.findChildViewById(root, R.id.TopBannerAdLayout);
        if (bannerView != null) {
            LinearLayout bannerLayout = (LinearLayout) bannerView;
            missingId = R.id.backImageView;
            AppCompatImageView backImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.backImageView);
            if (backImageView != null) {
                missingId = R.id.languageRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.languageRecyclerView);
                if (recyclerView != null) {
                    // The content is set only after all three lookups succeed, so a layout lacking
                    // a view throws before anything is shown.
                    setContentView((LinearLayout) root);
                    loadBannerAd(bannerLayout);
                    backImageView.setOnClickListener(view -> onBackPressed());
                    new AppPreferences(this);
                    // An empty string means no choice was saved. Example: with nothing saved on a
                    // device whose locale language is "pt", currentLanguage becomes "pt", which
                    // matches none of the codes below, so no row starts selected.
                    String savedLanguage = AppPreferences.sharedPreferences.getString("mstudio_language", "");
                    this.currentLanguage = savedLanguage;
                    if (savedLanguage.isEmpty()) {
                        this.currentLanguage = Locale.getDefault().getLanguage();
                    }
                    // Each item is selected only when its code equals currentLanguage. The
                    // fourteen codes are distinct, so at most one row starts highlighted.
                    this.languages.add(new LanguageItem("en", getString(R.string.english_txt), this.currentLanguage.contentEquals("en")));
                    this.languages.add(new LanguageItem("cs", getString(R.string.czech_txt), this.currentLanguage.contentEquals("cs")));
                    this.languages.add(new LanguageItem("da", getString(R.string.danish_txt), this.currentLanguage.contentEquals("da")));
                    this.languages.add(new LanguageItem("de", getString(R.string.german_txt), this.currentLanguage.contentEquals("de")));
                    this.languages.add(new LanguageItem("el", getString(R.string.greek_txt), this.currentLanguage.contentEquals("el")));
                    this.languages.add(new LanguageItem("es", getString(R.string.spanish_txt), this.currentLanguage.contentEquals("es")));
                    this.languages.add(new LanguageItem("fr", getString(R.string.french_txt), this.currentLanguage.contentEquals("fr")));
                    this.languages.add(new LanguageItem("hu", getString(R.string.hungarian_txt), this.currentLanguage.contentEquals("hu")));
                    this.languages.add(new LanguageItem("it", getString(R.string.italian_txt), this.currentLanguage.contentEquals("it")));
                    this.languages.add(new LanguageItem("ja", getString(R.string.japan_txt), this.currentLanguage.contentEquals("ja")));
                    this.languages.add(new LanguageItem("ko", getString(R.string.korean_txt), this.currentLanguage.contentEquals("ko")));
                    this.languages.add(new LanguageItem("nl", getString(R.string.dutch_txt), this.currentLanguage.contentEquals("nl")));
                    this.languages.add(new LanguageItem("ru", getString(R.string.russian_txt), this.currentLanguage.contentEquals("ru")));
                    this.languages.add(new LanguageItem("tr", getString(R.string.turkish_txt), this.currentLanguage.contentEquals("tr")));
                    // Two columns, so the fourteen entries fill seven rows.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                    recyclerView.setAdapter(new LanguageAdapter(this, this.languages, new CancelTaskDialogListener(this)));
                    return;
                }
            }
        }

        // Reached only when one of the three lookups returned null. getResourceName turns
        // missingId into the view's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    /**
     * Has no methods. It only types the adapter's listener field, which receives a
     * CancelTaskDialogListener.
     */
    public interface OnLanguageChangedListener {
    }

    /**
     * Binds the activity's language list to rows from item_language and uses a single view type.
     */
    public static final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final LanguageActivity activity;
        public final ArrayList<LanguageItem> items;
        public final OnLanguageChangedListener listener;

        public final static class LanguageViewHolder extends RecyclerView.ViewHolder {
            public final LanguageItemBinding binding;

            public LanguageViewHolder(LanguageItemBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }

        /**
         * Keeps the given list by reference, so getItemCount and onBindViewHolder always read the
         * activity's current contents.
         */
        public LanguageAdapter(LanguageActivity activity, ArrayList items, CancelTaskDialogListener listener) {
            this.activity = activity;
            this.items = items;
            this.listener = listener;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself. Passing the parent
            // still applies its layout params.
            View row = LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false);
            int missingId = R.id.LanguageLinearLayout;
            LinearLayout languageLinearLayout = (LinearLayout) ViewBindings.findChildViewById(row, R.id.LanguageLinearLayout);
            if (languageLinearLayout != null) {
                missingId = R.id.LanguageNameTextView;
                TextView languageNameTextView = (TextView) ViewBindings.findChildViewById(row, R.id.LanguageNameTextView);
                if (languageNameTextView != null) {
                    // The row layout's root must be a RelativeLayout for this cast to succeed.
                    RelativeLayout rootLayout = (RelativeLayout) row;
                    return new LanguageViewHolder(new LanguageItemBinding(rootLayout, languageLinearLayout, languageNameTextView));
                }
            }
            // Thrown when the item layout lacks either required view; missingId names which one.
            throw new NullPointerException("Missing required view with ID: ".concat(row.getResources().getResourceName(missingId)));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int position) {
            LanguageItem languageItem = this.items.get(position);
            LanguageItemBinding binding = ((LanguageViewHolder) viewHolder).binding;
            binding.languageNameTextView.setText(languageItem.name);
            // A selected item is shown in colorAccent and every other item in sub_title_color. The
            // color is reapplied on every bind, so reused rows never keep a previous item's color.
            binding.languageNameTextView.setTextColor(activity.getResources().getColor(languageItem.selected ? R.color.colorAccent : R.color.sub_title_color));
            // A new listener is attached on each bind with the current position and item, so after
            // a row is recycled its click refers to the item now shown.
            binding.languageLinearLayout.setOnClickListener(new LanguageClickListener(this, position, languageItem));
        }
    }
}
