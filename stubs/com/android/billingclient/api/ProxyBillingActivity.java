/* Stand-in for the billing library's proxy activity: runs the Play Store's buy intent and broadcasts
 * its outcome to the purchases-updated receiver. */
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            // The buy flow starts on every onCreate here, whereas the library starts it only when
            // savedInstanceState is null.
            startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            onActivityResult(100, RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 6));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        update.putExtras(data != null ? data : new Intent().putExtra("RESPONSE_CODE", 6));
        sendBroadcast(update);
        finish();
    }
}
