/* Stand-in for the billing library's owned-purchases query. */
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class y implements Callable<Purchase.a_2> {
    public final d client;
    public final String type;

    public y(d client, String type) {
        this.client = client;
        this.type = type;
    }

    @Override
    public Purchase.a_2 call() throws Exception {
        // Only one page is read here, whereas the library repeats the query while the answer
        // carries INAPP_CONTINUATION_TOKEN.
        Bundle answer = client.f.getPurchases(3, client.e.getPackageName(), type);
        g result = new g();
        result.a = answer.getInt("RESPONSE_CODE");
        if (result.a != 0) {
            return new Purchase.a_2(result, null);
        }
        List<Purchase> purchases = new ArrayList<>();
        for (String json : answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
            purchases.add(new Purchase(json));
        }
        return new Purchase.a_2(result, purchases);
    }
}
