/*
 * Keeps the activity's interstitialAd field in step with the latest load outcome: a loaded ad
 * replaces it, and a failed load sets it to null so no earlier ad stays stored.
 */
package app.torch.callbacks;

import com.zalrito.torch.TorchActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadListener extends InterstitialAdLoadCallback {
    public final TorchActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
    }

    public AdLoadListener(TorchActivity activity) {
        this.activity = activity;
    }
}
