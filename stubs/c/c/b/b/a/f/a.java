/* Stand-in for the review library's manager. */
package c.c.b.b.a.f;

import android.os.Handler;
import android.os.Looper;

public class a {
    public final f a;
    /** Where the review flow's result receiver answers. */
    public final Handler b = new Handler(Looper.getMainLooper());

    public a(f service) {
        this.a = service;
    }
}
