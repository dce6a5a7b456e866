/* Stand-in for the review library's review-info request: run once the review service is bound. */
package c.c.b.b.a.f;

import android.app.PendingIntent;

import c.c.b.b.a.h.n;

import com.google.android.play.core.review.ReviewInfo;

public class d implements Runnable {
    public final f a;
    public final n c;

    public d(f service, n request, n result) {
        this.a = service;
        this.c = result;
    }

    @Override
    public void run() {
        try {
            // This call is synchronous here, whereas the library's request answers through a
            // callback.
            PendingIntent flow = e.a(a.b.d).requestInAppReview(a.c_4).getParcelable("confirmation_intent");
            c.a.a(new ReviewInfo(flow));
        } catch (RuntimeException ex) {
            f.a.b(6, "requestInAppReview failed: %s", new Object[]{ex});
            c.a.b(new c_2());
        }
    }
}
