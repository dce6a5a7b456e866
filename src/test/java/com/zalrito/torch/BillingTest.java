/*
 * Exercises the ad-removal purchase of TorchActivity against the PlayStore that Host registers.
 * Each test starts the activity and waits until the torch_ads_remove product details arrive. It
 * then drives a buy by tapping the button and answering the purchase screen. The shared
 * preferences, the activity's fields and the store's owned map are checked at each step: kept
 * purchases at startup, then paid, unpaid, pending, wrong-type and already-owned buys, and finally
 * the billing connection ending on destroy.
 */
package com.zalrito.torch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.PlayStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest extends Host {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's default preferences file in private mode (0), so the test reads the same
     * adsRemoved flag the activity writes.
     */
    private final SharedPreferences preferences = app.getSharedPreferences("com.zalrito.torch_preferences", 0);
    private PlayStore store;

    @Before
    public void setUp() throws Exception {
        // The flash camera and the store are both in place before any start(), so startup finds a
        // torch and the billing client can bind.
        Host.flashCamera();
        store = Host.playStore();
    }

    private TorchActivity startWithProducts() {
        TorchActivity activity = start();
        // Product details load asynchronously, so the product must be in skuDetailsMap before a
        // test taps the button.
        Host.await(() -> activity.skuDetailsMap.containsKey("torch_ads_remove"));
        return activity;
    }

    /** Taps ad_remove and runs the buy flow that it starts through the Play Store's purchase screen. */
    private void buy(TorchActivity activity) throws Exception {
        activity.adRemoveButton.performClick();
        // The click starts ProxyBillingActivity; runNext creates it and delivers the store's
        // purchase screen result as its activity result.
        Host.runNext(activity, ProxyBillingActivity.class, store.purchaseScreen());
    }

    @Test
    public void startupKeepsAdsRemovedFromOwnedPurchases() throws Exception {
        // A purchase already owned before startup must be restored into the adsRemoved flag
        // without any tap.
        store.recordPurchase("torch_ads_remove", 0, true);
        TorchActivity activity = startWithProducts();
        assertEquals("$0.99", activity.skuDetailsMap.get("torch_ads_remove").b.optString("price"));
        // The flag is written only after the purchase query returns, hence the wait.
        Host.await(() -> preferences.getBoolean("adsRemoved", false));
        assertTrue(preferences.getBoolean("adsRemoved", false));
        // Clearing owned and starting again checks the reverse. With no purchase the flag must be
        // written as false, which the default of true in the assert would otherwise hide.
        store.owned.clear();
        startWithProducts();
        assertFalse(preferences.getBoolean("adsRemoved", true));
    }

    @Test
    public void aPaidBuyRemovesTheAdsAndIsAcknowledged() throws Exception {
        TorchActivity activity = startWithProducts();
        // Sets how the store answers the next purchase screen; with this setting the buy
        // completes.
        store.pay(0);
        buy(activity);
        assertTrue(preferences.getBoolean("adsRemoved", false));
        assertTrue(activity.adsRemoved);
        // A null parent shows the banner view was taken out of its layout.
        assertNull(activity.bannerAd.getParent());
        assertFalse(activity.adRemoveButton.isEnabled());
        // Acknowledgement reaches the store after the UI has changed, so it is awaited separately.
        Host.await(() -> store.owned.get("torch_ads_remove").optBoolean("acknowledged"));
        assertTrue(store.owned.get("torch_ads_remove").optBoolean("acknowledged"));
    }

    @Test
    public void anUnpaidBuyIsCancelled() throws Exception {
        TorchActivity activity = startWithProducts();
        // No pay() call, so the purchase screen answers as cancelled and nothing is recorded as
        // owned.
        buy(activity);
        assertEquals("You cancelled AdRemoval Order", ShadowToast.getTextOfLatestToast());
        assertFalse(preferences.getBoolean("adsRemoved", false));
        assertTrue(activity.adRemoveButton.isEnabled());
        assertTrue(store.owned.isEmpty());
    }

    @Test
    public void pendingOwnedAndFailedBuys() throws Exception {
        TorchActivity activity = startWithProducts();
        // With this setting the purchase stays pending, so the ads remain.
        store.pay(4);
        buy(activity);
        assertEquals("Dear User, Your order is still pending", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.adsRemoved);

        // JSONObject.put returns the same object, so this map put stores the entry it already
        // held; the type change to subs is made in place and makes the next tap fail with the
        // error toast.
        store.catalogue.put("torch_ads_remove", store.catalogue.get("torch_ads_remove").put("type", "subs"));
        activity.adRemoveButton.performClick();
        assertEquals("There was an error in process. Please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.adsRemoved);

        // The type is set back to inapp in place; the purchase left by the first buy makes this
        // tap report it as already owned and remove the ads with no purchase screen.
        store.catalogue.get("torch_ads_remove").put("type", "inapp");
        activity.adRemoveButton.performClick();
        assertEquals("You have already purchased AdRemoval, Removing Ads now......", ShadowToast.getTextOfLatestToast());
        assertTrue(preferences.getBoolean("adsRemoved", false));
        assertFalse(activity.adRemoveButton.isEnabled());
    }

    @Test
    public void onDestroyEndsTheBillingConnection() {
        TorchActivity activity = startWithProducts();
        // Casts to the client's concrete class to read its connection fields after destroy.
        c.a.a.a.d client = (c.a.a.a.d) activity.billingClient;
        assertTrue(client.a());
        controller.pause().stop().destroy();
        // After destroy, the client state is 3 and its PURCHASES_UPDATED receiver is gone. Exactly
        // one service connection is unbound, and the activity drops its client reference.
        assertEquals(3, client.a);
        assertFalse(client.d.b.b);
        assertTrue(shadowOf(app).getReceiversForIntent(new android.content.Intent("com.android.vending.billing.PURCHASES_UPDATED")).isEmpty());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertNull(activity.billingClient);
    }
}
