/*
 * Fills the activity's skuDetailsMap, keyed by each entry's a() value, only when the result's a
 * field is 0 and the list is non-null.
 */
package app.torch.callbacks;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsListener {
    public final BillingSetupListener listener;

    public final void onSkuDetailsResponse(c.a.a.a.g billingResult, List<SkuDetails> list) {
        if (billingResult.a == 0 && list != null) {
            for (SkuDetails skuDetails : list) {
                String sku = skuDetails.a();
                if ("torch_ads_remove".equals(sku)) {
                }
                // A repeated key replaces the earlier entry.
                listener.activity.skuDetailsMap.put(skuDetails.a(), skuDetails);
            }
        }
    }

    public SkuDetailsListener(BillingSetupListener listener) {
        this.listener = listener;
    }
}
