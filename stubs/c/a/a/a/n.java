/* Stand-in for the billing library's product of a SKU query. */
package c.a.a.a;

public class n {
    public final String a;

    public n(String sku) {
        this.a = sku;
    }
}
