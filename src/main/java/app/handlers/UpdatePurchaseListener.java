/*
 * Implements the Play Billing purchase-query callback. When the query succeeds, each returned
 * purchase goes to the dashboard one at a time; on failure nothing happens.
 */
package app.handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

import java.util.List;

/**
 * Hands the purchases the store already holds for this user to the dashboard's w(Purchase).
 */
public final class UpdatePurchaseListener implements PurchasesResponseListener {
    public final DashboardActivity activity;

    public UpdatePurchaseListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // Any code other than OK ignores the list and never calls w.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Purchases are passed in list order, and an empty list calls nothing.
            for (Purchase purchase : purchases) {
                activity.w(purchase);
            }
        }
    }
}
