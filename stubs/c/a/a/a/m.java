/* Stand-in for the billing library's fixed results. */
package c.a.a.a;

public class m {
    /** Billing service unavailable on device. */
    public static final g c = a(3);
    /** Client is already connecting: developer error. */
    public static final g d = a(5);
    /** Invalid SKU type: developer error. */
    public static final g f = a(5);
    /** Extra params for the buy intent not supported. */
    public static final g g = a(-2);
    /** Offer id tokens not supported. */
    public static final g h = a(-2);
    /** An exception was raised: error. */
    public static final g j = a(6);
    /** Service connection is valid: OK. */
    public static final g k = a(0);
    /** Service disconnected. */
    public static final g l = a(-1);
    /** Service timeout. */
    public static final g m = a(-3);
    /** Subscriptions not supported. */
    public static final g n = a(-2);
    /** Multi-item purchases not supported. */
    public static final g o = a(-2);

    private static g a(int code) {
        g result = new g();
        result.a = code;
        return result;
    }
}
