package torch.app.support.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Torch of API 23 and later: drives the torch mode of the camera that has a flash unit.
 */
public class CameraTorch {
    public final Context context;
    public CameraManager manager;
    /** Id of the camera with a flash unit; null until open() finds one. */
    public String camera;

    public CameraTorch(Context context) {
        this.context = context;
    }

    /**
     * Takes the first camera whose FLASH_INFO_AVAILABLE is true and stops there. If no camera has
     * a flash, camera keeps its old value, which is null on first use.
     */
    public void open() {
        manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing key (null) as no flash instead of failing
                // on unboxing.
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    camera = id;
                    return;
                }
            }
        } catch (CameraAccessException e) {
            // An access failure leaves no torch camera, so a later prepare() scans again.
            camera = null;
        }
    }

    /**
     * Rescans only while no flash camera has been found.
     */
    public void prepare() {
        if (camera == null) {
            open();
        }
    }

    /**
     * manager is set only by open(), so open() or prepare() must run first.
     */
    public void turnOn() throws CameraAccessException {
        manager.setTorchMode(camera, true);
    }

    public void turnOff() throws CameraAccessException {
        manager.setTorchMode(camera, false);
    }
}
