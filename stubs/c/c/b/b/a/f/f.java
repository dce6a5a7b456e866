/* Stand-in for the review library's service: binds the Play Store's review service when the device has one. */
package c.c.b.b.a.f;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import c.c.b.b.a.d.p;

import java.util.List;

public class f {
    public static final c.c.b.b.a.d.f a = new c.c.b.b.a.d.f("ReviewService");
    /** Null when the device has no Play Store review service. */
    public final p b;
    public final String c_4;

    public f(Context context) {
        this.c_4 = context.getPackageName();
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            this.b = null;
        } else {
            intent.setComponent(new ComponentName("com.android.vending", services.get(0).serviceInfo.name));
            this.b = new p(context, intent);
        }
    }
}
