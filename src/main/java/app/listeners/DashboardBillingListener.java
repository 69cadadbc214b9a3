/*
 * Reacts to the dashboard's billing client finishing its connection. After a successful setup it
 * asks the dashboard's billing client for the details of one in-app product and for the user's
 * existing in-app purchases. The results go to a PurchaseQueryListener and an
 * UpdatePurchaseListener, both bound to the same dashboard. The two queries are asynchronous and
 * are sent one after the other without waiting. A failed setup or a later disconnect does nothing.
 */
package app.listeners;

import app.handlers.UpdatePurchaseListener;
import app.purchase.PurchaseQueryListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

import java.util.ArrayList;

public final class DashboardBillingListener implements BillingClientStateListener {
    public final DashboardActivity activity;

    public DashboardBillingListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    // Once billing is set up, queries the in-app product details and the existing purchases
    @Override
    public final void onBillingSetupFinished(BillingResult setupResult) {
        // Nothing is queried unless the setup succeeded.
        if (setupResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            DashboardActivity dashboardActivity = this.activity;
            ArrayList arrayList = new ArrayList();
            arrayList.add("best_mp3_editor_");
            // The single-item product id list is copied before it is given to the params builder.
            ArrayList arrayList2 = new ArrayList(arrayList);
            BillingClient client = dashboardActivity.billingClient;
            PurchaseQueryListener purchaseQueryListener = new PurchaseQueryListener(dashboardActivity);
            client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(arrayList2).setType("inapp").build(), purchaseQueryListener);
            BillingClient client2 = dashboardActivity.billingClient;
            UpdatePurchaseListener updatePurchaseListener = new UpdatePurchaseListener(dashboardActivity);
            client2.queryPurchasesAsync("inapp", updatePurchaseListener);
        }
    }

    /**
     * Disconnects are ignored, so this listener never tries to reconnect.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
