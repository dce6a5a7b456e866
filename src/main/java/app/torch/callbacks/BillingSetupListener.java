/*
 * Handles the result of billing setup: only when the result's a field is 0 does it query owned
 * in-app purchases, record in preferences whether torch_ads_remove is among them, then request SKU
 * details for that product. The purchase query waits on a Future for at most five seconds, and its
 * failures become result objects instead of exceptions. SKU details go to a SkuDetailsListener,
 * which fills the activity's skuDetailsMap. When the request cannot be handed off, that listener
 * is called directly with a result value and a null list.
 */
package app.torch.callbacks;

import android.text.TextUtils;

import c.a.a.a.n;
import c.a.a.a.t;
import c.a.a.a.v;
import c.a.a.a.y;

import com.android.billingclient.api.Purchase;
import com.zalrito.torch.TorchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

public class BillingSetupListener implements c.a.a.a.e {
    public final TorchActivity activity;

    /**
     * Any value other than 0 in the result's a field skips both the purchase query and the SKU
     * request.
     */
    public void a(c.a.a.a.g billingResult) {
        if (billingResult.a == 0) {
            c.a.a.a.d billingClient = (c.a.a.a.d) activity.billingClient;
            Purchase.a_2 purchaseResult;
            if (!billingClient.a()) {
                purchaseResult = new Purchase.a_2(c.a.a.a.m.l, null);
            } else if (TextUtils.isEmpty("inapp")) {
                c.c.b.a.e.e.a.f("BillingClient", "Please provide a valid SKU type.");
                purchaseResult = new Purchase.a_2(c.a.a.a.m.f, null);
            } else {
                Future future = billingClient.e(new y(billingClient, "inapp"), 5000L, null, billingClient.c);
                try {
                    // A timeout or cancellation becomes result m.m and any other exception becomes
                    // m.j, so no exception escapes from this wait.
                    purchaseResult = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    purchaseResult = new Purchase.a_2(c.a.a.a.m.m, null);
                } catch (Exception e2) {
                    purchaseResult = new Purchase.a_2(c.a.a.a.m.j, null);
                }
            }
            if (purchaseResult != null) {
                List<Purchase> purchases = purchaseResult.a;
                if (purchases != null) {
                    // An empty but non-null list resets adsRemoved to false, while a null list
                    // leaves the stored flag untouched.
                    if (!purchases.isEmpty()) {
                        // Each purchase's SKUs come from its JSON: the productIds array when
                        // present, otherwise the single productId string. For example,
                        // {"productIds":["torch_ads_remove"]} yields [torch_ads_remove].
                        for (Purchase purchase : purchases) {
                            List<String> skus = new ArrayList<>();
                            if (purchase.c.has("productIds")) {
                                JSONArray productIds = purchase.c.optJSONArray("productIds");
                                if (productIds != null) {
                                    for (int i = 0; i < productIds.length(); i++) {
                                        skus.add(productIds.optString(i));
                                    }
                                }
                            } else if (purchase.c.has("productId")) {
                                skus.add(purchase.c.optString("productId"));
                            }
                            // This only ever sets the flag to true, so a non-empty list without
                            // this SKU leaves any earlier stored value as it was.
                            if (skus.contains("torch_ads_remove")) {
                                activity.preferencesEditor = activity.preferences.edit();
                                activity.preferencesEditor.putBoolean("adsRemoved", true);
                                activity.preferencesEditor.apply();
                            }
                        }
                    } else {
                        activity.preferencesEditor = activity.preferences.edit();
                        activity.preferencesEditor.putBoolean("adsRemoved", false);
                        activity.preferencesEditor.apply();
                    }
                }
            }
            // The request holds the single product torch_ads_remove, and each entry is checked for
            // emptiness before it is wrapped.
            ArrayList requestedSkus = new ArrayList();
            requestedSkus.add("torch_ads_remove");
            List<String> skuList = new ArrayList<>(requestedSkus);
            SkuDetailsListener skuDetailsListener = new SkuDetailsListener(this);
            c.a.a.a.d client = (c.a.a.a.d) activity.billingClient;
            c.a.a.a.g skuDetailsResult;
            if (!client.a()) {
                skuDetailsResult = c.a.a.a.m.l;
            } else if (TextUtils.isEmpty("inapp")) {
                c.c.b.a.e.e.a.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                skuDetailsResult = c.a.a.a.m.f;
            } else {
                ArrayList<n> productList = new ArrayList<>();
                for (String sku : skuList) {
                    if (TextUtils.isEmpty(sku)) {
                        // An empty SKU aborts with an exception instead of producing a result.
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    productList.add(new n(sku));
                }
                // When client.e returns non-null the method returns here, so the direct call below
                // runs only on a null return or on the two earlier branches.
                if (client.e(new t(client, "inapp", productList, skuDetailsListener), 30000L, new v(skuDetailsListener), client.b()) != null) {
                    return;
                }
                skuDetailsResult = client.d();
            }
            // This is reached with m.l, m.f or client.d(). The null list means the listener stores
            // nothing.
            skuDetailsListener.onSkuDetailsResponse(skuDetailsResult, null);
        }
    }

    public BillingSetupListener(TorchActivity activity) {
        this.activity = activity;
    }
}
