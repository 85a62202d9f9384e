/*
 * Tests AdManager's interstitial cycle under Robolectric by calling its listener callbacks
 * directly and advancing the main looper to run posted loads and retry timers. The library ad used
 * here turns ready only when the looper runs the load it posted, so the tests idle the looper
 * between steps. CountingAd swaps that behaviour for plain counters, so a test can see how many
 * load and show requests the manager made. The retry test reads the next scheduled main-looper
 * task to measure each delay.
 */
package app.category.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /** An ad that never loads by itself: it counts the load and show requests it gets. */
    static class CountingAd extends MaxInterstitialAd {
        int loads, shows;

        CountingAd(Activity activity) {
            super("test", activity);
        }

        @Override
        public void loadAd() {
            loads++;
        }

        @Override
        public void showAd() {
            shows++;
        }
    }

    /**
     * Posted work, including the ad's load callback, runs only when a test idles this looper; that
     * is why the ad is not ready right after loadInterstitial.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private Activity activity;
    private AdManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        manager = new AdManager(activity);
    }

    @Test
    public void loadedAdIsShownOnceAndReplacedAfterItHides() {
        manager.loadInterstitial(activity);
        MaxInterstitialAd ad = manager.interstitialAd;
        assertFalse(ad.isReady());
        looper.idle();
        assertTrue(ad.isReady());
        // Showing clears readiness, and the hidden callback has the manager request a new load on
        // this same ad object, which turns ready at the next idle.
        manager.showInterstitial();
        assertFalse(ad.isReady());
        looper.idle();
        assertTrue(ad.isReady());
    }

    @Test
    public void adThatIsNotReadyIsNotShownAndFailedShowLoadsAgain() {
        CountingAd ad = new CountingAd(activity);
        // With the counting ad in place no load ever completes on its own, so each request shows
        // up only as a counter change.
        manager.interstitialAd = ad;
        manager.showInterstitial();
        assertEquals(0, ad.shows);
        // Null ad and error are passed, so the manager's failure path must not need them; it
        // reloads exactly once.
        manager.onAdDisplayFailed(null, null);
        assertEquals(1, ad.loads);
    }

    @Test
    public void failedLoadRetriesWithDoublingDelayCappedAt64sUntilALoadSucceeds() {
        CountingAd ad = new CountingAd(activity);
        manager.interstitialAd = ad;
        // Expected retry delays: start at 2 s, double after each failure, hold at 64 s once
        // reached.
        long[] seconds = {2, 4, 8, 16, 32, 64, 64};
        for (int i = 0; i < seconds.length; i++) {
            manager.onAdLoadFailed("test", null);
            // The delay is the next scheduled task's time minus the current uptime, in
            // milliseconds.
            assertEquals(Duration.ofSeconds(seconds[i]),
                    looper.getNextScheduledTaskTime().minusMillis(SystemClock.uptimeMillis()));
            looper.idleFor(Duration.ofSeconds(seconds[i]));
            // After waiting out the full delay, the retry has called loadAd, so loads equals the
            // failures so far.
            assertEquals(i + 1, ad.loads);
        }
        // A successful load resets the backoff, so the next failure waits 2 s again.
        manager.onAdLoaded(null);
        manager.onAdLoadFailed("test", null);
        assertEquals(Duration.ofSeconds(2), looper.getNextScheduledTaskTime().minusMillis(SystemClock.uptimeMillis()));
    }
}
