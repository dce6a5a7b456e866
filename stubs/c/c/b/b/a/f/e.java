/* Stand-in for the Play Store's review service as the review library binds it: a local interface
 * behind the service's binder. */
package c.c.b.b.a.f;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface e extends IInterface {
    String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";

    /** Answers the review flow's confirmation_intent. */
    Bundle requestInAppReview(String packageName);

    static e a(IBinder binder) {
        // A remote binder gives null here, unlike AIDL's asInterface.
        return (e) binder.queryLocalInterface(DESCRIPTOR);
    }
}
