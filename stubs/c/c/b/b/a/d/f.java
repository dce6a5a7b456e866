/* Stand-in for the review library's logger: writes to the Android log. */
package c.c.b.b.a.d;

import android.util.Log;

import java.util.Locale;

public class f {
    public final String a;

    public f(String tag) {
        this.a = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, a, String.format(Locale.US, format, args));
    }
}
