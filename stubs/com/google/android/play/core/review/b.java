/* Stand-in for the review library's result receiver: the review flow's end completes the task. */
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.c.b.b.a.h.n;

public class b extends ResultReceiver {
    public final n<Void> a;

    public b(Handler handler, n<Void> source) {
        super(handler);
        this.a = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        a.a.a(null);
    }
}
