/* Stand-in for the review library's error: the review service could not be reached. */
package c.c.b.b.a.f;

public class c_2 extends RuntimeException {
    public c_2() {
        super("The Play Store review service is not available.");
    }
}
