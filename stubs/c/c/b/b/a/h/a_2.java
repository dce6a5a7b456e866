/* Stand-in for the review library's completion listener interface. */
package c.c.b.b.a.h;

public interface a_2 {
    void a(r task);
}
