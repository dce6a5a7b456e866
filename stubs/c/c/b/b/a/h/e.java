/* Stand-in for the review library's executors: a runs on the main thread. */
package c.c.b.b.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
