/*
 * Drives the torch through the old Camera API by switching the flash mode on a lazily opened
 * camera and starting or stopping its preview; close() releases the camera so that a later
 * turnOn() opens it again.
 */
package torch.app.support.camera;

import android.content.Context;
import android.hardware.Camera;

/**
 * Torch of APIs before 23: the flash mode of android.hardware.Camera.
 */
public class LegacyTorch {
    public final Context context;
    public Camera camera;

    public LegacyTorch(Context context) {
        this.context = context;
    }

    public void open() {
        // Keeps a single Camera handle, so repeated open() calls reuse it.
        if (camera == null) {
            camera = Camera.open();
        }
    }

    public void turnOn() {
        open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.startPreview();
    }

    /**
     * Uses camera without opening it, so turnOn() or open() must have run first.
     */
    public void turnOff() {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        camera.stopPreview();
    }

    public void close() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
