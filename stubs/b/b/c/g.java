/* Stand-in for the support library's alert dialog and its builder: hands on to Android's AlertDialog. */
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g {
    public static class a_2 {
        public final AlertController.b_2 a;
        public final int b;

        public a_2(Context context, int themeId) {
            this.a = new AlertController.b_2(context);
            this.b = themeId;
        }

        /** Builds the dialog from the parameters set on a. */
        public AlertDialog a() {
            // Builds a platform AlertDialog, unlike appcompat's builder.
            return new AlertDialog.Builder(a.a, b)
                    .setIcon(a.c)
                    .setTitle(a.e)
                    .setMessage(a.g)
                    .setPositiveButton(a.h, a.i)
                    .create();
        }
    }
}
