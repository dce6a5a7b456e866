/* Stand-in for the review library's review info: the flow that the Play Store hands out. */
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    public final PendingIntent a;

    public ReviewInfo(PendingIntent flow) {
        this.a = flow;
    }

    public PendingIntent a() {
        return a;
    }
}
