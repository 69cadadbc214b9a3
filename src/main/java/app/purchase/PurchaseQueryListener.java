/*
 * Receives the answer to the dashboard's product query and stores one product for later use. It
 * writes only to the dashboard's skuDetails field, and a failed or empty answer leaves that field
 * as it was.
 */
package app.purchase;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

import java.util.List;

/**
 * Keeps the premium product's details on the dashboard, for its premium button's billing flow.
 */
public final class PurchaseQueryListener implements SkuDetailsResponseListener {
    public final DashboardActivity activity;

    public PurchaseQueryListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        // A non-OK code, a null list or an empty list is ignored, so a previously stored product
        // survives a failed requery.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null
                && !skuDetailsList.isEmpty()) {
            // Only the first entry is kept; any further products in the list are dropped.
            activity.skuDetails = skuDetailsList.get(0);
        }
    }
}
