/*
 * Runs the activity's startup work in one pass: it detects flash hardware and starts flashing,
 * creates the billing client and starts its connection, then updates the launch counters that
 * decide when to request an in-app review. The connection step either calls BillingSetupListener
 * at once with a result or, after a successful bind, hands the listener only to the object stored
 * in billingClient.g. Review prompting is skipped once AppIsReviewed is set. Otherwise each launch
 * increments counter, and the first launch time is stored once. Any throwable, checked or not, is
 * rethrown unchanged.
 */
package app.torch.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import c.a.a.a.o;
import c.a.a.a.p;
import c.c.b.b.a.h.n;
import c.c.b.b.a.h.r;

import com.zalrito.torch.TorchActivity;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class StartupTask implements Runnable {
    public final TorchActivity activity;

    @Override
    public final void run() {
        try {
            // This only sets the flag to true; a device without the feature keeps whatever value
            // the field already had.
            if (activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                activity.flashSupported = true;
            }
            // Flashing is started only when it is not already on.
            if (activity.flashSupported && !activity.flashing) {
                activity.startFlashing();
            }
            // A fresh map is created before the client, so SkuDetailsListener writes into an empty
            // map.
            activity.skuDetailsMap = new HashMap<>();
            c.a.a.a.d billingClient = new c.a.a.a.d(null, true, activity, activity);
            activity.billingClient = billingClient;
            BillingSetupListener listener = new BillingSetupListener(activity);
            // A successful bind leaves this block without reporting a result here
            startConnection:
            {
                c.a.a.a.g result;
                // Three early exits depend on the client's state: a() returning true yields m.k,
                // field a equal to 1 yields m.d, and field a equal to 3 yields m.l. None of them
                // attempts a bind.
                if (billingClient.a()) {
                    c.c.b.a.e.e.a.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                    result = c.a.a.a.m.k;
                } else if (billingClient.a == 1) {
                    c.c.b.a.e.e.a.f("BillingClient", "Client is already in the process of connecting to billing service.");
                    result = c.a.a.a.m.d;
                } else if (billingClient.a == 3) {
                    c.c.b.a.e.e.a.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    result = c.a.a.a.m.l;
                } else {
                    // Field a is set to 1 before binding, so a second call while this one is
                    // pending takes the a == 1 branch. It is reset to 0 below if binding fails.
                    billingClient.a = 1;
                    p helper = billingClient.d;
                    o receiver = helper.b;
                    Context context = helper.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The receiver's b flag guards registration, so repeated connection attempts
                    // never register it twice.
                    if (!receiver.b) {
                        context.registerReceiver(receiver.c_4.b, filter);
                        receiver.b = true;
                    }
                    c.c.b.a.e.e.a.e("BillingClient", "Starting in-app billing setup.");
                    billingClient.g = new c.a.a.a.l(billingClient, listener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first service that resolves for this intent is considered.
                    List<ResolveInfo> resolveInfo = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                    if (resolveInfo != null && !resolveInfo.isEmpty()) {
                        ServiceInfo serviceInfo = resolveInfo.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            // The match is accepted only when it belongs to com.android.vending
                            // and names a class; otherwise control falls through to the failure
                            // path.
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent servIntent = new Intent(intent);
                                servIntent.setComponent(component);
                                servIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                                if (billingClient.e.bindService(servIntent, billingClient.g, Context.BIND_AUTO_CREATE)) {
                                    c.c.b.a.e.e.a.e("BillingClient", "Service was bonded successfully.");
                                    // Leaving the labeled block skips listener.a, so on a
                                    // successful bind no result is reported here.
                                    break startConnection;
                                }
                                c.c.b.a.e.e.a.f("BillingClient", "Connection to Billing service is blocked.");
                            } else {
                                c.c.b.a.e.e.a.f("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }
                    // Every unsuccessful bind path ends here. Field a returns to 0 so a later call
                    // takes the bind branch again, and the listener receives m.c.
                    billingClient.a = 0;
                    c.c.b.a.e.e.a.e("BillingClient", "Billing service unavailable on device.");
                    result = c.a.a.a.m.c;
                }
                listener.a(result);
            }
            // reviewShown mirrors the stored flag, which ReviewCompleteListener sets once a review
            // flow finishes.
            boolean appReviewed = activity.preferences.getBoolean("AppIsReviewed", false);
            activity.reviewShown = appReviewed;
            if (!appReviewed) {
                activity.preferencesEditor = activity.preferences.edit();
                int counter = activity.preferences.getInt("counter", 0);
                long firstLaunchDate = activity.preferences.getLong("firstAppLaunchDate", 0L);
                // A stored 0 means no first launch was recorded. The current time is saved, which
                // makes the three-day test fail on this launch.
                if (firstLaunchDate == 0) {
                    firstLaunchDate = System.currentTimeMillis();
                    activity.preferencesEditor.putLong("firstAppLaunchDate", firstLaunchDate);
                }
                // More than five launches and at least three days since the first one
                if (counter > 5 && System.currentTimeMillis() >= firstLaunchDate + 259200000) {
                    // counter holds the value from before this launch's increment, so the earliest
                    // request comes on the seventh launch (counter 6). 259200000 ms is 3 × 24 ×
                    // 3600 × 1000. Once the test passes, it passes on every later launch until
                    // AppIsReviewed is set.
                    Context appContext = activity.appContext;
                    b.l.a_2.E(appContext.getPackageManager(),
                            new ComponentName(appContext.getPackageName(),
                                    "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
                    Context applicationContext = appContext.getApplicationContext();
                    // Falls back to the activity's context when getApplicationContext returns
                    // null.
                    Context serviceContext = applicationContext != null ? applicationContext : appContext;
                    // The new manager is stored on the activity as reviewManager, and its a field
                    // serves as the service for the request below.
                    c.c.b.b.a.f.f reviewService = (activity.reviewManager = new c.c.b.b.a.f.a(new c.c.b.b.a.f.f(serviceContext))).a;
                    c.c.b.b.a.d.f logger = c.c.b.b.a.f.f.a;
                    logger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.c_4});
                    r reviewInfoTask;
                    // With a null b field no request is sent; a new task receives a c_2 error
                    // object instead.
                    if (reviewService.b == null) {
                        logger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
                        c.c.b.b.a.f.c_2 error = new c.c.b.b.a.f.c_2();
                        reviewInfoTask = new r<>();
                        reviewInfoTask.b(error);
                    } else {
                        n taskSource = new n<>();
                        reviewService.b.a(new c.c.b.b.a.f.d(reviewService, taskSource, taskSource));
                        reviewInfoTask = taskSource.a;
                    }
                    ReviewInfoListener reviewInfoListener = new ReviewInfoListener(activity);
                    Executor executor = c.c.b.b.a.h.e.a;
                    // ReviewInfoListener is attached through executor e.a, so reviewInfo is filled
                    // only if task.e() is true when it runs.
                    reviewInfoTask.b.a(new c.c.b.b.a.h.g<>(executor, reviewInfoListener));
                    reviewInfoTask.c();
                }
                // The increment and any first-launch time are committed together; apply writes
                // them asynchronously.
                activity.preferencesEditor.putInt("counter", counter + 1);
                activity.preferencesEditor.apply();
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass out of run without being declared or wrapped, and this throw
            // never completes normally.
            throw rethrowUnchecked(thrown);
        }
    }

    public StartupTask(TorchActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast to T is unchecked and erased, so the Throwable is thrown as is with no runtime
     * check.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
