package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.j_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import app.audio.callbacks.MixPreviewHandler;

import callbacks.PurchaseListener;
import callbacks.BillingListener;

import np.dcc.protect.EntryPoint;

import databinding.DashboardBinding;

public class DashboardActivity extends j_2 {
   public static final int defaultValue = 0;
   public com.android.billingclient.api.b_2 billingClient;
   public DashboardBinding binding;
   public SkuDetails skuDetails = null;
   public final PurchaseListener purchaseListener = new PurchaseListener(this);
   public final BillingListener billingListener = new BillingListener(this);
   public final MixPreviewHandler previewHandler = new MixPreviewHandler(this);

   static {
      // This runs once, when the class is first loaded, before any of the methods below can be
      // called.
      EntryPoint.stub(20);
   }
   /**
    * The lifecycle methods and helpers here are declared native. Their bodies are not in this Java
    * class.
    */
   @Override
   public final native void onCreate(Bundle savedInstanceState);
   public final native Drawable v(int resId);
   @Override
   public final native void onDestroy();
   public final native void w(Purchase purchase);
   @Override
   public final native void onResume();

}
