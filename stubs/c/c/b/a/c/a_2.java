/* Stand-in for the ads library's object-wrapper interface: the interface behind a binder. */
package c.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String DESCRIPTOR = "c.c.b.a.c.a_2";

    class a_3 {
        /** The local object when the binder holds one, else a proxy of the remote binder. */
        public static a_2 n1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a_2 ? (a_2) local : () -> binder;
        }
    }
}
