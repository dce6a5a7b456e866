/* Stand-in for the billing library's acknowledge timeout: logs it, as the listener takes no answer. */
package c.a.a.a;

import android.util.Log;

public class q implements Runnable {
    /**
     * The listener is ignored; the library answers it with a service-timeout result.
     */
    public q(b_2 listener) {
    }

    @Override
    public void run() {
        Log.w("BillingClient", "Acknowledging the purchase timed out.");
    }
}
