/* Stand-in for the billing library's client type. */
package c.a.a.a;

public abstract class c {
    /** Whether the client is connected to the billing service. */
    public abstract boolean a();
}
