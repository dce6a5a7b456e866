/* Stand-in for the billing library's SKU details query: answers the listener on the client's Handler. */
package c.a.a.a;

import android.os.Bundle;

import app.torch.callbacks.SkuDetailsListener;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class t implements Callable<Void> {
    public final d client;
    public final String type;
    public final List<n> products;
    public final SkuDetailsListener listener;

    public t(d client, String type, List<n> products, SkuDetailsListener listener) {
        this.client = client;
        this.type = type;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        ArrayList<String> skus = new ArrayList<>();
        for (n product : products) {
            skus.add(product.a);
        }
        Bundle query = new Bundle();
        // Every SKU goes into one query here, whereas the library splits the list into queries of
        // at most 20 SKUs each.
        query.putStringArrayList("ITEM_ID_LIST", skus);
        Bundle answer = client.f.getSkuDetails(3, client.e.getPackageName(), type, query);
        g result = new g();
        result.a = answer.getInt("RESPONSE_CODE");
        List<SkuDetails> details = null;
        if (result.a == 0) {
            details = new ArrayList<>();
            for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                details.add(new SkuDetails(json));
            }
        }
        List<SkuDetails> found = details;
        client.b().post(() -> listener.onSkuDetailsResponse(result, found));
        return null;
    }
}
