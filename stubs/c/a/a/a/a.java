/* Stand-in for the billing library's acknowledge parameters. */
package c.a.a.a;

public class a {
    /** The purchase token. */
    public String a;
}
