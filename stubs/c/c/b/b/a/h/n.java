/* Stand-in for the review library's task completion source. */
package c.c.b.b.a.h;

public class n<T> {
    public final r<T> a = new r<>();
}
