/* Stand-in for the review library's service binding: binds the Play Store's review service once and
 * runs the queued tasks when it is connected. */
package c.c.b.b.a.d;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class p implements ServiceConnection {
    public final Context a;
    public final Intent b;
    public final List<Runnable> c = new ArrayList<>();
    public IBinder d;

    public p(Context context, Intent intent) {
        this.a = context;
        this.b = intent;
    }

    /** Runs the task once the service is bound, binding it first if needed. */
    public synchronized void a(Runnable task) {
        if (d != null) {
            task.run();
            return;
        }
        c.add(task);
        if (c.size() == 1) {
            // A false return leaves the tasks queued; the library fails them.
            a.bindService(b, this, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        d = binder;
        for (Runnable task : c) {
            task.run();
        }
        c.clear();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        d = null;
    }
}
