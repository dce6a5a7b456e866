/* Stand-in for the Play Store app, a host program: its billing service and its in-app review service,
 * each behind a local Binder that the start and the tests register as com.android.vending's services.
 * It answers from its own state: the catalogue that the start and the tests fill, the purchases owned,
 * and a buy flow that ends unpaid (cancelled) unless a test's own call to pay() set how it ends. */
package com.android.vending;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayStore implements c.c.b.a.e.e.i, c.c.b.b.a.f.e {
    public static final String BILLING_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String REVIEW_ACTION = "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE";

    public final Context context;
    public final Binder billing = new Binder();
    public final Binder review = new Binder();
    /** SKU to its details. */
    public final Map<String, JSONObject> catalogue = new LinkedHashMap<>();
    /** SKU to the purchase owned. */
    public final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private Integer payState;
    private String buying;

    public PlayStore(Context context) {
        this.context = context;
        billing.attachInterface(this, c.c.b.a.e.e.i.DESCRIPTOR);
        review.attachInterface(this, c.c.b.b.a.f.e.DESCRIPTOR);
    }

    public void addProduct(String sku, String type, String price) throws JSONException {
        // Details hold only productId, type and price; the Play Store's DETAILS_LIST entries also
        // carry title, description and price_amount_micros.
        catalogue.put(sku, new JSONObject().put("productId", sku).put("type", type).put("price", price));
    }

    /** Records an owned purchase: purchaseState 4 is pending, any other value paid. */
    public JSONObject recordPurchase(String sku, int purchaseState, boolean acknowledged) throws JSONException {
        // The purchase JSON lacks the packageName and purchaseTime that the Play Store's purchase
        // data carries.
        JSONObject purchase = new JSONObject().put("productId", sku).put("purchaseState", purchaseState)
                .put("acknowledged", acknowledged).put("purchaseToken", "token-" + sku + "-" + owned.size());
        owned.put(sku, purchase);
        return purchase;
    }

    /** A test's own call: the next buy flow ends in a purchase of this purchaseState. */
    public void pay(int purchaseState) {
        payState = purchaseState;
    }

    /** The purchase screen of the buy flow under way: its activity result. */
    public Intent purchaseScreen() throws JSONException {
        if (payState == null) {
            return new Intent().putExtra("RESPONSE_CODE", 1);
        }
        JSONObject purchase = recordPurchase(buying, payState, false);
        payState = null;
        return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase.toString());
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion <= 17 && ("inapp".equals(type) || "subs".equals(type)) ? 0 : 3;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
            JSONObject product = catalogue.get(sku);
            if (product != null && type.equals(product.optString("type"))) {
                details.add(product.toString());
            }
        }
        Bundle answer = code(0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type) {
        ArrayList<String> purchases = new ArrayList<>();
        for (Map.Entry<String, JSONObject> purchase : owned.entrySet()) {
            JSONObject product = catalogue.get(purchase.getKey());
            if (product != null && type.equals(product.optString("type"))) {
                purchases.add(purchase.getValue().toString());
            }
        }
        Bundle answer = code(0);
        // Only INAPP_PURCHASE_DATA_LIST is sent; the Play Store also sends
        // INAPP_PURCHASE_ITEM_LIST and INAPP_DATA_SIGNATURE_LIST.
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras) {
        JSONObject product = catalogue.get(sku);
        if (product == null || !type.equals(product.optString("type"))) {
            return code(4);
        }
        if (owned.containsKey(sku)) {
            return code(7);
        }
        buying = sku;
        Bundle answer = code(0);
        answer.putParcelable("BUY_INTENT", screen("com.android.vending.billing.PURCHASE"));
        return answer;
    }

    @Override
    public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
        for (JSONObject purchase : owned.values()) {
            if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    return code(6);
                }
                return code(0);
            }
        }
        return code(8);
    }

    @Override
    public Bundle requestInAppReview(String packageName) {
        Bundle answer = new Bundle();
        answer.putParcelable("confirmation_intent", screen("com.google.android.finsky.REVIEW"));
        return answer;
    }

    @Override
    public IBinder asBinder() {
        return billing;
    }

    private PendingIntent screen(String action) {
        Intent intent = new Intent(action).setPackage("com.android.vending");
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private static Bundle code(int responseCode) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        return answer;
    }
}
