/* Stand-in for the review library's task: completed once, with a result or an exception. */
package c.c.b.b.a.h;

public class r<T> {
    /** The listeners waiting for the task. */
    public final p<T> b = new p<>();
    private boolean complete;
    private T result;
    private Exception error;

    public void a(T value) {
        synchronized (b) {
            complete = true;
            result = value;
        }
        c();
    }

    public void b(Exception exception) {
        synchronized (b) {
            complete = true;
            error = exception;
        }
        c();
    }

    /** Runs the queued listeners once the task is complete. */
    public void c() {
        synchronized (b) {
            if (!complete) {
                return;
            }
        }
        b.a(this);
    }

    public T d() {
        synchronized (b) {
            if (error != null) {
                throw new IllegalStateException(error);
            }
            return result;
        }
    }

    public boolean e() {
        synchronized (b) {
            return complete && error == null;
        }
    }
}
