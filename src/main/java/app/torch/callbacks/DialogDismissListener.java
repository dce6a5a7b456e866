package app.torch.callbacks;

import android.content.DialogInterface;

import com.zalrito.torch.TorchActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    /**
     * Only closes the dialog; the DEFAULT_VALUE read has no effect.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int state = TorchActivity.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
