/* Stand-in for the billing library's buy-intent request with extra parameters. */
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class x implements Callable<Bundle> {
    public final d client;
    public final int apiVersion;
    public final SkuDetails sku;
    public final String type;
    public final Bundle extras;

    public x(d client, int apiVersion, SkuDetails sku, String type, f params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        // This calls getBuyIntent with the extras, whereas the library calls
        // getBuyIntentExtraParams.
        return client.f.getBuyIntent(apiVersion, client.e.getPackageName(), sku.a(), type, extras);
    }
}
