/*
 * Shared base for the Robolectric tests. Static helpers set up the device side: a camera with a
 * flash unit, and the PlayStore binders resolved for com.android.vending's billing and review
 * services. start() builds TorchActivity through its launch lifecycle, while await and settle pump
 * the main looper as background threads run. The controller field holds the last started activity
 * so finish() can destroy it, both before the next start() and after each test.
 */
package com.zalrito.torch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.PlayStore;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The host's part under Robolectric: the device's flash camera, the Play Store stand-in, and the
 * start of TorchActivity, which is destroyed after each test.
 */
abstract class Host {
    /**
     * Id under which flashCamera adds the camera; tests read the torch mode back by this id.
     */
    static final String CAMERA = "0";
    ActivityController<TorchActivity> controller;

    static CameraManager flashCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the package feature and the camera characteristics are set, so a check of either
        // one sees a flash unit.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera(CAMERA, characteristics);
        return cameras;
    }

    /** The Play Store stand-in, registered as com.android.vending's services, with its catalogue. */
    static PlayStore playStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayStore store = new PlayStore(app);
        store.addProduct("torch_ads_remove", "inapp", "$0.99");
        register(app, PlayStore.BILLING_ACTION, "com.android.vending.billing.InAppBillingService", store.billing);
        register(app, PlayStore.REVIEW_ACTION, "com.google.android.finsky.inappreviewservice.InAppReviewService", store.review);
        return store;
    }

    private static void register(Application app, String action, String className, IBinder binder) {
        ComponentName component = new ComponentName("com.android.vending", className);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Adds the service only if absent, so registering again does not duplicate it.
        packages.addServiceIfNotPresent(component);
        packages.addIntentFilterForService(component, new IntentFilter(action));
        // Robolectric answers a bindService call whose intent matches this one with the given
        // binder, so the intent carries the action, package and component together.
        Intent bind = new Intent(action).setPackage(component.getPackageName()).setComponent(component);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, binder);
    }

    /** Starts the activity as Android does, after destroying a running one, and waits for its startup work. */
    TorchActivity start() {
        // Destroys any running activity first, so each start() acts as a fresh launch after the
        // previous one ended; ReviewTest counts launches this way.
        finish();
        // setup() runs create, start, postCreate, resume and visible, as a launch does.
        controller = Robolectric.buildActivity(TorchActivity.class).setup();
        TorchActivity activity = controller.get();
        // Startup is done when billing is set up and the launch counter is stored. Once the app is
        // marked reviewed the counter is no longer written, so that flag alone also ends the wait.
        await(() -> activity.billingClient != null && activity.preferences.contains("counter")
                || activity.preferences.getBoolean("AppIsReviewed", false));
        // A final settle lets work posted by the last callbacks run before the test inspects the
        // activity.
        settle();
        return activity;
    }

    @After
    public void finish() {
        // Skips an activity the test has already destroyed itself.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the main looper until the condition holds, while the app's own threads work. */
    static void await(BooleanSupplier condition) {
        // Gives up after at most 500 rounds of about 60 ms each, roughly 30 seconds, without
        // failing; the caller's own assert then reports a condition that never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            settle();
        }
    }

    static void settle() {
        for (int i = 0; i < 3; i++) {
            // Idling runs the tasks posted to the main looper; the sleeps between idles give the
            // app's background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs what arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the activity that `from` started, and gives it the result of the screen its intent sender opens. */
    static <T extends Activity> T runNext(Activity from, Class<T> type, Intent screenResult) {
        // Takes the next intent that from started, so runNext must follow the click that started
        // the activity.
        Intent started = shadowOf(from).getNextStartedActivity();
        T next = Robolectric.buildActivity(type, started).create().get();
        // The created activity has launched an intent sender; its request code is answered with
        // RESULT_OK and screenResult, which delivers the screen's result.
        ShadowActivity.IntentSenderRequest request = shadowOf(next).getLastIntentSenderRequest();
        shadowOf(next).callOnActivityResult(request.requestCode, Activity.RESULT_OK, screenResult);
        settle();
        return next;
    }
}
