/*
 * Runs the torch screen: tapping the torch image starts a background toggle task, the seek bar
 * picks a blink speed that drives a BlinkRunnable thread, and the screen-light button swaps the
 * controls for a bright background. The torch backend depends on API level: CameraTorch on API 23
 * (M) and above, LegacyTorch below. The UI thread, BlinkRunnable and FlashThread coordinate
 * through the volatile flags flashing, torchOn and threadRunning. Ad removal is sold through the
 * billing client: onClick launches the purchase, x() receives the result and stores adsRemoved in
 * shared preferences, and onCreate reads that flag to decide whether ads load.
 */
package com.zalrito.torch;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.j;

import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.l;
import c.a.a.a.m;
import c.a.a.a.q;
import c.a.a.a.s;
import c.a.a.a.x;
import c.c.b.b.a.h.e;
import c.c.b.b.a.h.g;
import c.c.b.b.a.h.n;
import c.c.b.b.a.h.r;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import app.torch.callbacks.AdLoadListener;
import app.torch.callbacks.AdsInitListener;
import app.torch.callbacks.EmptyBillingListener;
import app.torch.callbacks.FlashToggleTask;
import app.torch.callbacks.HardwareErrorTask;
import app.torch.callbacks.ReviewCompleteListener;
import app.torch.callbacks.StartupTask;
import torch.app.support.camera.CameraTorch;
import torch.app.support.camera.LegacyTorch;

public class TorchActivity extends j implements View.OnClickListener, h {
    public static final int DEFAULT_VALUE = 0;
    /**
     * flashing says whether the light is lit right now, and torchOn says whether blinking should
     * go on. Both are volatile because the UI thread, BlinkRunnable and FlashThread all read and
     * write them.
     */
    public volatile boolean flashing = false, torchOn;
    /**
     * Counts torch taps since the last interstitial was shown. The ad callback in onClick resets
     * it to zero once the ad goes full screen.
     */
    public int clickCount;
    public Activity activity;
    public AdView bannerAd;
    /**
     * adsRemoved is loaded from preferences in onCreate and set by x() after a purchase. It
     * decides whether ads load, whether the banner is resumed or destroyed, and whether leaving
     * screen-light mode re-enables the ad-removal button.
     */
    public boolean adsRemoved = false, reviewShown = false, flashSupported = false;
    /**
     * flashThread holds the steady-light thread from startFlashing. blinkThread holds the current
     * BlinkRunnable thread, which setTorch replaces each time it starts a blink.
     */
    public FlashThread flashThread = null;
    public Thread blinkThread = null;
    public ImageButton adRemoveButton;
    public RelativeLayout rootLayout;
    /**
     * Toggled by the screen_light button in onClick; true while the background is painted with the
     * screen-light color and the other controls are hidden.
     */
    public boolean lightScreenOn = false;
    public ImageView torchView;
    public SeekBar intensitySeekBar;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Half-period of a blink in milliseconds, set from the seek bar: 1000, 750, 500, 250 or 50,
     * with 1001 meaning off. It starts at 0, which setTorch treats as a blink delay because it is
     * not above 1000.
     */
    public int blinkDelay = 0;
    /**
     * Keeps FlashThread's loop alive. startFlashing sets it before starting the thread, and
     * stopFlashing clears it.
     */
    public volatile boolean threadRunning = false;
    /**
     * Only one backend is used on a given device: cameraTorch on API 23 and above, legacyTorch
     * below. Every torch call in this class branches on the same SDK check.
     */
    public LegacyTorch legacyTorch;
    public CameraTorch cameraTorch;

    /**
     * Google Play Billing Library
     **/
    public c.a.a.a.c billingClient;
    /**
     * Looked up by product id. onClick launches a purchase only when the entry for
     * torch_ads_remove is present.
     */
    public Map<String, SkuDetails> skuDetailsMap;
    public InterstitialAd interstitialAd;
    public c.c.b.b.a.f.a reviewManager;
    /**
     * While this is non-null and reviewShown is false, each torch tap launches the review dialog.
     */
    public ReviewInfo reviewInfo;
    public Context appContext;
    /**
     * Holds the persisted adsRemoved flag, written by x() and read in onCreate.
     */
    public SharedPreferences preferences;

