/* Stand-in for the review library's completion listener: runs it on its executor. */
package c.c.b.b.a.h;

import java.util.concurrent.Executor;

public class g<T> {
    public final Executor a;
    public final a_2 b;

    public g(Executor executor, a_2 listener) {
        this.a = executor;
        this.b = listener;
    }

    public void a(r<T> task) {
        a.execute(() -> b.a(task));
    }
}
