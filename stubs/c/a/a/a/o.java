/* Stand-in for the billing library's purchases-updated receiver: hands the broadcast's result and
 * purchase to the purchases listener. */
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class o extends BroadcastReceiver {
    public final h a;
    public boolean b;
    public final p c_4;

    public o(p owner, h listener) {
        this.c_4 = owner;
        this.a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        g result = new g();
        // A missing RESPONSE_CODE gives 6 here, whereas the library takes a missing code as 0
        // (OK).
        result.a = intent.getIntExtra("RESPONSE_CODE", 6);
        List<Purchase> purchases = null;
        String data = intent.getStringExtra("INAPP_PURCHASE_DATA");
        if (data != null) {
            purchases = new ArrayList<>();
            try {
                purchases.add(new Purchase(data));
            } catch (JSONException e) {
                result.a = 6;
            }
        }
        a.x(result, purchases);
    }
}
