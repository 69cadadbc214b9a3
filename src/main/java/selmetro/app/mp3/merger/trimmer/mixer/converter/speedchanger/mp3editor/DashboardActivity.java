package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import app.audio.callbacks.MixPreviewHandler;
import app.data.HomeItem;
import app.library.HomeListAdapter;
import app.listeners.BaseActivity;
import app.listeners.DashboardBillingListener;
import app.listeners.ShareRateOrStepClickListener;
import app.util.ActionType;
import app.util.AppUtils;

import callbacks.PurchaseListener;

import np.dcc.protect.EntryPoint;

import databinding.DashboardBinding;

import java.util.ArrayList;

public class DashboardActivity extends AppCompatActivity {
   public BillingClient billingClient;
   public DashboardBinding binding;
   public SkuDetails skuDetails = null;
   public final PurchaseListener purchaseListener = new PurchaseListener(this);
   public final DashboardBillingListener billingListener = new DashboardBillingListener(this);
   public final MixPreviewHandler previewHandler = new MixPreviewHandler(this);

   static {
      // This runs once, when the class is first loaded, before any of the methods below can be
      // called.
      EntryPoint.stub(20);
   }
   /**
    * The home screen: a grid of tiles, one per tool, the share, settings and premium buttons, and
    * the premium purchase through the billing client.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AudioApplication.applyAppLanguage(this);
      binding = DashboardBinding.inflate(getLayoutInflater());
      setContentView(binding.root);
      BaseActivity.loadBannerAd(binding.banner.adContainer);

      ArrayList<HomeItem> items = new ArrayList<>();
      items.add(new HomeItem(icon(R.drawable.ic_home_cut), getString(R.string.cut_text), ActionType.CUT));
      items.add(new HomeItem(icon(R.drawable.ic_home_merge), getString(R.string.merge_text), ActionType.MERGE));
      items.add(new HomeItem(icon(R.drawable.ic_home_mix), getString(R.string.mix_text), ActionType.MIX));
      items.add(new HomeItem(icon(R.drawable.ic_home_convert), getString(R.string.convert_text), ActionType.CONVERT));
      items.add(new HomeItem(icon(R.drawable.ic_home_mute), getString(R.string.mute_text), ActionType.MUTE));
      items.add(new HomeItem(icon(R.drawable.ic_home_omit), getString(R.string.omit_text), ActionType.OMIT));
      items.add(new HomeItem(icon(R.drawable.ic_home_split), getString(R.string.split_text), ActionType.SPLIT));
      items.add(new HomeItem(icon(R.drawable.ic_home_reverse), getString(R.string.reverse_text), ActionType.REVERSE));
      items.add(new HomeItem(icon(R.drawable.ic_home_speed), getString(R.string.speed_text), ActionType.SPEED));
      items.add(new HomeItem(icon(R.drawable.ic_home_video_audio), getString(R.string.video_audio), ActionType.VIDEO_TO_AUDIO));
      items.add(new HomeItem(icon(R.drawable.ic_home_bitrate), getString(R.string.bitrate_text), ActionType.BITRATE));
      items.add(new HomeItem(icon(R.drawable.ic_home_volume), getString(R.string.volume_text), ActionType.VOLUME));
      items.add(new HomeItem(icon(R.drawable.ic_home_collection), getString(R.string.my_collection_text), ActionType.SAVED_COLLECTION));
      binding.homeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
      binding.homeRecyclerView.setAdapter(new HomeListAdapter(items, previewHandler));

      binding.shareButton.setOnClickListener(new ShareRateOrStepClickListener(this, 0));
      binding.settingsButton.setOnClickListener(view -> startActivity(new Intent(this, SettingActivity.class)));
      // The premium product can be bought once the store has answered with its details.
      binding.premiumButton.setOnClickListener(view -> {
         if (skuDetails != null) {
            billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
         }
      });

      billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();
      billingClient.startConnection(billingListener);
   }

   public final Drawable icon(int resId) {
      return ContextCompat.getDrawable(this, resId);
   }

   @Override
   public final void onDestroy() {
      billingClient.endConnection();
      super.onDestroy();
   }

   /** A bought premium purchase is acknowledged and remembered; a pending one counts for nothing yet. */
   public final void w(Purchase purchase) {
      if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
         return;
      }
      if (!purchase.isAcknowledged()) {
         billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
               .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> { });
      }
      PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(AppUtils.PREMIUM_PREF_KEY, true).apply();
   }

   /** The premium button is hidden once premium is bought. */
   @Override
   public final void onResume() {
      super.onResume();
      boolean premium = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(AppUtils.PREMIUM_PREF_KEY, false);
      binding.premiumButton.setVisibility(premium ? View.GONE : View.VISIBLE);
   }

}
