/*
 * Runs TorchActivity once on a simulated device with the flash camera and the PlayStore. It prints
 * state read from the activity's fields and the camera shadow rather than from pixels. The picture
 * comes from drawing the window's decor view into an ARGB_8888 bitmap, which needs the native
 * graphics mode set on the class.
 */
package com.zalrito.torch;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part (a device with a flash camera and the Play Store), starts
 * TorchActivity as Android does, prints what the screen shows and saves it as target/torch-screen.png.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends Host {
    @Test
    public void launch() throws Exception {
        CameraManager cameras = Host.flashCamera();
        Host.playStore();
        TorchActivity activity = start();

        // Torch state comes from the camera shadow, the image state from the resource the torch
        // view's drawable was loaded from.
        System.out.println("Torch: " + (shadowOf(cameras).getTorchMode(Host.CAMERA) ? "on" : "off")
                + ", image " + (shadowOf(activity.torchView.getDrawable()).getCreatedFromResId() == R.drawable.drawable_on ? "on" : "off"));
        System.out.println("Torch image enabled: " + activity.torchView.isEnabled()
                + "; seek bar enabled: " + activity.intensitySeekBar.isEnabled()
                + " (position " + activity.intensitySeekBar.getProgress() + " of " + activity.intensitySeekBar.getMax() + ")");
        System.out.println("Remove-ads button enabled: " + activity.adRemoveButton.isEnabled()
                + "; product: " + (activity.skuDetailsMap.containsKey("torch_ads_remove")
                ? activity.skuDetailsMap.get("torch_ads_remove").b.optString("price") : "none"));
        // A banner with no parent has been taken out of the layout.
        System.out.println("Banner: " + (activity.bannerAd.getParent() != null ? "\"" + activity.bannerAd.getText() + "\"" : "removed")
                + "; interstitial loaded: " + (activity.interstitialAd != null));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which must be nonzero; the layout done
        // during start() provides it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so the file lands in target under the working directory, which must
        // already exist.
        File png = new File("target/torch-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }
}
