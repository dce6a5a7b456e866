/*
 * Records AppIsReviewed as true once the review task finishes, whatever its outcome, which makes
 * StartupTask skip all later review prompting.
 */
package app.torch.callbacks;

import c.c.b.b.a.h.r;

import com.zalrito.torch.TorchActivity;

public final class ReviewCompleteListener implements c.c.b.b.a.h.a_2 {
    public final TorchActivity activity;

    @Override
    public final void a(r task) {
        activity.preferencesEditor = activity.preferences.edit();
        activity.preferencesEditor.putBoolean("AppIsReviewed", true);
        activity.preferencesEditor.apply();
    }

    public ReviewCompleteListener(TorchActivity activity) {
        this.activity = activity;
    }
}
