/* Stand-in for the support library's activity base (AppCompatActivity): Android's own Activity. */
package b.b.c;

import android.app.Activity;

/**
 * Platform Activity, not AppCompatActivity.
 */
public class j extends Activity {
}
