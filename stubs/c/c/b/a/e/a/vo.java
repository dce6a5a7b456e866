/* Stand-in for the ads library's logger: writes the error to the Android log. */
package c.c.b.a.e.a;

import android.util.Log;

public class vo {
    public static void zzg(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
