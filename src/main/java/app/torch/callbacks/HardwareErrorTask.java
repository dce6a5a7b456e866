/*
 * Updates the UI once flash support is known. Without a flash, it shows the off image, disables
 * the torch image and intensity bar, and opens an error alert. When a flash exists and is already
 * flashing, it shows the on image.
 */
package app.torch.callbacks;

import androidx.appcompat.app.AlertController;

import com.zalrito.torch.R;
import com.zalrito.torch.TorchActivity;

public final class HardwareErrorTask implements Runnable {
    public final TorchActivity activity;

    @Override
    public final void run() {
        if (!activity.flashSupported) {
            activity.torchView.setImageResource(R.drawable.drawable_off);
            activity.torchView.setEnabled(false);
            activity.intensitySeekBar.setEnabled(false);
            b.b.c.g.a_2 builder = new b.b.c.g.a_2(activity, R.style.alertDialog);
            AlertController.b_2 params = builder.a;
            params.g = params.a.getText(R.string.text_hardware_support);
            params.c = android.R.drawable.ic_dialog_alert;
            String errorTitle = activity.getResources().getString(R.string.text_error);
            params.e = errorTitle;
            params.h = "Ok";
            // The single Ok button uses the shared dismiss handler, so pressing it only closes the
            // alert.
            params.i = DialogDismissListener.INSTANCE;
            builder.a().show();
        } else if (activity.flashing) {
            activity.torchView.setImageResource(R.drawable.drawable_on);
        }
    }

    public HardwareErrorTask(TorchActivity activity) {
        this.activity = activity;
    }
}
