/*
 * Sets the activity's torch image to the off drawable. It is posted to that view, so the change
 * runs on the UI thread.
 */
package app.torch.callbacks;

import com.zalrito.torch.R;
import com.zalrito.torch.TorchActivity;

public final class FlashOffTask implements Runnable {
    public final TorchActivity activity;

    @Override
    public final void run() {
        this.activity.torchView.setImageResource(R.drawable.drawable_off);
    }

    public FlashOffTask(TorchActivity activity) {
        this.activity = activity;
    }
}
