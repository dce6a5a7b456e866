/* Stand-in for the billing library's SKU details timeout. */
package c.a.a.a;

import app.torch.callbacks.SkuDetailsListener;

public class v implements Runnable {
    public final SkuDetailsListener listener;

    public v(SkuDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(m.m, null);
    }
}
