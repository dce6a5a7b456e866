/* Stand-in for the billing library's acknowledge listener. */
package c.a.a.a;

public interface b_2 {
}
