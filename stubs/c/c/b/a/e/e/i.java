/* Stand-in for the Play Store's billing service as the billing client binds it: a local interface
 * behind the service's binder. */
package c.c.b.a.e.e;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface i extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** 0 when the service supports this API version for the item type. */
    int isBillingSupported(int apiVersion, String packageName, String type);

    /** skus: ITEM_ID_LIST; answers RESPONSE_CODE and DETAILS_LIST (JSON). */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus);

    /** Answers RESPONSE_CODE and INAPP_PURCHASE_DATA_LIST (JSON) of the owned purchases. */
    Bundle getPurchases(int apiVersion, String packageName, String type);

    /** Answers RESPONSE_CODE and BUY_INTENT. */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras);

    /** Answers RESPONSE_CODE. */
    Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extras);

    static i a(IBinder binder) {
        // A remote binder gives null here; AIDL's asInterface returns a proxy.
        return (i) binder.queryLocalInterface(DESCRIPTOR);
    }
}
