/*
 * Shows the settings screen, with a top banner ad, a back button, a rate entry and a
 * change-language entry that displays the name of the current app language. onCreate shows an ad
 * through AdManager before inflating anything. It then binds the views, or throws naming the first
 * one that is missing, and attaches click listeners that receive this activity. Finally it picks
 * the language label from the stored preference, falling back to the device locale. The label is
 * computed only in onCreate.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import databinding.TopBannerBinding;

import app.util.AppPreferences;

import app.binding.ItemAlbumBinding;

import app.listeners.ActivityNavClickListener;
import app.listeners.BackClickListener;
import app.listeners.BaseActivity;
import app.listeners.ShareRateOrStepClickListener;

import ads.AdManager;

import java.util.Locale;

public class SettingActivity extends BaseActivity {

    public ItemAlbumBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);

        // Called before the layout is inflated and set.
        AdManager.showAd(this);

        View root = LayoutInflater.from(this).inflate(R.layout.activity_app_setting, null, false);
        int missingId;
        // Every required view is looked up in turn; the first missing one aborts with its resource name.
        bind:
        {
            missingId = R.id.TopBannerAdLayout;
            View bannerView = ViewBindings.findChildViewById(root, missingId);
            if (bannerView == null) {
                break bind;
            }
            // The banner view must be a LinearLayout, and that same layout is passed as both
            // constructor arguments of TopBannerBinding.
            LinearLayout bannerLayout = (LinearLayout) bannerView;
            TopBannerBinding bannerBinding = new TopBannerBinding(bannerLayout, bannerLayout);
            missingId = R.id.backImageView;
            AppCompatImageView backButton = ViewBindings.findChildViewById(root, missingId);
            if (backButton == null) {
                break bind;
            }
            missingId = R.id.changeLanguageLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(root, missingId);
            if (contentLayout == null) {
                break bind;
            }
            missingId = R.id.currentLangTextView;
            TextView titleView = ViewBindings.findChildViewById(root, missingId);
            if (titleView == null) {
                break bind;
            }
            missingId = R.id.rateUsLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(root, missingId);
            if (footerLayout == null) {
                break bind;
            }
            LinearLayout rootLayout = (LinearLayout) root;
            // The locals are named differently from the IDs they were found by: contentLayout is
            // the changeLanguageLayout view, titleView is currentLangTextView and footerLayout is
            // rateUsLayout, which is how the lines below refer to them.
            this.binding = new ItemAlbumBinding(rootLayout, bannerBinding, backButton, contentLayout, titleView, footerLayout);
            setContentView(rootLayout);

            BaseActivity.loadBannerAd(this.binding.container.adContainer);
            this.binding.backButton.setOnClickListener(new ActivityNavClickListener(this, 2));

            binding.rateUsLayout.setOnClickListener(new ShareRateOrStepClickListener(this, 2));
            binding.changeLanguageLayout.setOnClickListener(new BackClickListener(2, this));

            // AppPreferences is constructed before its static sharedPreferences field is read on
            // the next line; the instance itself is not kept.
            new AppPreferences(this);
            // A missing key yields "", which falls back to the device language. For example, with
            // nothing stored and a French device, the code is "fr" and french_txt is shown.
            String language = AppPreferences.sharedPreferences.getString("mstudio_language", "");
            if (language.isEmpty()) {
                language = Locale.getDefault().getLanguage();
            }
            // Only exact matches on these codes change the text. Any other code, such as "pt",
            // leaves the text view as the layout set it, and an unlisted stored code does not fall
            // back to the device language.
            if (language.contentEquals("en")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.english_txt));
            } else if (language.contentEquals("cs")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.czech_txt));
            } else if (language.contentEquals("da")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.danish_txt));
            } else if (language.contentEquals("de")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.german_txt));
            } else if (language.contentEquals("el")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.greek_txt));
            } else if (language.contentEquals("es")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.spanish_txt));
            } else if (language.contentEquals("fr")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.french_txt));
            } else if (language.contentEquals("hu")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.hungarian_txt));
            } else if (language.contentEquals("it")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.italian_txt));
            } else if (language.contentEquals("ja")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.japan_txt));
            } else if (language.contentEquals("ko")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.korean_txt));
            } else if (language.contentEquals("nl")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.dutch_txt));
            } else if (language.contentEquals("ru")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.russian_txt));
            } else if (language.contentEquals("tr")) {
                this.binding.currentLangTextView.setText(getResources().getString(R.string.turkish_txt));
            }
            // Returning here skips the throw below, which is reached only through break bind.
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

}
