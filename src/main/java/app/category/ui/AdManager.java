/*
 * Keeps one AppLovin MAX interstitial ad loaded for an activity and shows it on request. The
 * constructor initializes the Audience Network and AppLovin SDKs. loadInterstitial builds an
 * interstitial for the ad unit in R.string.interstitialId and makes this object its listener.
 * showInterstitial shows that ad only once it is ready. After a hide or a failed display the
 * callbacks reload the same ad, and after a load failure they retry after a growing delay, with
 * retryCount shared between the failure and success callbacks.
 */
package app.category.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.elrivio.muslimbabynameswithurdumeaning.R;

import java.util.concurrent.TimeUnit;

public class AdManager implements MaxAdListener {
    /**
     * Replaced on every loadInterstitial call; the callbacks below always reload whichever
     * instance is current when they run.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Number of load failures in a row; set back to zero on a successful load.
     */
    public int retryCount;
    public AdManager(Context context){
        AudienceNetworkAds.initialize(context);
        // Sets MAX as the mediation provider before the SDK is initialized on the next line.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context);
    }
    public void loadInterstitial(Activity activity){
        // Each call creates a new ad object for the same ad unit, so repeated calls start new
        // loads.
        interstitialAd = new MaxInterstitialAd(activity.getResources().getString(R.string.interstitialId), activity);
        interstitialAd.loadAd();
        interstitialAd.setListener(this);
    }
    public void showInterstitial(){
        // If no ad is ready yet, the call does nothing and no show is queued for later.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Loads the next ad into the same object as soon as one is closed, so a later show can
        // find it ready.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Worked example: failures 1, 2 and 3 wait 2, 4 and 8 seconds; from the sixth failure on,
        // the exponent stays at 6.
        retryCount++;

        // Retry with exponential backoff, capped at 64 seconds.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // The Handler posts to the looper of the thread that runs this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resetting here makes the next run of failures start again at a 2 second delay.
        retryCount = 0;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed show also starts a fresh load, so the next show does not reuse the failed ad.
        interstitialAd.loadAd();
    }
}
