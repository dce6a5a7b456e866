/* Stand-in for the billing library's client: its connection state and the tasks run on its executor. */
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.a.e.e.i;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Submitted tasks are never limited by this stub's pool size of two; differs only in logging: see
 * the catch below.
 */
public class d extends c {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed */
    public volatile int a;
    public final String b;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final p d;
    public final Context e;
    public volatile i f;
    public l g;
    public boolean h, j, k, m, n, o, p;
    public ExecutorService q;

    public d(String version, boolean enablePendingPurchases, Context context, h listener) {
        this.b = version != null ? version : "3.0.3";
        this.e = context.getApplicationContext();
        this.d = new p(this.e, listener);
        this.p = enablePendingPurchases;
    }

    @Override
    public boolean a() {
        return a == 2 && f != null && g != null;
    }

    public Handler b() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    public void c(g result) {
        d.b.a.x(result, null);
    }

    /** Disconnected (-1) when the client is not connected, else an error (6). */
    public g d() {
        g result = new g();
        result.a = a == 0 || a == 3 ? -1 : 6;
        return result;
    }

    public Future<?> e(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (q == null) {
            q = Executors.newFixedThreadPool(2);
        }
        try {
            Future<?> future = q.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception ex) {
            // Returns null without logging, whereas the library logs the exception before
            // returning null.
            return null;
        }
    }
}
