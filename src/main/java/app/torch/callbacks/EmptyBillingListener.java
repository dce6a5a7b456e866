/*
 * Supplies one shared instance; the class declares no methods or state itself.
 */
package app.torch.callbacks;

public final class EmptyBillingListener implements c.a.a.a.b_2 {
    public static final EmptyBillingListener INSTANCE = new EmptyBillingListener();
}
