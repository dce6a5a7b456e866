/* Stand-in for the billing library's setup listener. */
package c.a.a.a;

public interface e {
    void a(g billingResult);
}
