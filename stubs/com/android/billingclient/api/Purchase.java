/* Stand-in for the billing library's purchase: the purchase JSON that the Play Store sends. */
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.a = json;
        this.c = new JSONObject(json);
    }

    /** The result of an owned-purchases query. */
    public static class a_2 {
        public final List<Purchase> a;

        /**
         * The result is dropped; the library's PurchasesResult keeps it.
         */
        public a_2(c.a.a.a.g result, List<Purchase> purchases) {
            this.a = purchases;
        }
    }
}
