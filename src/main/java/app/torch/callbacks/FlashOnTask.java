/*
 * Shows the on drawable in the activity's torch image. FlashToggleTask posts it to the view after
 * flashing starts.
 */
package app.torch.callbacks;

import com.zalrito.torch.R;
import com.zalrito.torch.TorchActivity;

public final class FlashOnTask implements Runnable {
    public final TorchActivity activity;

    @Override
    public final void run() {
        this.activity.torchView.setImageResource(R.drawable.drawable_on);
    }

    public FlashOnTask(TorchActivity activity) {
        this.activity = activity;
    }
}
