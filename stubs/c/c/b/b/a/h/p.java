/* Stand-in for the review library's listener queue of a task. */
package c.c.b.b.a.h;

import java.util.ArrayDeque;

public class p<T> {
    private final ArrayDeque<g<T>> queue = new ArrayDeque<>();

    public synchronized void a(g<T> listener) {
        queue.add(listener);
    }

    /** Hands the complete task to each queued listener, once. */
    void a(r<T> task) {
        g<T> listener;
        while ((listener = poll()) != null) {
            listener.a(task);
        }
    }

    private synchronized g<T> poll() {
        return queue.poll();
    }
}