    /**
     * Turns the light off through whichever backend matches the API level. Any Exception from
     * turnOff is swallowed, so the flashing flag below is still cleared when the hardware call
     * fails.
     */
    public static void turnOffTorch(TorchActivity torchActivity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                torchActivity.cameraTorch.turnOff();
            } else {
                torchActivity.legacyTorch.turnOff();
            }
        } catch (Exception e) {
        }
        torchActivity.flashing = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.torch_view) {
            clickCount++; /* User interacted */
            // Each tap starts a new thread for FlashToggleTask, so the toggle work runs off the UI
            // thread.
            new Thread(new FlashToggleTask(this)).start();
            /* Launch the in-app review dialog of Google Play */
            if (reviewInfo != null && !reviewShown) {
                // Builds the intent for the review wrapper activity. It carries the current
                // window's system UI visibility flags, and its result receiver is tied to a fresh
                // task source. That source's task gets ReviewCompleteListener, which is given this
                // activity.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                n<Void> taskSource = new n<>();
                intent.putExtra("result_receiver", new com.google.android.play.core.review.b(reviewManager.b, taskSource));
                activity.startActivity(intent);
                r<Void> task = taskSource.a;
                task.b.a(new g<>(e.a, new ReviewCompleteListener(this)));
                task.c();
            }
            /** Check whether an interstitial ad is loaded **/
            if (!adsRemoved) {
                // Example: with an ad loaded, the third tap shows it and the callback resets the
                // count to 0. If interstitialAd is still null, the count keeps rising and every
                // later tap checks again.
                if (clickCount >= 3) {
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                /* Nullify the ad reference when displayed full screen and reset counts */
                                interstitialAd = null;
                                clickCount = 0;
                            }
                        });
                        interstitialAd.show(this);
                    }
                }
            }
        } else if (id == R.id.screen_light) {
            // Entering screen-light mode hides and disables all three controls, so they cannot be
            // tapped while invisible.
            if (!lightScreenOn) {
                rootLayout.setBackgroundColor(getResources().getColor(R.color.screenLight));
                adRemoveButton.setVisibility(View.INVISIBLE);
                torchView.setVisibility(View.INVISIBLE);
                intensitySeekBar.setVisibility(View.INVISIBLE);
                adRemoveButton.setEnabled(false);
                torchView.setEnabled(false);
                intensitySeekBar.setEnabled(false);
                lightScreenOn = true;
            } else {
                rootLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                adRemoveButton.setVisibility(View.VISIBLE);
                torchView.setVisibility(View.VISIBLE);
                intensitySeekBar.setVisibility(View.VISIBLE);
                // Re-enabling is conditional so that a completed purchase keeps the ad button
                // disabled and a device without flash keeps the torch controls disabled after
                // leaving screen-light mode.
                if (!adsRemoved) {
                    adRemoveButton.setEnabled(true);
                }
                if (flashSupported) {
                    torchView.setEnabled(true);
                    intensitySeekBar.setEnabled(true);
                }
                lightScreenOn = false;
            }
        } else if (id == R.id.ad_remove) {
            /** Procedure of making purchase from Google Play Store **/
            if (billingClient.a() && skuDetailsMap.get("torch_ads_remove") != null) {
                /** Open billing flow for the ad removal product **/
                SkuDetails skuDetails = skuDetailsMap.get("torch_ads_remove");
                // A one-element list. With one SKU the empty check and the null check pass,
                // because the map entry was checked non-null above, and the same-type and
                // same-package block is skipped.
                ArrayList<SkuDetails> skuList = new ArrayList<>();
                skuList.add(skuDetails);
                /* Validate the products of the billing flow */
                if (skuList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                // With several SKUs, every SKU must share the first one's type and package name,
                // unless either side is a play_pass_subs item, which is exempt from both checks.
                if (skuList.size() > 1) {
                    SkuDetails firstSku = skuList.get(0);
                    String firstType = firstSku.b();
                    for (int i = 0; i < skuList.size(); i++) {
                        SkuDetails sku = skuList.get(i);
                        if (!firstType.equals("play_pass_subs") && !sku.b().equals("play_pass_subs")
                                && !firstType.equals(sku.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String firstPackage = firstSku.c();
                    for (int i = 0; i < skuList.size(); i++) {
                        SkuDetails sku = skuList.get(i);
                        if (!firstType.equals("play_pass_subs") && !sku.b().equals("play_pass_subs")
                                && !firstPackage.equals(sku.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                // Only the first value depends on the SKU: it is true when the first SKU's c()
                // string is non-empty. The remaining values stay null, zero or false, and the list
                // itself goes in f.
                f billingFlowParams = new f();
                billingFlowParams.a = !skuList.get(0).c().isEmpty();
                billingFlowParams.b = null;
                billingFlowParams.d = null;
                billingFlowParams.c = null;
                billingFlowParams.e = 0;
                billingFlowParams.f = skuList;
                billingFlowParams.g = false;
                /** Launch billing flow **/
                c.a.a.a.d clientImpl = (c.a.a.a.d) billingClient;
                // launchResult is handed to clientImpl.c() after the report block. Each break
                // report carries its own result. A false clientImpl.a() and break
                // serviceUnavailable both fall through to m.l. A started purchase and a non-zero
                // response code return before that point.
                c.a.a.a.g launchResult;
                report:
                {
                    serviceUnavailable:
                    {
                        if (clientImpl.a()) {
                            ArrayList<SkuDetails> items = new ArrayList<>();
                            items.addAll(billingFlowParams.f);
                            SkuDetails firstSku = items.get(0);
                            String skuType = firstSku.b();
                            // Subscription SKUs are refused with m.n when clientImpl.h is false.
                            // The ad-removal product only reaches this branch if its type string
                            // is subs.
                            if (skuType.equals("subs") && !clientImpl.h) {
                                c.c.b.a.e.e.a.f("BillingClient", "Current client doesn't support subscriptions.");
                                launchResult = m.n;
                                break report;
                            }
                            // With the values set above only the first operand can be true, so
                            // this reduces to: the first SKU's c() is non-empty and clientImpl.j
                            // is false.
                            if ((billingFlowParams.g || billingFlowParams.b != null || billingFlowParams.d != null
                                    || billingFlowParams.e != 0 || billingFlowParams.a) && !clientImpl.j) {
                                c.c.b.a.e.e.a.f("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                launchResult = m.g;
                                break report;
                            }
                            if (items.size() > 1 && !clientImpl.o) {
                                c.c.b.a.e.e.a.f("BillingClient",
                                        "Current client doesn't support multi-item purchases.");
                                launchResult = m.o;
                                break report;
                            }
                            // Joins the items' string forms for the log line, for example two
                            // items give "A, B". It is also reused in the timeout and exception
                            // messages.
                            String skuNames = "";
                            for (int i = 0; i < items.size(); i++) {
                                skuNames = skuNames + items.get(i);
                                if (i < items.size() - 1) {
                                    skuNames = skuNames + ", ";
                                }
                            }
                            c.c.b.a.e.e.a.e("BillingClient",
                                    "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                            Callable callable;
                            // When clientImpl.j is false, the simpler s callable is used and none
                            // of the extras below are built.
                            if (clientImpl.j) {
                                Bundle extras = new Bundle();
                                extras.putString("playBillingLibraryVersion", clientImpl.b);
                                if (billingFlowParams.e != 0) {
                                    extras.putInt("prorationMode", billingFlowParams.e);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                    extras.putString("accountId", billingFlowParams.b);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                    extras.putString("obfuscatedProfileId", billingFlowParams.d);
                                }
                                if (billingFlowParams.g) {
                                    extras.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extras.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                    extras.putString("oldSkuPurchaseToken", billingFlowParams.c);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extras.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extras.putString("paymentsPurchaseParams", null);
                                }
                                // enablePendingPurchases is added only when both clientImpl.k and
                                // clientImpl.p are true.
                                if (clientImpl.k && clientImpl.p) {
                                    extras.putBoolean("enablePendingPurchases", true);
                                }
                                ArrayList<String> detailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                boolean hasSerializedDocId = false;
                                // Each list gets one entry per item, even an empty one, so
                                // positions line up across lists. The has flags record whether any
                                // item had a non-empty value, and a list is put into the extras
                                // only then.
                                for (int i = 0; i < items.size(); i++) {
                                    SkuDetails sku = items.get(i);
                                    if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                        detailsTokens.add(sku.b.optString("skuDetailsToken"));
                                    }
                                    String offerIdToken = "";
                                    // The offer token is parsed from the SKU's a string. If that
                                    // string is not valid JSON, the exception is ignored and the
                                    // token stays empty.
                                    try {
                                        offerIdToken = new JSONObject(sku.a).optString("offer_id_token");
                                    } catch (JSONException ignored) {
                                    }
                                    String offerId = sku.b.optString("offer_id");
                                    int offerType = sku.b.optInt("offer_type");
                                    String serializedDocId = sku.b.optString("serializedDocid");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(offerType);
                                    hasOfferType |= offerType != 0;
                                    hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                    serializedDocIds.add(serializedDocId);
                                }
                                if (!detailsTokens.isEmpty()) {
                                    extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                }
                                // If any item carries an offer token but clientImpl.m is false,
                                // the launch stops with m.h before the remaining extras are added.
                                if (hasOfferIdToken) {
                                    if (!clientImpl.m) {
                                        launchResult = m.h;
                                        break report;
                                    }
                                    extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferId) {
                                    extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferType) {
                                    extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                if (hasSerializedDocId) {
                                    extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                boolean hasPackageName;
                                // hasPackageName feeds the apiVersion choice below as well as
                                // adding the skuPackageName extra.
                                if (!TextUtils.isEmpty(firstSku.c())) {
                                    extras.putString("skuPackageName", firstSku.c());
                                    hasPackageName = true;
                                } else {
                                    hasPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extras.putString("accountName", null);
                                }
                                // The first SKU is passed to the callable on its own, so only
                                // items from index 1 on are listed here. For example, three items
                                // give two-element lists.
                                if (items.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(items.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(items.size() - 1);
                                    for (int i = 1; i < items.size(); i++) {
                                        additionalSkus.add(items.get(i).a());
                                        additionalSkuTypes.add(items.get(i).b());
                                    }
                                    extras.putStringArrayList("additionalSkus", additionalSkus);
                                    extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                                // The proxy package comes from this activity's launch intent. Its
                                // installed versionName is reported, or the string "package not
                                // found" when the package manager does not know it.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = getIntent().getStringExtra("PROXY_PACKAGE");
                                    extras.putString("proxyPackage", proxyPackage);
                                    try {
                                        extras.putString("proxyPackageVersion",
                                                clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException ex) {
                                        extras.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Example: clientImpl.n true with a non-empty package gives 15.
                                // Otherwise a true clientImpl.k gives 9. Otherwise the result is 7
                                // or 6 by the g flag, and since g is set to false above, that case
                                // gives 6.
                                int apiVersion;
                                if (clientImpl.n && hasPackageName) {
                                    apiVersion = 15;
                                } else if (clientImpl.k) {
                                    apiVersion = 9;
                                } else {
                                    apiVersion = billingFlowParams.g ? 7 : 6;
                                }
                                callable = new x(clientImpl, apiVersion, firstSku, skuType, billingFlowParams, extras);
                            } else {
                                callable = new s(clientImpl, firstSku, skuType);
                            }
                            // The callable is submitted with a 5000 ms budget, and get below waits
                            // up to the same 5000 ms on the calling thread.
                            Future future = clientImpl.e(callable, 5000L, null, clientImpl.c);
                            try {
                                Bundle buyResult = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                // A non-zero code becomes an error result that has only its a
                                // value set. It is passed to clientImpl.c and the method returns,
                                // skipping the report step.
                                int responseCode = c.c.b.a.e.e.a.a(buyResult, "BillingClient");
                                c.c.b.a.e.e.a.d(buyResult, "BillingClient");
                                if (responseCode != 0) {
                                    c.c.b.a.e.e.a.f("BillingClient",
                                            "Unable to buy item, Error response code: " + responseCode);
                                    c.a.a.a.g errorResult = new c.a.a.a.g();
                                    errorResult.a = responseCode;
                                    clientImpl.c(errorResult);
                                    return;
                                }
                                // The BUY_INTENT PendingIntent from the response bundle is handed
                                // to ProxyBillingActivity, which is started from this activity.
                                Intent intent = new Intent(this, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyResult.getParcelable("BUY_INTENT"));
                                startActivity(intent);
                            } catch (TimeoutException | CancellationException ex) {
                                c.c.b.a.e.e.a.f("BillingClient",
                                        "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                launchResult = m.m;
                                break report;
                            } catch (Exception ex) {
                                c.c.b.a.e.e.a.f("BillingClient",
                                        "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                break serviceUnavailable;
                            }
                            // Returning here keeps the success path from reaching the report step
                            // below.
                            return;
                        }
                    }
                    launchResult = m.l;
                }
                clientImpl.c(launchResult);
                /** The purchase result is delivered to x() **/
            } else {
                // Shown when either billingClient.a() is false or the ad-removal SKU has no entry
                // in skuDetailsMap.
                showToast("It seems internet is not available, kindly try again");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torch);
        ImageButton screenLightView;

        // Clears the window's background drawable, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(null);
        /** Initialize an App context for using in torch methods and other functions **/
        this.appContext = this;
        this.activity = this;
        // The file name is the package name plus _preferences, which is the same file Android's
        // default shared preferences use.
        String preferencesName = getPackageName() + "_preferences";
        preferences = getSharedPreferences(preferencesName, MODE_PRIVATE);
        adsRemoved = preferences.getBoolean("adsRemoved", false);

        // A single-thread executor runs its tasks in submission order, so the handler post that
        // runs HardwareErrorTask on the main thread happens only after StartupTask has finished.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new StartupTask(this));
        executor.execute(() -> handler.post(new HardwareErrorTask(this)));

        /** Initialize all the view items in the layout **/
        rootLayout = findViewById(R.id.relativeLayout);
        torchView = findViewById(R.id.torch_view);
        bannerAd = findViewById(R.id.adView_banner);
        intensitySeekBar = findViewById(R.id.seekBar);
        adRemoveButton = findViewById(R.id.ad_remove);
        screenLightView = findViewById(R.id.screen_light);

        /** SeekBar **/
        intensitySeekBar.setOnSeekBarChangeListener(new IntensityChangeListener());

        /** Attach listeners **/
        torchView.setOnClickListener(this);
        adRemoveButton.setOnClickListener(this);
        screenLightView.setOnClickListener(this);

        /** Init our ad SDK **/
        if(!adsRemoved) MobileAds.initialize(this, AdsInitListener.INSTANCE);

        /** Check if ads removed and reflect the status with the appropriate boolean **/
        if (adsRemoved) {
            // With ads already removed, the banner is detached, the button is disabled, and
            // neither ad is loaded.
            removeBannerAd();
            adRemoveButton.setEnabled(false);
            this.adsRemoved = true;
        } else {
            /** Load the Google banner ad and interstitial AdMob ad **/
            bannerAd.loadAd(new AdRequest.Builder().build());
            // The interstitial result arrives through AdLoadListener. onClick only shows the ad
            // once interstitialAd is non-null.
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this.appContext, this.appContext.getString(R.string.ad_unit_id_interstitial), adRequest, new AdLoadListener(this));
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed only while ads are shown. After a purchase, removeBannerAd has
        // already detached it from the layout.
        if (!adsRemoved) {
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        }
        super.onDestroy();

        /** Billing client connection check for the availability of services of Google Play Store **/
        if (billingClient != null) {
            /** Close connection to Google Play Store at App exit **/
            c.a.a.a.d clientImpl = (c.a.a.a.d) billingClient;
            // Tears down the billing connection. The connection's fields are cleared under its own
            // lock, the service is unbound only when both g and f are set, and the executor is
            // shut down with shutdownNow.
            try {
                clientImpl.d.a();
                if (clientImpl.g != null) {
                    l connection = clientImpl.g;
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                if (clientImpl.g != null && clientImpl.f != null) {
                    c.c.b.a.e.e.a.e("BillingClient", "Unbinding from service.");
                    clientImpl.e.unbindService(clientImpl.g);
                    clientImpl.g = null;
                }
                clientImpl.f = null;
                ExecutorService executorService = clientImpl.q;
                if (executorService != null) {
                    executorService.shutdownNow();
                    clientImpl.q = null;
                }
            } catch (Exception ex) {
                c.c.b.a.e.e.a.f("BillingClient", "There was an exception while ending connection: " + ex);
            } finally {
                // In the finally block, clientImpl.a is set to 3 whether or not any of the steps
                // above threw.
                clientImpl.a = 3;
            }
            // Clearing the field means a second onDestroy skips this teardown.
            billingClient = null;
        }
        /* Check for the runtime availability of flash */
        if (!flashSupported) {
            return;
        }
        // The light is turned off before the blink thread is stopped. Clearing torchOn as well
        // ends BlinkRunnable's loop at its next check, even if the interrupt is not seen.
        if (flashing) {
            stopFlashing();
        }

        if (blinkThread != null) {
            blinkThread.interrupt();
            torchOn = false;
        }

        // On API 23 and above the torch's camera reference is dropped. Below that, the legacy
        // camera is released and then dropped, so the field is null after release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /** Check for the null pointer exception before release camera2 object **/
            if (cameraTorch.camera != null) {
                cameraTorch.camera = null;
            }
        } else {
            if (legacyTorch.camera != null) {
                legacyTorch.camera.release();
                /** Drop the released camera **/
                if (legacyTorch.camera != null) {
                    legacyTorch.camera = null;
                }
            }
        }
    }

    /**
     * Applies a blink speed chosen on the seek bar. With blinkDelay at or below 1000, any running
     * blink thread is interrupted and a new BlinkRunnable starts with that delay. With 1001, from
     * seek bar position 0, torchOn is cleared and the off image is shown. The torch is opened
     * before that check, so open also runs in the off case.
     */
    public void setTorch(boolean isOn) {
        this.torchOn = isOn;
        if (this.torchOn) {
            /** Turn on real camera flash torch **/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraTorch.open();
            } else {
                legacyTorch.open();
            }
            /** Blink the torch based on integer delay **/
            if (blinkDelay <= 1000) {
                /** End the blink of the previous speed **/
                if (blinkThread != null) {
                    // Interrupting the old thread makes sure only one BlinkRunnable drives the
                    // light at a time.
                    blinkThread.interrupt();
                }
                BlinkRunnable blinkRunnable = new BlinkRunnable();
                blinkThread = new Thread(blinkRunnable);
                // delayMillis is set after the thread is created, but run() rereads blinkDelay
                // before every sleep anyway.
                blinkRunnable.delayMillis = blinkDelay;
                blinkThread.start();
                torchView.setImageResource(R.drawable.drawable_on);
            } else {
                torchOn = false;
                torchView.setImageResource(R.drawable.drawable_off);
            }
        } else {
            torchOn = false;
            torchView.setImageResource(R.drawable.drawable_off);
        }
    }

    /**
     * Handles a purchase result. Response code 0 with a list processes each purchase: it grants ad
     * removal unless the state is pending, then acknowledges it if needed. Code 1 means the user
     * cancelled and code 7 means the item is already owned, which is also treated as a grant. Any
     * other code shows a generic error.
     */
    @Override
    public void x(final c.a.a.a.g billingResult, final List<Purchase> list) {
        if (billingResult.a == 0 && list != null) /** Purchase task is completed **/
        {
            for (final Purchase purchase : list) {
                // The purchase JSON's purchaseState defaults to 1, and only the value 4 counts as
                // pending. Example: state 1 or a missing key grants ad removal, while 4 shows the
                // pending toast.
                boolean isPurchased = purchase.c.optInt("purchaseState", 1) != 4;
                if (isPurchased) /** Purchase is completed; Enable AdRemoval feature ahead  **/
                {
                    /** Use local saved preference equals to true for having AdFree feature **/
                    preferencesEditor = preferences.edit();
                    preferencesEditor.putBoolean("adsRemoved", true);
                    preferencesEditor.apply();
                    /** Remove Banner Ad from bottom **/
                    removeBannerAd();
                    this.adsRemoved = true;
                    /** Disable AdRemoval button after purchase **/
                    adRemoveButton.setEnabled(false);
                    showToast("Congratulations, You have removed Ads. Thanks for using our App");
                } else if (purchase.c.optInt("purchaseState", 1) == 4) {
                    showToast("Dear User, Your order is still pending");
                }
                /* Check if the purchase is not acknowledged */
                boolean isOrderAcknowledged = purchase.c.optBoolean("acknowledged", true);
                // The acknowledged key defaults to true, so a purchase without it is never
                // acknowledged here.
                if (!isOrderAcknowledged) {
                    // The token is read from token, falling back to purchaseToken.
                    String acknowledgementToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                    if (acknowledgementToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    /* Acknowledge payload */
                    c.a.a.a.a acknowledgePurchaseParams = new c.a.a.a.a();
                    acknowledgePurchaseParams.a = acknowledgementToken;
                    EmptyBillingListener listener = EmptyBillingListener.INSTANCE;
                    /* Run the callable task for the processing */
                    c.a.a.a.d clientImpl = (c.a.a.a.d) billingClient;
                    // Acknowledgement goes ahead only when clientImpl.a() and clientImpl.k are
                    // both true; an empty token is just logged. The callable is given a 30000 ms
                    // budget, and clientImpl.d() runs when the submission returns null.
                    if (clientImpl.a()) {
                        if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                            c.c.b.a.e.e.a.f("BillingClient", "Please provide a valid purchase token.");
                        } else if (clientImpl.k) {
                            if (clientImpl.e(new c.a.a.a.r(clientImpl, acknowledgePurchaseParams, listener), 30000L, new q(listener), clientImpl.b()) == null) {
                                clientImpl.d();
                            }
                        }
                    }
                }
            }
        } else if (billingResult.a == 1) /** Cancelled by the user **/
        {
            showToast("You cancelled AdRemoval Order");
        } else if (billingResult.a == 7) /** Already purchased **/
        {
            // Code 7 applies the same grant as a completed purchase: persist the flag, detach the
            // banner, set adsRemoved and disable the button.
            showToast("You have already purchased AdRemoval, Removing Ads now......");
            /** Enable AdRemoval feature **/
            preferencesEditor = preferences.edit();
            preferencesEditor.putBoolean("adsRemoved", true);
            preferencesEditor.apply();
            /** Remove Banner Ad from bottom **/
            removeBannerAd();
            this.adsRemoved = true;
            adRemoveButton.setEnabled(false);
        } else {
            showToast("There was an error in process. Please try again");
        }
    }

    /**
     * Detaches the banner from its parent and invalidates the parent so the layout redraws without
     * it. The bannerAd field itself is left set.
     */
    public final void removeBannerAd() {
        if (bannerAd != null) {
            ViewGroup viewGroup = (ViewGroup) bannerAd.getParent();
            viewGroup.removeView(bannerAd);
            viewGroup.invalidate();
        }
    }

    /**
     * On API 30 (R) and above a plain short toast is shown. Below that a long toast is styled
     * through its view, because on R and later the view of a text toast is not available for
     * styling.
     */
    public void showToast(String message) {
        Toast toast;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(getApplicationContext(),
                    message, Toast.LENGTH_LONG);
            // Below R the toast is placed at the bottom center, raised by 180 pixels, with white
            // text on the primary color.
            View view = toast.getView();
            TextView text = view.findViewById(android.R.id.message);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 180);
            text.setTextColor(Color.WHITE);
            view.setBackgroundResource(R.color.colorPrimary);
        }
        toast.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerAd != null) {
            // Pauses whenever a banner object exists, even after ads were removed, since
            // removeBannerAd does not null the field.
            bannerAd.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only while ads are shown.
        if (!adsRemoved) {
            if (bannerAd != null) {
                bannerAd.resume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // When a blink thread exists, resetting the seek bar to 0 fires IntensityChangeListener
        // with fromUser false when the value changes. That stops a steady light, and clearing
        // torchOn ends the blink loop at its next check.
        super.onStop();
        /* Check for the runtime availability of flash */
        if (!flashSupported) {
            return;
        }
        if (blinkThread != null) {
            intensitySeekBar.setProgress(0);
            blinkThread.isInterrupted();
            torchOn = false;
        }
    }

    /**
     * Turns off the steady light started by startFlashing. On older API levels the legacy camera
     * is also closed. threadRunning is cleared before flashing, so FlashThread's loop sees
     * threadRunning false and exits.
     */
    public final void stopFlashing() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraTorch.turnOff();
            } else {
                legacyTorch.turnOff();
                legacyTorch.close();
            }
        } catch (Exception e) {
        }
        threadRunning = false;
        flashThread.isInterrupted();
        flashing = false;
    }

    /**
     * Creates a fresh torch object for the current API level, replacing any earlier one, and opens
     * it. It then starts FlashThread, which turns the light on. threadRunning is set before
     * start() so the thread's loop does not exit at once.
     */
    public final void startFlashing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraTorch = new CameraTorch(appContext);
            cameraTorch.open();
        } else {
            legacyTorch = new LegacyTorch(appContext);
            legacyTorch.open();
        }
        flashThread = new FlashThread();
        threadRunning = true;
        flashThread.start();
        flashing = true;
    }

    /**
     * Alternates the light while torchOn stays true. Each pass keeps it lit for blinkDelay, turns
     * it off, keeps it dark for blinkDelay, then turns it on again. Example: a delay of 250 gives
     * 250 ms lit and 250 ms dark, a 500 ms cycle.
     */
    public class BlinkRunnable implements Runnable {
        /**
         * Reloaded from blinkDelay before every sleep, so a new seek-bar speed takes effect from
         * the next half-cycle.
         */
        public volatile long delayMillis;

        /** Blinks the torch with the selected delay while torchOn is true **/
        @Override
        public void run() {
            try {
                /** Keep execution while torchOn is true **/
                while (torchOn) {
                    if (flashing) {
                        delayMillis = blinkDelay;
                        // An interrupt during this sleep throws InterruptedException. The outer
                        // catch absorbs it and ends the thread at once, without running the steps
                        // after the loop.
                        Thread.sleep(delayMillis);
                        turnOffTorch(TorchActivity.this);
                    } else if (!torchOn) {
                        blinkThread.isInterrupted();
                        return;
                    }
                    // This check runs on the same pass, right after the light was turned off
                    // above. If the thread starts while the light is off, it begins with this dark
                    // phase.
                    if (!flashing) {
                        delayMillis = blinkDelay;
                        Thread.sleep(delayMillis);
                        /** Turn the flash on again **/
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                cameraTorch.prepare();
                                cameraTorch.turnOn();
                            } else {
                                legacyTorch.turnOn();
                            }
                        } catch (Exception e) {
                        }
                        // flashing is set even when turnOn threw, since the catch above swallows
                        // the exception.
                        flashing = true;
                    }
                }
                // Reached only when torchOn turns false at the loop check. The light is switched
                // off if it is lit, and on API 22 and below the legacy camera is closed.
                torchOn = false;
                /** Disable flash **/
                if (flashing) {
                    turnOffTorch(TorchActivity.this);
                }
                /** Close the legacy camera **/
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    legacyTorch.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Turns the light on once, then spins until stopFlashing clears threadRunning, or until
     * flashing goes false while threadRunning is still true.
     */
    public class FlashThread extends Thread {
        FlashThread() {
        }

        @Override
        public void run() {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraTorch.prepare();
                    cameraTorch.turnOn();
                } else {
                    legacyTorch.turnOn();
                }
                /** Busy-wait while the thread is meant to run **/
                while (threadRunning) {
                    // The break makes the thread exit if flashing is cleared while threadRunning
                    // stays true.
                    if (!flashing && threadRunning) {
                        break;
                    }
                    if (flashing && !threadRunning) {
                        flashThread.isInterrupted();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Maps seek-bar positions to blink delays and restarts the torch through setTorch on every
     * user move.
     */
    public class IntensityChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            /** Changing progress while flashing stops and starts again with updated progress value **/
            if (flashing) {
                // Any change, from the user or from code, first stops a steady light started by
                // startFlashing.
                stopFlashing();
            }
            if (fromUser) /** User touched a SeekBar move **/
            {
                // Example: position 3 gives 500, so setTorch blinks with 500 ms half-periods.
                // Position 0, or any value outside 0 to 5, gives 1001, which setTorch treats as
                // off.
                switch (progress) {
                    case 0:
                        blinkDelay = 1001;
                        break;
                    case 1:
                        blinkDelay = 1000;
                        break;
                    case 2:
                        blinkDelay = 750;
                        break;
                    case 3:
                        blinkDelay = 500;
                        break;
                    case 4:
                        blinkDelay = 250;
                        break;
                    case 5:
                        blinkDelay = 50;
                        break;
                    default:
                        blinkDelay = 1001;
                }
                // On API 22 and below the legacy camera is closed first, because setTorch opens it
                // again right after.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    /** Close the legacy camera **/
                    legacyTorch.close();
                }

                setTorch(true);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
