/* Stand-in for the billing library's result. */
package c.a.a.a;

/**
 * No debug message here, unlike the library's BillingResult.
 */
public class g {
    /** The response code: 0 OK, 1 cancelled, 7 already owned, others errors. */
    public int a;
}
