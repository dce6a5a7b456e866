/*
 * Checks TorchActivity's torch, strobe, screen light and ad behaviour through its views. Taps go
 * through performClick and the seek bar through touch events, and then the main looper is settled
 * so posted updates run. Torch state is read from the camera shadow and the image state from the
 * drawable's resource id. Strobing is detected by sampling the torch mode over a span of time,
 * since the blink thread toggles it in the background. Every test except the no-flash one calls
 * flashCamera first.
 */
package com.zalrito.torch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TorchActivityTest extends Host {
    private static boolean imageOn(TorchActivity activity) {
        // Robolectric records which resource a drawable was loaded from, which tells the on image
        // from the off one.
        return shadowOf(activity.torchView.getDrawable()).getCreatedFromResId() == R.drawable.drawable_on;
    }

    private static void tap(TorchActivity activity) {
        activity.torchView.performClick();
        // Settling runs what the click posted to the main looper.
        Host.settle();
    }

    /** Moves the seek bar as a finger does, to the given position. */
    private static void slide(SeekBar seekBar, int position) {
        // Maps the position onto the track inside the padding; for example, with padding 10 on
        // each side, width 220 and max 10, position 5 gives 10 + 200 × 5 / 10 = 110.
        float x = seekBar.getPaddingLeft()
                + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * position / (float) seekBar.getMax();
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point moves the seek bar as a user change, unlike
        // setProgress, which reports it as not from the user.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, seekBar.getHeight() / 2f, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, seekBar.getHeight() / 2f, 0));
        Host.settle();
    }

    /** The torch states seen over a while. */
    private static Set<Boolean> torchStates(CameraManager cameras, long millis) throws InterruptedException {
        Set<Boolean> seen = new HashSet<>();
        // Samples every 5 ms until the time is up; a strobe shows as both true and false, a steady
        // light as one value.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(5)) {
            seen.add(shadowOf(cameras).getTorchMode(Host.CAMERA));
        }
        return seen;
    }

    @Test
    public void startTurnsTheTorchOnWithControlsAndBanner() {
        CameraManager cameras = Host.flashCamera();
        TorchActivity activity = start();
        // With a flash unit, the torch turns on at startup.
        assertTrue(shadowOf(cameras).getTorchMode(Host.CAMERA));
        assertTrue(imageOn(activity));
        assertTrue(activity.torchView.isEnabled());
        assertTrue(activity.intensitySeekBar.isEnabled());
        assertNull("no error dialog on a device with a flash", ShadowDialog.getLatestDialog());
        assertEquals("Ad", activity.bannerAd.getText().toString());
    }

    @Test
    public void tapTurnsTheSteadyLightOffAndOn() {
        CameraManager cameras = Host.flashCamera();
        TorchActivity activity = start();
        tap(activity);
        // The torch mode and the image are awaited together, so the asserts below see both
        // settled.
        Host.await(() -> !shadowOf(cameras).getTorchMode(Host.CAMERA) && !imageOn(activity));
        assertFalse(shadowOf(cameras).getTorchMode(Host.CAMERA));
        assertFalse(imageOn(activity));
        tap(activity);
        Host.await(() -> shadowOf(cameras).getTorchMode(Host.CAMERA) && imageOn(activity));
        assertTrue(shadowOf(cameras).getTorchMode(Host.CAMERA));
        assertTrue(imageOn(activity));
    }

    @Test
    public void tapStopsTheStrobeAndResetsTheSeekBar() throws Exception {
        CameraManager cameras = Host.flashCamera();
        TorchActivity activity = start();
        // Position 4 starts a strobe, which sets torchOn.
        slide(activity.intensitySeekBar, 4);
        assertTrue(activity.torchOn);
        tap(activity);
        Host.await(() -> !imageOn(activity) && activity.intensitySeekBar.getProgress() == 0);
        assertFalse(activity.torchOn);
        assertFalse(imageOn(activity));
        assertEquals(0, activity.intensitySeekBar.getProgress());
        // The pause gives the blink thread time to stop, so 600 ms of sampling must see the torch
        // off only.
        Thread.sleep(600);
        assertEquals(Set.of(false), torchStates(cameras, 600));
    }

    @Test
    public void seekBarStrobesTheTorchAndZeroLeavesItOff() throws Exception {
        CameraManager cameras = Host.flashCamera();
        TorchActivity activity = start();
        slide(activity.intensitySeekBar, 5);
        // Position 5 gives a blinkDelay of 50.
        assertEquals(50, activity.blinkDelay);
        assertTrue(imageOn(activity));
        assertEquals(Set.of(true, false), torchStates(cameras, 600));
        // Keeps the running strobe thread, to check that a new position ends it instead of
        // starting a second strobe.
        Thread previous = activity.blinkThread;
        slide(activity.intensitySeekBar, 4);
        Host.await(() -> !previous.isAlive());
        assertFalse("a new speed ends the previous strobe", previous.isAlive());
        // Position 0 ends the strobe with the image off.
        slide(activity.intensitySeekBar, 0);
        assertFalse(imageOn(activity));
        // The wait lets any last toggle from the ended thread pass before sampling.
        Thread.sleep(200);
        assertEquals(Set.of(false), torchStates(cameras, 300));
    }

    @Test
    public void screenLightHidesTheControlsAndBringsThemBack() {
        Host.flashCamera();
        TorchActivity activity = start();
        View screenLight = activity.findViewById(R.id.screen_light);
        screenLight.performClick();
        // Screen light paints the root layout with the screenLight colour and hides or disables
        // the other controls; a second click restores colorPrimary and enables them again.
        assertEquals(activity.getColor(R.color.screenLight), ((ColorDrawable) activity.rootLayout.getBackground()).getColor());
        assertEquals(View.INVISIBLE, activity.torchView.getVisibility());
        assertFalse(activity.intensitySeekBar.isEnabled());
        assertFalse(activity.adRemoveButton.isEnabled());
        screenLight.performClick();
        assertEquals(activity.getColor(R.color.colorPrimary), ((ColorDrawable) activity.rootLayout.getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.torchView.getVisibility());
        assertTrue(activity.torchView.isEnabled());
        assertTrue(activity.intensitySeekBar.isEnabled());
        assertTrue(activity.adRemoveButton.isEnabled());
    }

    @Test
    public void withoutAFlashUnitTheControlsAreDisabledAndAnErrorShows() {
        // No flashCamera here, so the camera manager lists no camera with a flash unit.
        TorchActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.text_hardware_support), shadowOf(dialog).getMessage().toString());
        assertFalse(activity.torchView.isEnabled());
        assertFalse(activity.intensitySeekBar.isEnabled());
        assertFalse(imageOn(activity));
        screenLightKeepsTheTorchDisabled(activity);
    }

    private static void screenLightKeepsTheTorchDisabled(TorchActivity activity) {
        View screenLight = activity.findViewById(R.id.screen_light);
        screenLight.performClick();
        // Two clicks turn screen light on and back off; unlike on a device with a flash, leaving
        // it must not enable the torch view.
        screenLight.performClick();
        assertFalse(activity.torchView.isEnabled());
    }

    @Test
    public void theInterstitialShowsOnTheThirdTap() {
        Host.flashCamera();
        TorchActivity activity = start();
        // An interstitial is loaded at startup, and each tap counts in clickCount.
        assertNotNull(activity.interstitialAd);
        tap(activity);
        tap(activity);
        assertNotNull(activity.interstitialAd);
        tap(activity);
        // On the third tap the ad is shown, the reference cleared and clickCount reset to 0.
        assertNull("shown and dropped", activity.interstitialAd);
        assertEquals(0, activity.clickCount);
    }

    @Test
    public void keptAdsRemovedLoadsNoAds() {
        Host.flashCamera();
        // The flag is stored before start() so startup reads it; commit() writes it synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.zalrito.torch_preferences", 0)
                .edit().putBoolean("adsRemoved", true).commit();
        TorchActivity activity = start();
        assertNull(activity.bannerAd.getParent());
        assertNull(activity.interstitialAd);
        assertFalse(activity.adRemoveButton.isEnabled());
    }

    @Test
    public void onStopEndsTheStrobeAndOnDestroyReleasesTheTorch() throws Exception {
        CameraManager cameras = Host.flashCamera();
        TorchActivity activity = start();
        slide(activity.intensitySeekBar, 5);
        // Stopping while strobing resets the seek bar to 0 and clears torchOn, and the torch then
        // stays off.
        controller.pause().stop();
        Host.settle();
        assertEquals(0, activity.intensitySeekBar.getProgress());
        assertFalse(activity.torchOn);
        Thread.sleep(200);
        assertEquals(Set.of(false), torchStates(cameras, 300));

        // After resuming, a tap turns the steady light back on and sets flashing.
        controller.start().resume();
        tap(activity);
        Host.await(() -> shadowOf(cameras).getTorchMode(Host.CAMERA));
        assertTrue(activity.flashing);
        // Destroy turns the torch off and clears the torch camera id, so a later prepare() would
        // look the camera up again.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(cameras).getTorchMode(Host.CAMERA));
        assertNull(activity.cameraTorch.camera);
    }

    @Test
    public void withoutThePlayStoreRemoveAdsSaysBillingIsUnavailable() {
        Host.flashCamera();
        TorchActivity activity = start();
        // No playStore() here, so the billing client is not connected and the tap shows the
        // internet toast.
        assertFalse(activity.billingClient.a());
        activity.adRemoveButton.performClick();
        assertEquals("It seems internet is not available, kindly try again", ShadowToast.getTextOfLatestToast());
    }
}
