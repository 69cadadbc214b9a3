/*
 * Passes the purchases from a finished billing flow to the dashboard. Only results with an OK code
 * and a non-null list are used; each purchase then goes through w one at a time.
 */
package callbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

import java.util.List;

/**
 * The billing client's purchase listener: each purchase that a billing flow returns goes to the
 * dashboard's w(Purchase).
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    public final DashboardActivity activity;

    public PurchaseListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Other codes, such as a cancelled flow, and a null list reach the dashboard as nothing at
        // all.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // w is called once per list entry in list order; an empty list makes no calls.
            for (Purchase purchase : purchases) {
                activity.w(purchase);
            }
        }
    }
}
