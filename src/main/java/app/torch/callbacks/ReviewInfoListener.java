/*
 * Copies task.d() into the activity's reviewInfo only when task.e() returns true; otherwise the
 * field keeps its earlier value.
 */
package app.torch.callbacks;

import c.c.b.b.a.h.r;

import com.zalrito.torch.TorchActivity;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoListener implements c.c.b.b.a.h.a_2 {
    public final TorchActivity activity;

    @Override
    public final void a(r task) {
        if (task.e()) {
            activity.reviewInfo = (ReviewInfo) task.d();
        }
    }

    public ReviewInfoListener(TorchActivity activity) {
        this.activity = activity;
    }
}
