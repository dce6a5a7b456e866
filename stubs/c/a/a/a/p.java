/* Stand-in for the billing library's broadcast manager: owns the purchases-updated receiver. */
package c.a.a.a;

import android.content.Context;

public class p {
    public final Context a;
    public final o b;

    public p(Context context, h listener) {
        this.a = context;
        this.b = new o(this, listener);
    }

    /** Unregisters the receiver. */
    public void a() {
        if (b.b) {
            a.unregisterReceiver(b);
            b.b = false;
        }
    }
}
