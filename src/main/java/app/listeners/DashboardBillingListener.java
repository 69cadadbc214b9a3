package app.listeners;

import android.text.TextUtils;

import app.billing.BillingEvents;
import app.handlers.UpdatePurchaseListener;
import app.purchase.PurchaseQueryListener;

import com.google.android.gms.internal.play_billing.b4_2;
import com.google.android.gms.internal.play_billing.d4_2;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

import java.util.ArrayList;

/**
 * Runs after the billing client finishes setup. It starts two lookups one after the other: product
 * details for the single id "best_mp3_editor_", then existing purchases.
 */
public final class DashboardBillingListener implements com.android.billingclient.api.c_2 {
    public final DashboardActivity activity;

    public DashboardBillingListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    // Once billing is set up, queries the in-app product details and the existing purchases
    @Override // com.android.billingclient.api.c_2
    public final void a(com.android.billingclient.api.e_2 setupResult) {
        // Nothing is queried unless the setup result's field a is 0.
        if (setupResult.a == 0) {
            DashboardActivity dashboardActivity = this.activity;
            ArrayList arrayList = new ArrayList();
            arrayList.add("best_mp3_editor_");
            // The product id list is handed to the query as a separate copy.
            ArrayList arrayList2 = new ArrayList(arrayList);
            com.android.billingclient.api.b_2 client = dashboardActivity.billingClient;
            PurchaseQueryListener purchaseQueryListener = new PurchaseQueryListener(dashboardActivity);
            if (!client.b()) {
                com.android.billingclient.api.l logger = client.f;
                com.android.billingclient.api.e_2 notReadyResult = com.android.billingclient.api.k_2.k;
                // Every early exit logs a BillingEvents entry and still calls the listener with a
                // null list. The activity gets an answer on every path.
                logger.a(BillingEvents.create(2, 8, notReadyResult));
                purchaseQueryListener.a(notReadyResult, null);
            } else if (TextUtils.isEmpty("inapp")) {
                com.google.android.gms.internal.play_billing.u_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                com.android.billingclient.api.l logger2 = client.f;
                com.android.billingclient.api.e_2 invalidTypeResult = com.android.billingclient.api.k_2.e;
                logger2.a(BillingEvents.create(49, 8, invalidTypeResult));
                purchaseQueryListener.a(invalidTypeResult, null);
            } else if (client.h(new com.android.billingclient.api.s_2(client, "inapp", arrayList2, purchaseQueryListener), 30000L, new com.android.billingclient.api.x(client, 0, purchaseQueryListener), client.d()) == null) {
                com.android.billingclient.api.e_2 failedResult = client.f();
                client.f.a(BillingEvents.create(25, 8, failedResult));
                purchaseQueryListener.a(failedResult, null);
            }
            // The purchase query runs whatever happened to the product query above.
            com.android.billingclient.api.b_2 client2 = dashboardActivity.billingClient;
            UpdatePurchaseListener updatePurchaseListener = new UpdatePurchaseListener(dashboardActivity);
            if (!client2.b()) {
                client2.f.a(BillingEvents.create(2, 9, com.android.billingclient.api.k_2.k));
                b4_2 emptyList = d4_2.k;
                // The failure paths of the purchase query all pass the same value, b_2.n, to the
                // listener.
                updatePurchaseListener.a(com.google.android.gms.internal.play_billing.b_2.n);
            } else if (TextUtils.isEmpty("inapp")) {
                com.google.android.gms.internal.play_billing.u_2.e("BillingClient", "Please provide a valid product type.");
                client2.f.a(BillingEvents.create(50, 9, com.android.billingclient.api.k_2.f));
                b4_2 emptyList2 = d4_2.k;
                updatePurchaseListener.a(com.google.android.gms.internal.play_billing.b_2.n);
            } else if (client2.h(new com.android.billingclient.api.d0_2(client2, updatePurchaseListener), 30000L, new com.android.billingclient.api.a0_2(client2, updatePurchaseListener), client2.d()) == null) {
                com.android.billingclient.api.e_2 failedResult2 = client2.f();
                client2.f.a(BillingEvents.create(25, 9, failedResult2));
                b4_2 emptyList3 = d4_2.k;
                updatePurchaseListener.a(com.google.android.gms.internal.play_billing.b_2.n);
            }
        }
    }
}
