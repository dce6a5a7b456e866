/* Stand-in for the billing library's plain buy-intent request. */
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class s implements Callable<Bundle> {
    public final d client;
    public final SkuDetails sku;
    public final String type;

    public s(d client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.f.getBuyIntent(3, client.e.getPackageName(), sku.a(), type, null);
    }
}
