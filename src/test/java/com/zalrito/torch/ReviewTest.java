/*
 * Checks TorchActivity's launch counting and in-app review flow. The counter and first-launch date
 * in shared preferences are seeded or read between starts. The review info is awaited from the
 * PlayStore's review service, and a torch tap then opens the review dialog activity. After that,
 * the AppIsReviewed flag stops further counting. Without the store, the review info stays null and
 * taps only toggle the torch.
 */
package com.zalrito.torch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends Host {
    /**
     * 4 × 24 × 3600 = 345600 as int, then × 1000L gives 345,600,000 ms as a long.
     */
    private static final long FOUR_DAYS = 4 * 24 * 3600 * 1000L;
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("com.zalrito.torch_preferences", 0);

    private void launchedSixTimesFourDaysAgo() {
        // Six earlier launches, the first four days ago; the next start makes seven. commit()
        // writes this synchronously, so startup reads it.
        preferences.edit().putInt("counter", 6).putLong("firstAppLaunchDate", System.currentTimeMillis() - FOUR_DAYS).commit();
    }

    @Test
    public void launchesAreCountedFromTheFirstLaunchDate() {
        Host.flashCamera();
        start();
        assertEquals(1, preferences.getInt("counter", 0));
        long firstLaunch = preferences.getLong("firstAppLaunchDate", 0);
        assertTrue(firstLaunch > 0);
        TorchActivity activity = start();
        assertEquals(2, preferences.getInt("counter", 0));
        assertEquals(firstLaunch, preferences.getLong("firstAppLaunchDate", 0));
        // After two launches on the first day, no review info is requested.
        assertNull("too early for a review", activity.reviewInfo);
    }

    @Test
    public void theReviewFlowOpensOnTheNextTapAndEndsTheCounting() throws Exception {
        Host.flashCamera();
        Host.playStore();
        launchedSixTimesFourDaysAgo();
        TorchActivity activity = start();
        Host.await(() -> activity.reviewInfo != null);
        assertNotNull(activity.reviewInfo);

        activity.torchView.performClick();
        // The tap starts the review dialog activity; runNext completes its request with a null
        // result intent.
        Host.runNext(activity, PlayCoreDialogWrapperActivity.class, null);
        Host.await(() -> preferences.getBoolean("AppIsReviewed", false));
        assertTrue(preferences.getBoolean("AppIsReviewed", false));

        start();
        // The counter stays at 7: once the app is reviewed, launches are no longer counted.
        assertEquals(7, preferences.getInt("counter", 0));
    }

    @Test
    public void withoutThePlayStoreNoReviewInfoAndTheTorchStillWorks() {
        CameraManager cameras = Host.flashCamera();
        launchedSixTimesFourDaysAgo();
        TorchActivity activity = start();
        assertNull(activity.reviewInfo);
        // The launch is still counted without the store.
        assertEquals(7, preferences.getInt("counter", 0));
        activity.torchView.performClick();
        // The torch was on after start, so this tap turns it off; with no review info, the tap
        // starts no other activity.
        Host.await(() -> !shadowOf(cameras).getTorchMode(Host.CAMERA));
        assertFalse(shadowOf(cameras).getTorchMode(Host.CAMERA));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
