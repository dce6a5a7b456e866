/* Stand-in for the billing library's acknowledge request. */
package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class r implements Callable<Integer> {
    public final d client;
    public final a params;

    public r(d client, a params, b_2 listener) {
        this.client = client;
        this.params = params;
    }

    @Override
    public Integer call() {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", client.b);
        return client.f.acknowledgePurchase(9, client.e.getPackageName(), params.a, extras).getInt("RESPONSE_CODE");
    }
}
