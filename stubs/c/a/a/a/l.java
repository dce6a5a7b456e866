/* Stand-in for the billing library's service connection: keeps the bound service and learns what it supports. */
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import c.c.b.a.e.e.i;

public class l implements ServiceConnection {
    public final Object a = new Object();
    public boolean b;
    public e c;
    public final d d;

    public l(d client, e listener) {
        this.d = client;
        this.c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The support checks run on the calling thread here, whereas the library runs them as a
        // background task with a timeout.
        i service = i.a(binder);
        String packageName = d.e.getPackageName();
        d.h = service.isBillingSupported(3, packageName, "subs") == 0;
        d.j = service.isBillingSupported(6, packageName, "inapp") == 0;
        d.k = service.isBillingSupported(9, packageName, "inapp") == 0;
        d.o = service.isBillingSupported(12, packageName, "inapp") == 0;
        d.m = service.isBillingSupported(14, packageName, "inapp") == 0;
        d.n = service.isBillingSupported(15, packageName, "inapp") == 0;
        d.f = service;
        d.a = 2;
        synchronized (a) {
            if (c != null) {
                c.a(m.k);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        d.f = null;
        d.a = 0;
    }
}
