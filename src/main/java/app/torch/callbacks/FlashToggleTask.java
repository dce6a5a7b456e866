/*
 * Chooses the next torch state from the activity's flags. A steady torch is switched off and its
 * intensity bar reset to zero. Otherwise flashing is started or stopped, and the image is updated
 * through a task posted to the view.
 */
package app.torch.callbacks;

import com.zalrito.torch.TorchActivity;

public final class FlashToggleTask implements Runnable {
    public final TorchActivity activity;

    @Override
    public final void run() {
        try {
            if (activity.torchOn) {
                activity.intensitySeekBar.setProgress(0);
                activity.torchOn = false;
                activity.setTorch(false);
            } else if (!activity.flashing) {
                activity.startFlashing();
                activity.torchView.post(new FlashOnTask(activity));
            } else {
                activity.stopFlashing();
                activity.torchView.post(new FlashOffTask(activity));
            }
        } catch (Exception e) {
        }
    }

    public FlashToggleTask(TorchActivity activity) {
        this.activity = activity;
    }
}
