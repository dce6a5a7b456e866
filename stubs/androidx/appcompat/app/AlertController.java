/* Stand-in for the support library's AlertController: only the dialog parameters that are set. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public final Context a;
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
